/*
 * Opens the find-people screen and wires its view pager fragment to the container presenter
 * through Dagger.
 */
package com.evratix.thinksnsplus.modules.findsomeone.contianer;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Finding people: the users nearby, and the search by name.
 */
public class FindSomeOneContainerActivity extends TSActivity<FindSomeOneContainerPresenter, FindSomeOneContainerViewPagerFragment> {

    public static void startFindSomeOneContainerActivity(Context context) {
        context.startActivity(new Intent(context, FindSomeOneContainerActivity.class));
    }

    @Override
    public void componentInject() {
        // The container fragment becomes the contract's view, so it must exist before this runs.
        DaggerFindSomeOneContainerComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setPresenterModule(new FindSomeOneContainerPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public FindSomeOneContainerViewPagerFragment getFragment() {
        return new FindSomeOneContainerViewPagerFragment();
    }
}
