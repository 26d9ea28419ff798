/*
 * Stand-in for the share SDK (WeChat friends and Moments), which needs the platforms' apps: no
 * platform is asked. A share with content starts and succeeds at once on the main thread; one
 * without content fails. Success hands back the content's resource id, as the SDK's callback does.
 */
package com.evratix.baseproject.impl.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.share.ShareContent;

public final class ShareStandIn {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ShareStandIn() {
    }

    static void share(Activity activity, Share platform, ShareContent content, OnShareCallbackListener listener) {
        HANDLER.post(() -> {
            if (listener == null || activity.isFinishing()) {
                return;
            }
            listener.onStart(platform);
            if (content == null) {
                listener.onError(platform, new IllegalStateException("nothing to share"));
            } else {
                listener.onSuccess(platform, content.getResourceId());
            }
        });
    }

    static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
    }

    static void release(Activity activity) {
    }
}
