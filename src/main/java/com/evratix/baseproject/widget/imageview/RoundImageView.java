/*
 * Gives rounded pictures their own view type; it adds only AppCompatImageView's two constructors,
 * so the view itself does no corner clipping.
 */
package com.evratix.baseproject.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for pictures with rounded corners; the rounding is done when the picture is
 * loaded (ImageUtils.loadRoundImageDefault).
 */
public class RoundImageView extends AppCompatImageView {
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
