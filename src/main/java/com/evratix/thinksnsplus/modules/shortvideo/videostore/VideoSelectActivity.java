/*
 * Three entry points put their flags into the Intent. getFragment passes the Intent's extras
 * unchanged as the fragment's arguments, so the fragment reads BUNDLE_IS_RELOAD, BUNDLE_SOURCE and
 * BUNDLE_FOR_RESULT from there.
 */
package com.evratix.thinksnsplus.modules.shortvideo.videostore;

import android.app.Activity;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

import java.io.Serializable;

/**
 * Chooses a video of the device for a feed; the clip is cut next. Started for a result (the rich
 * editor), it hands the chosen video back as it is.
 */
public class VideoSelectActivity extends TSActivity<IBasePresenter, VideoSelectFragment> {
    /**
     * These keys travel in the fragment's arguments, and the fragment passes that same bundle on
     * to CutVideoActivity, so the cut screen must read them under the same values.
     */
    public static final String BUNDLE_IS_RELOAD = "is_reload";
    public static final String BUNDLE_SOURCE = "source";
    public static final String BUNDLE_FOR_RESULT = "for_result";
    /** The chosen video ({@link com.fenrerix.shortvideo.media.VideoInfo}) in the result. */
    public static final String BUNDLE_VIDEO_INFO = "video_info";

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

    /** Chooses a video; it comes back through onActivityResult(requestCode) as {@link #BUNDLE_VIDEO_INFO}. */
    public static void startForResult(Activity activity, int requestCode) {
        // Only BUNDLE_FOR_RESULT is set; without it, a tap in the fragment opens the cut screen
        // instead of returning the video.
        activity.startActivityForResult(new Intent(activity, VideoSelectActivity.class)
                .putExtra(BUNDLE_FOR_RESULT, true), requestCode);
    }

    /**
     * Left empty, so no presenter is injected for this screen.
     */
    @Override
    public void componentInject() {
    }

    @Override
    public VideoSelectFragment getFragment() {
        // Every entry point above adds at least one extra, so the bundle passed here is not empty
        // when the screen is started through them.
        return VideoSelectFragment.newInstance(getIntent().getExtras());
    }
}
