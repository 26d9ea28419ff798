/*
 * Contract for sharing: content and a listener are set on the policy, then each share call names
 * an activity and a listener for that call.
 */
package com.evratix.baseproject.share;

import android.app.Activity;

/**
 * Shares the content it holds to a platform and tells the listener how it went.
 */
public interface SharePolicy {
    void setShareContent(ShareContent shareContent);

    ShareContent getShareContent();

    void setOnShareCallbackListener(OnShareCallbackListener listener);

    /** Shares to WeChat Moments. */
    void shareMoment(Activity activity, OnShareCallbackListener listener);

    /** Shares to a WeChat friend. */
    void shareWechat(Activity activity, OnShareCallbackListener listener);
}
