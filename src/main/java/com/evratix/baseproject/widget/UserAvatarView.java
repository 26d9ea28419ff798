/*
 * Stacks two image views in a frame: a centre-cropped head picture that fills the whole view and
 * starts with a default head image until callers load another into getIvAvatar(), and a small
 * badge pinned to the bottom-end corner whose visibility callers switch.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evratix.thinksnsplus.R;

/**
 * A user's head with the verification badge at its bottom right.
 */
public class UserAvatarView extends FrameLayout {
    private final ImageView mIvAvatar;
    private final ImageView mIvVerify;

    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIvAvatar = new ImageView(context);
        mIvAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvAvatar.setImageResource(R.drawable.glide_default_head);
        // Added first, so the badge added after it is drawn on top of the head picture.
        addView(mIvAvatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIvVerify = new ImageView(context);
        // The badge side is 14 dp in pixels, e.g. density 3.0 gives a 42 px square.
        int badge = Math.round(14 * getResources().getDisplayMetrics().density);
        addView(mIvVerify, new LayoutParams(badge, badge, Gravity.BOTTOM | Gravity.END));
    }

    /** The head picture's view. */
    public ImageView getIvAvatar() {
        return mIvAvatar;
    }

    /** Shows or hides the verification badge (View.VISIBLE, GONE, ...). */
    public void setVerifyVisible(int visibility) {
        mIvVerify.setVisibility(visibility);
    }
}
