/*
 * Declares a distinct edit text type with only the two standard constructors, so it behaves as
 * AppCompatEditText and can be named in layouts.
 */
package com.evratix.baseproject.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text box that takes emoji.
 */
public class CustomEmojiEditText extends AppCompatEditText {
    public CustomEmojiEditText(Context context) {
        super(context);
    }

    public CustomEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
