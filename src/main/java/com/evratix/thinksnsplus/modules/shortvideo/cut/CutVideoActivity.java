/*
 * Opens the cutting screen for one video file and passes every launch extra on to CutVideoFragment
 * as its arguments.
 */
package com.evratix.thinksnsplus.modules.shortvideo.cut;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * Cuts a clip of a video of the device for a feed: its part, its filter, a preview.
 */
public class CutVideoActivity extends TSActivity<IBasePresenter, CutVideoFragment> {

    /**
     * @param selectExtras what the video was chosen with (passed on to the feed's page)
     */
    public static void startCutVideoActivity(Activity activity, String videoPath, Bundle selectExtras) {
        Intent intent = new Intent(activity, CutVideoActivity.class);
        if (selectExtras != null) {
            // The chooser's extras go in first and the path after, so a path key inside
            // selectExtras is overwritten by videoPath.
            intent.putExtras(selectExtras);
        }
        activity.startActivity(intent.putExtra(CutVideoFragment.BUNDLE_VIDEO_PATH, videoPath));
    }

    @Override
    public void componentInject() {
    }

    @Override
    public CutVideoFragment getFragment() {
        return CutVideoFragment.newInstance(getIntent().getExtras());
    }
}
