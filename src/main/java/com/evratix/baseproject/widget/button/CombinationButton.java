/*
 * Builds a horizontal row in code from two text views: a left label whose text comes from
 * android:text in XML, and a right value that fills the remaining width. Callers set the value and
 * its colour through the setters, or reach either text view directly for further styling.
 */
package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row button: a label on the left (android:text) and a value on the right.
 */
public class CombinationButton extends LinearLayout {
    private final TextView mLeftText;
    private final TextView mRightText;

    public CombinationButton(Context context) {
        this(context, null);
    }

    public CombinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Makes the row itself take clicks and show a pressed state, not only its children.
        setClickable(true);
        mLeftText = new TextView(context);
        mRightText = new TextView(context);
        mRightText.setGravity(Gravity.END);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the right text all the space the label leaves, and its END
        // gravity pushes the value to the right edge.
        addView(mRightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (attrs != null) {
            // Reads only android:text, so index 0 matches the one-entry attribute array; the
            // TypedArray is recycled once the text is copied.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            mLeftText.setText(a.getText(0));
            a.recycle();
        }
    }

    public TextView getCombinedButtonLeftText() {
        return mLeftText;
    }

    public TextView getCombinedButtonRightTextView() {
        return mRightText;
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }

    public String getRightText() {
        return mRightText.getText().toString();
    }

    public void setRightTextColor(int color) {
        mRightText.setTextColor(color);
    }
}
