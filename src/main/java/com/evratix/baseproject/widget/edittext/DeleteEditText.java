/*
 * Adds nothing past AppCompatEditText's two constructors; all behaviour comes from the parent,
 * giving layouts a distinct type to name.
 */
package com.evratix.baseproject.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text box of the search bars.
 */
public class DeleteEditText extends AppCompatEditText {
    public DeleteEditText(Context context) {
        super(context);
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
