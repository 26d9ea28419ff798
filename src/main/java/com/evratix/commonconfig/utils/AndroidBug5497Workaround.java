/*
 * Listens to every global layout of the activity's content view and shrinks it to the bottom of
 * the visible window area while the keyboard covers part of it. Call assistActivity after the
 * content view is set: with no child under android.R.id.content, no listener is added.
 */
package com.evratix.commonconfig.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A full-screen (status bar drawn over) window isn't resized when the soft keyboard shows: the
 * activity's content is made as tall as the part of the window left visible, so an input at the
 * bottom stays above the keyboard.
 */
public class AndroidBug5497Workaround {
    private final View mChildOfContent;
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        if (mChildOfContent != null) {
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(visible);
        // The visible frame's bottom, in window coordinates, moves up when the keyboard covers the
        // lower part.
        int usableHeight = visible.bottom;
        // requestLayout below triggers another global layout, so an unchanged height is skipped
        // rather than resized again.
        if (usableHeight <= 0 || usableHeight == mUsableHeightPrevious) {
            return;
        }
        int fullHeight = mChildOfContent.getRootView().getHeight();
        ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
        // the keyboard takes more than a quarter of the screen: shown
        params.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        mChildOfContent.requestLayout();
        mUsableHeightPrevious = usableHeight;
    }
}
