/*
 * Opens an agreement page. startUserRuleActivity puts the type string into the intent, and
 * getFragment reads it back into a new fragment's arguments. componentInject wires the presenter,
 * with the container fragment as its view.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import android.app.Activity;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Shows one agreement: the user agreement, the privacy policy or the VIP agreement.
 */
public class UserRuleActivity extends TSActivity<UserRulePresenter, UserRuleFragment> {
    /**
     * This one key is used for both the intent extra and the fragment's argument.
     */
    public static final String BUNDLE_RULE_TYPE = "rule_type";
    public static final String TYPE_USER_AGREEMENT = "user_agreement";
    public static final String TYPE_PRIVACY_AGREEMENT = "privacy_agreement";
    /**
     * These strings are what the fragment sends to getUserProtrol. Any other value still goes to
     * the request but gets the user agreement title.
     */
    public static final String TYPE_VIP_PROTROL = "vip_protrol";

    /**
     * Opens the agreement of {@code type}: {@link #TYPE_USER_AGREEMENT},
     * {@link #TYPE_PRIVACY_AGREEMENT} or {@link #TYPE_VIP_PROTROL}.
     */
    public static void startUserRuleActivity(Activity activity, String type) {
        // The given activity starts the page; the type is not checked here.
        Intent intent = new Intent(activity, UserRuleActivity.class);
        intent.putExtra(BUNDLE_RULE_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    public void componentInject() {
        DaggerUserRuleComponent
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setPresenterModule(new UserRulePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public UserRuleFragment getFragment() {
        // If the activity was started without the extra, the fragment gets a null type, skips the
        // request and shows the load-failure text.
        return UserRuleFragment.newInstance(getIntent().getStringExtra(BUNDLE_RULE_TYPE));
    }
}
