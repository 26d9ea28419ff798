/*
 * Keeps one ShareContent and a default listener and sends that content to one of two Share targets
 * through ShareStandIn. share reads mShareContent at call time, so setShareContent has to come
 * before shareMoment or shareWechat. The static onActivityResult and onDestroy hooks pass the
 * hosting activity's callbacks on to ShareStandIn.
 */
package com.evratix.baseproject.impl.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.share.ShareContent;
import com.evratix.baseproject.share.SharePolicy;

/**
 * The app's share policy: hands the content to the share SDK ({@link ShareStandIn} here).
 */
public class UmengSharePolicyImpl implements SharePolicy {
    private final Context mContext;
    private ShareContent mShareContent;
    private OnShareCallbackListener mOnShareCallbackListener;

    public UmengSharePolicyImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void setShareContent(ShareContent shareContent) {
        this.mShareContent = shareContent;
    }

    @Override
    public ShareContent getShareContent() {
        return mShareContent;
    }

    @Override
    public void setOnShareCallbackListener(OnShareCallbackListener listener) {
        this.mOnShareCallbackListener = listener;
    }

    @Override
    public void shareMoment(Activity activity, OnShareCallbackListener listener) {
        share(activity, Share.WEIXIN_CIRCLE, listener);
    }

    @Override
    public void shareWechat(Activity activity, OnShareCallbackListener listener) {
        share(activity, Share.WEIXIN, listener);
    }

    private void share(Activity activity, Share platform, OnShareCallbackListener listener) {
        // A listener passed to the call wins over the one set with setOnShareCallbackListener; if
        // both are null, null is passed on. mShareContent is passed as it is, which is null if it
        // was never set.
        ShareStandIn.share(activity, platform, mShareContent, listener != null ? listener : mOnShareCallbackListener);
    }

    /** A share flow that returned to {@code activity} ends in the SDK. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        ShareStandIn.onActivityResult(requestCode, resultCode, data, activity);
    }

    /** The SDK lets go of what it holds for {@code activity}. */
    public static void onDestroy(Activity activity) {
        ShareStandIn.release(activity);
    }
}
