/*
 * Callbacks through which a share reports its progress and outcome, each naming the Share target
 * involved.
 */
package com.evratix.baseproject.share;

/**
 * How a share went.
 */
public interface OnShareCallbackListener {
    void onStart(Share share);

    /**
     * @param feedId the feed the share made, when it made one
     */
    void onSuccess(Share share, Long feedId);

    void onError(Share share, Throwable throwable);

    void onCancel(Share share);

    /** The share was handled by the app itself rather than by a platform. */
    void onCustomCallBack(Share share);
}
