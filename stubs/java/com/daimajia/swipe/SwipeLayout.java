// Stand-in for SwipeLayout of com.daimajia.swipelayout (built on the old support library, not
// usable here): only the members this app calls. It does not swipe; the row's actions stay in sight.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum ShowMode { LayDown, PullOut }

    /** Told when the layout opens. */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);
    }

    private ShowMode mShowMode = ShowMode.PullOut;
    private final List<SwipeListener> mListeners = new ArrayList<>();

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowMode getShowMode() {
        return mShowMode;
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
    }

    /**
     * Listeners are kept but never told, since this layout never opens; the library calls them as
     * the row is swiped.
     */
    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }
}
