/*
 * Wraps one EditText that fills the width. The hint comes from the layout's android:hint
 * attribute, and the typed text is read back as a plain string.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A framed text input (remarks, introductions): the box's background can be changed and the text
 * typed is read with {@link #getInputContent()}.
 */
public class UserInfoInroduceInputView extends LinearLayout {
    public final EditText etContent;

    public UserInfoInroduceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        etContent = new EditText(context);
        // Reads only android:hint from the XML attributes; the TypedArray must be recycled once it
        // has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        etContent.setHint(a.getText(0));
        a.recycle();
        addView(etContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setConteBackgroundRes(int resId) {
        // The background goes on the EditText itself, not on this layout.
        etContent.setBackgroundResource(resId);
    }

    public String getInputContent() {
        // Returns the current text, which is an empty string when nothing has been typed.
        return etContent.getText().toString();
    }
}
