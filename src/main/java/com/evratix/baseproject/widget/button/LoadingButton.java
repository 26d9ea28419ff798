/*
 * Keeps a loading flag on an AppCompatButton and mirrors it as an animated drawable at the start
 * of the text; the drawable is loaded once on first use and reused for every later toggle.
 */
package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.R;

/**
 * A button that can show it is busy: {@link #handleAnimation(boolean)} puts a turning spinner
 * before its text, or takes it away.
 */
public class LoadingButton extends AppCompatButton {
    private Drawable mLoadingDrawable;
    private boolean mLoading;

    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the spinner and starts it (true), or stops and hides it (false).
     */
    public void handleAnimation(boolean loading) {
        // A repeated call with the same state does nothing, so the animation is never restarted or
        // stopped twice.
        if (loading == mLoading) {
            return;
        }
        mLoading = loading;
        if (mLoadingDrawable == null) {
            // The drawable must implement Animatable, since both branches below cast it.
            mLoadingDrawable = ContextCompat.getDrawable(getContext(), R.drawable.base_loading_button_anim);
        }
        if (loading) {
            // Attached before starting so the running animation is already visible; the other
            // branch stops it before detaching it.
            setCompoundDrawablesWithIntrinsicBounds(mLoadingDrawable, null, null, null);
            ((Animatable) mLoadingDrawable).start();
        } else {
            ((Animatable) mLoadingDrawable).stop();
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public boolean isLoading() {
        return mLoading;
    }
}
