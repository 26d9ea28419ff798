/*
 * Shows text, including emoji, with AppCompat's text view behaviour unchanged.
 */
package com.evratix.baseproject.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for texts that may hold emoji; the platform draws them.
 */
public class CustomEmojiTextView extends AppCompatTextView {
    /**
     * This two-argument form is the constructor layout inflation calls, so the view can be
     * declared in XML.
     */
    public CustomEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
