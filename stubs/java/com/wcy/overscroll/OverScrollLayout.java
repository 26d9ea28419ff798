// Stand-in for the overscroll layout library (com.wcy.overscroll), which no registry serves: a plain
// frame that lays out its child; the over-scroll bounce is left out.
package com.wcy.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OverScrollLayout extends FrameLayout {
    private boolean bottomOverScrollEnable = true;

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBottomOverScrollEnable(boolean enable) {
        bottomOverScrollEnable = enable;
    }
}
