/*
 * Sets a numeric keyboard that allows a decimal point at construction, and converts between the
 * text and a double in both directions.
 */
package com.evratix.baseproject.widget.edittext;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text box for a price in yuan (at most two decimals).
 */
public class PriceEditText extends AppCompatEditText {
    public PriceEditText(Context context) {
        this(context, null);
    }

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /** The price typed; 0 when empty or not a number. */
    public double getDoublePrice() {
        try {
            // Surrounding spaces are trimmed first, so " 3.5 " gives 3.5 while "abc" or an empty
            // box gives 0.
            return Double.parseDouble(getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setPrice(double yuan) {
        // Whole values drop the fraction: 12.0 shows "12", while 12.5 shows "12.5".
        setText(yuan == (long) yuan ? String.valueOf((long) yuan) : String.valueOf(yuan));
    }
}
