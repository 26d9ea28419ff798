/*
 * Hosts DynamicVideoListFragment as its container fragment and wires its presenter through Dagger.
 * componentInject hands the container fragment to the module as the contract view, so the injected
 * presenter reports to that fragment.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The feeds with a video, in two columns.
 */
public class DynamicVideoListActivity extends TSActivity<DynamicVideoListPresenter, DynamicVideoListFragment> {

    /**
     * Starts the page with no extras.
     */
    public static void startDynamicVideoListActivity(Context context) {
        context.startActivity(new Intent(context, DynamicVideoListActivity.class));
    }

    @Override
    public void componentInject() {
        DaggerDynamicVideoListPresenterComponent.builder()
                .dynamicVideoListPresenterModule(new DynamicVideoListPresenterModule(mContanierFragment))
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public DynamicVideoListFragment getFragment() {
        // Returns a new fragment with no arguments each time it is asked.
        return new DynamicVideoListFragment();
    }
}
