package com.evratix.thinksnsplus.modules.home;

import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The main screen a logged-in user lands on. The int extra {@link #BUNDLE_CHOOSE_HOME_TAB} picks
 * the tab shown.
 */
public class HomeActivity extends TSActivity<HomePresenter, HomeFragment> {
    public static final String BUNDLE_CHOOSE_HOME_TAB = "choose_home_tab";

    @Override
    public void componentInject() {
        DaggerHomeComponent
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setHomePresenterModule(new HomePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public HomeFragment getFragment() {
        return HomeFragment.newInstance(getIntent().getIntExtra(BUNDLE_CHOOSE_HOME_TAB, HomeFragment.PAGE_HOME));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(BUNDLE_CHOOSE_HOME_TAB) && mContanierFragment != null) {
            mContanierFragment.selectTab(intent.getIntExtra(BUNDLE_CHOOSE_HOME_TAB, HomeFragment.PAGE_HOME));
        }
    }
}
