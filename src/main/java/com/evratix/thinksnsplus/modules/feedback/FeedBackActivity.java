/*
 * Opens the feedback screen and wires its fragment to the presenter through Dagger.
 */
package com.evratix.thinksnsplus.modules.feedback;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Sends feedback to the app's makers.
 */
public class FeedBackActivity extends TSActivity<FeedBackPresenter, FeedBackFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    public void componentInject() {
        // The container fragment is passed in as the contract's view, so it must already exist
        // when this runs. getFragment creates a new FeedBackFragment on each call.
        DaggerFeedBackComponent
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setFeedBackPresenterModule(new FeedBackPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public FeedBackFragment getFragment() {
        return new FeedBackFragment();
    }
}
