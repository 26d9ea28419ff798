/*
 * Hooks pressed-state changes to lay a translucent colour filter over the picture, and when asked
 * paints a white "GIF" label at the bottom-right corner after the normal image drawing.
 */
package com.evratix.baseproject.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture that darkens while pressed.
 */
public class FilterImageView extends AppCompatImageView {
    public FilterImageView(Context context) {
        super(context);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean showGifTag;

    /** Shows a "GIF" tag in the corner when the picture is a GIF. */
    public void setIshowGifTag(boolean showGifTag) {
        this.showGifTag = showGifTag;
        // Redraws so onDraw picks up the new flag at once.
        invalidate();
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (showGifTag) {
            android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFFFFFFF);
            paint.setTextSize(getResources().getDisplayMetrics().density * 11);
            // The right edge and baseline sit 8 raw pixels inside the corner, e.g. width 300 and
            // text 20 px wide start the label at x 272.
            canvas.drawText("GIF", getWidth() - paint.measureText("GIF") - 8, getHeight() - 8, paint);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every drawable state change; 0x33000000 is black at alpha 0x33, laid over the
        // image while pressed and cleared on release.
        if (isPressed()) {
            setColorFilter(0x33000000);
        } else {
            clearColorFilter();
        }
    }
}
