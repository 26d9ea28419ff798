/*
 * Runs the launch screen. onCreate injects the presenter, asks it to refresh the feed types and
 * fetch the boot advert, then posts the routing step after a delay. An advert delivered to
 * initAdvertData shows its title and may set the delay from its duration. The routing step runs
 * the presenter's login check; startActivity opens the chosen screen, or none, and finishes this
 * one. A pending routing step is removed on destroy.
 */
package com.evratix.thinksnsplus.modules.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evratix.common.base.BaseActivity;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;

import java.util.List;

/**
 * The launcher: shows the boot advert (when one is cached) for its duration, then lets the
 * presenter route the user to log-in, phone binding or home.
 */
public class GuideActivity extends BaseActivity<GuidePresenter> implements GuideContract.View {
    /** How long the guide shows when there is no advert. */
    public static final long DEFAULT_DELAY_MILLIS = 1000;

    /**
     * Bound to the main looper so the routing step runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRoute = () -> mPresenter.checkLogin();
    private TextView mTvAdvert;
    /**
     * Read only once, when onCreate posts the routing step.
     */
    private long mDelayMillis = DEFAULT_DELAY_MILLIS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        mTvAdvert = findViewById(R.id.tv_advert);
        DaggerGuideComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setGuidePresenterModule(new GuidePresenterModule(this))
                .build()
                .inject(this);
        mPresenter.updateFeedTypesData();
        mPresenter.getBootAdvert();
        // The delay is read after getBootAdvert returns, so an advert duration counts only if
        // initAdvertData ran during that call; one delivered later leaves the posted delay as it
        // was.
        mHandler.postDelayed(mRoute, mDelayMillis);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending step keeps checkLogin from running after the screen is gone.
        mHandler.removeCallbacks(mRoute);
        super.onDestroy();
    }

    @Override
    public void startActivity(Class cls) {
        // A null class opens nothing, yet the guide still finishes.
        if (cls != null) {
            startActivity(new Intent(this, cls));
        }
        finish();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void initAdvertData(List<RealAdvertListBean> adverts) {
        if (adverts == null || adverts.isEmpty()) {
            return;
        }
        RealAdvertListBean advert = adverts.get(0);
        mTvAdvert.setText(advert.getTitle());
        mTvAdvert.setVisibility(View.VISIBLE);
        // Only the first advert is used; a duration of 3 gives 3000 ms, and 0 or less keeps the
        // current delay.
        if (advert.getDuration() > 0) {
            mDelayMillis = advert.getDuration() * 1000L;
        }
    }

    @Override
    public void setPresenter(GuideContract.Presenter presenter) {
        // the presenter is injected into mPresenter
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackSuccessMessage(String message) {
        showMessage(message);
    }

    @Override
    public void showSnackErrorMessage(String message) {
        showMessage(message);
    }

    @Override
    public void showSnackWarningMessage(String message) {
        showMessage(message);
    }

    @Override
    public void showSnackLoadingMessage(String message) {
        showMessage(message);
    }

    @Override
    public void dismissSnackBar() {
    }
}
