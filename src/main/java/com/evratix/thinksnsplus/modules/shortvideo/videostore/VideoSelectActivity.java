package com.evratix.thinksnsplus.modules.shortvideo.videostore;

import android.app.Activity;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

import java.io.Serializable;

/**
 * Chooses a video of the device for a feed; the clip is cut next.
 */
public class VideoSelectActivity extends TSActivity<IBasePresenter, VideoSelectFragment> {
    public static final String BUNDLE_IS_RELOAD = "is_reload";
    public static final String BUNDLE_SOURCE = "source";

    /**
     * @param isReload true when the video of the draft is chosen again (the new clip replaces it)
     * @param source   what the feed is about (goods, knowledge), or null; handed on with the clip
     */
    public static void startVideoSelectActivity(Activity activity, boolean isReload, Serializable source) {
        activity.startActivity(new Intent(activity, VideoSelectActivity.class)
                .putExtra(BUNDLE_IS_RELOAD, isReload)
                .putExtra(BUNDLE_SOURCE, source));
    }

    /** The same start under the other name a caller uses. */
    public static void start(Activity activity, boolean isReload, Serializable source) {
        startVideoSelectActivity(activity, isReload, source);
    }

    @Override
    public void componentInject() {
    }

    @Override
    public VideoSelectFragment getFragment() {
        return VideoSelectFragment.newInstance(getIntent().getExtras());
    }
}
