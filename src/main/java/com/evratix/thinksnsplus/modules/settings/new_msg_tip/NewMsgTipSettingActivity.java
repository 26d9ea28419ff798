/*
 * Screen for the new-message notification switches. A TSActivity hosts NewMsgTipSettingFragment,
 * and componentInject builds DaggerNewMsgTipSettingComponent from the app-wide AppComponent and a
 * module on mContanierFragment before injecting this activity.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Which new messages the user is told of.
 */
public class NewMsgTipSettingActivity extends TSActivity<NewMsgTipSettingPresenter, NewMsgTipSettingFragment> {

    /**
     * Starts the screen with no extras. The switches are loaded from the server, so nothing needs
     * to be passed in.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, NewMsgTipSettingActivity.class));
    }

    /**
     * Each call builds a new component, and the module wraps mContanierFragment for the presenter.
     */
    @Override
    public void componentInject() {
        DaggerNewMsgTipSettingComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new NewMsgTipSettingPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public NewMsgTipSettingFragment getFragment() {
        return new NewMsgTipSettingFragment();
    }
}
