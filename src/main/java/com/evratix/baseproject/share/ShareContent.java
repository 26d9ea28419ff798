package com.evratix.baseproject.share;

import android.graphics.Bitmap;

/**
 * What is shared: its kind and its image.
 */
public class ShareContent {
    private int type;
    private Bitmap bitmap;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
