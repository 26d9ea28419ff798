/*
 * Shows one of two looks over a list, or hides itself, according to the state given to
 * setErrorType. The state is remembered, so a custom picture or text set while the view shows is
 * applied at once. Picture and text each fall back to a per-state default when nothing custom is
 * set. setNeedClickLoadState only makes the view clickable; the click handler has to be added by
 * the page.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.evratix.thinksnsplus.R;

/**
 * What a list shows instead of its rows: a picture and a text, for "nothing here" or for a failed
 * load (which a tap may retry). {@link #getErrorState()} tells which. A picture or text set by the
 * page replaces the default one of every state.
 */
public class EmptyView extends FrameLayout {
    /** Hidden: the list has rows. */
    public static final int STATE_HIDE_LAYOUT = 0;
    /** The load failed; a tap retries. */
    public static final int STATE_NETWORK_ERROR = 1;
    /** The load worked and found nothing. */
    public static final int STATE_NODATA = 2;

    private final View mImageContainer;
    private final ImageView mIvError;
    private final TextView mTvError;
    /**
     * Starts hidden, to match the GONE visibility set in the constructor.
     */
    private int mErrorState = STATE_HIDE_LAYOUT;
    /**
     * 0 means no custom picture; a null or empty mErrorMessage means no custom text.
     */
    private int mErrorImage;
    private String mErrorMessage;
    private boolean mNeedTextTip = true;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
        mImageContainer = findViewById(R.id.ll_empty_image_container);
        mIvError = findViewById(R.id.iv_empty_image);
        mTvError = findViewById(R.id.tv_empty_error);
        setVisibility(GONE);
    }

    /**
     * Shows the view in a state: {@link #STATE_NODATA}, {@link #STATE_NETWORK_ERROR} or
     * {@link #STATE_HIDE_LAYOUT}.
     */
    public void setErrorType(int state) {
        // The state is stored even when it is neither showing state, so any other value hides the
        // view just like STATE_HIDE_LAYOUT.
        mErrorState = state;
        if (state != STATE_NETWORK_ERROR && state != STATE_NODATA) {
            setVisibility(GONE);
            return;
        }
        boolean error = state == STATE_NETWORK_ERROR;
        // Example: STATE_NETWORK_ERROR with no custom picture shows shape_base_net_error_image.
        // After setErrorImag gives a drawable, that drawable shows for both states.
        if (mErrorImage != 0) {
            mIvError.setImageResource(mErrorImage);
        } else {
            mIvError.setImageResource(error ? R.drawable.shape_base_net_error_image : R.drawable.shape_base_empty_image);
        }
        if (!TextUtils.isEmpty(mErrorMessage)) {
            mTvError.setText(mErrorMessage);
        } else {
            mTvError.setText(error ? R.string.base_load_error_retry : R.string.base_no_data);
        }
        // Text visibility is reapplied on every show, so setNeedTextTip(false) holds across state
        // changes. The image container is never touched here, so hideImageContainer holds as well.
        mTvError.setVisibility(mNeedTextTip ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    public int getErrorState() {
        return mErrorState;
    }

    /** The picture to show; 0 goes back to the default pictures. */
    public void setErrorImag(@DrawableRes int imageRes) {
        mErrorImage = imageRes;
        // Redraws only while a state is set, so a picture set while hidden waits for the next
        // setErrorType.
        if (mErrorState != STATE_HIDE_LAYOUT) {
            setErrorType(mErrorState);
        }
    }

    /** The text to show; null or empty goes back to the default texts. */
    public void setErrorMessage(String message) {
        mErrorMessage = message;
        if (mErrorState != STATE_HIDE_LAYOUT) {
            setErrorType(mErrorState);
        }
    }

    /** Whether the text shows under the picture. */
    public void setNeedTextTip(boolean needTextTip) {
        mNeedTextTip = needTextTip;
        mTvError.setVisibility(needTextTip ? VISIBLE : GONE);
    }

    /** Whether a tap on the view is taken (to load again). */
    public void setNeedClickLoadState(boolean needClickLoadState) {
        setClickable(needClickLoadState);
    }

    /** Leaves only the text. */
    public void hideImageContainer() {
        mImageContainer.setVisibility(GONE);
    }

    public TextView getTvError() {
        return mTvError;
    }

    public View getImageContainerView() {
        return mImageContainer;
    }
}
