/*
 * Reads a picture file's width and height from its header alone, without decoding pixels; a null
 * path skips decoding and returns the options untouched.
 */
package com.evratix.common.utils;

import android.graphics.BitmapFactory;

/**
 * Facts about pictures without loading them.
 */
public class DrawableProvider {

    private DrawableProvider() {
    }

    /**
     * The size of the picture in a file, read from its header only: outWidth and outHeight of the
     * options returned (both 0 or -1 when the file is not a readable picture).
     */
    public static BitmapFactory.Options getPicsWHByFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This makes decodeFile fill only outWidth and outHeight and return null, so no bitmap is
        // ever held in memory.
        options.inJustDecodeBounds = true;
        if (path != null) {
            BitmapFactory.decodeFile(path, options);
        }
        return options;
    }
}
