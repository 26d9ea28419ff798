/*
 * Base activity that hosts a single fragment in fl_fragment_container. After the activity is
 * recreated, onCreate reuses the fragment the manager restored and adds it only when it is new, so
 * a restore never adds a second copy. The keyboard handling in dispatchTouchEvent applies to every
 * hosted fragment except a TSListFragment, which may opt out.
 */
package com.evratix.baseproject.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evratix.common.base.BaseActivity;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;

/**
 * An activity that shows one fragment, {@link #mContanierFragment}. The fragment is made first
 * ({@link #getFragment()}), then {@link #componentInject()} runs, so the Dagger components can
 * take the fragment as the presenter's view; then the fragment is shown. A tap outside the text
 * field that has the focus hides the keyboard.
 */
public abstract class TSActivity<P extends IBasePresenter, F extends Fragment> extends BaseActivity<P> {
    protected F mContanierFragment;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain fl_fragment_container, because the lookup and the add below both
        // use it.
        setContentView(R.layout.activity_base_container);
        // After a restart the fragment manager has brought the fragment back already.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        boolean isNew = restored == null;
        // The cast is unchecked: a restored fragment is assumed to be of type F.
        mContanierFragment = isNew ? getFragment() : (F) restored;
        componentInject();
        // getFragment may return null; then nothing is added.
        if (isNew && mContanierFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, mContanierFragment)
                    .commit();
        }
    }

    /** Builds the Dagger component and injects this activity; {@link #mContanierFragment} exists. */
    public abstract void componentInject();

    /** The fragment this activity shows. */
    public abstract F getFragment();

    public F getContanierFragment() {
        return mContanierFragment;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, and the event still goes on to the views
        // below.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && useKeyboardHandling()) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText && !isInside(focus, ev)) {
                DeviceUtils.hideSoftKeyboard(this, focus);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True for any fragment that is not a TSListFragment; a list fragment decides through
     * userActivityDispatchTouchEvent.
     */
    private boolean useKeyboardHandling() {
        return !(mContanierFragment instanceof TSListFragment)
                || ((TSListFragment<?, ?>) mContanierFragment).userActivityDispatchTouchEvent();
    }

    private static boolean isInside(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        // Edges count as inside. Raw screen coordinates are compared with the view's on-screen
        // bounds: for a field spanning x 100 to 400, a tap at x 400 is inside.
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }
}
