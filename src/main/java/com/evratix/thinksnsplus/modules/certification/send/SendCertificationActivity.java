/*
 * Activity for the second certification step: takes the bean from the input screen and passes it
 * to its fragment as an argument.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SendCertificationBean;

/**
 * Adds the pictures of the papers to a certification and sends it.
 */
public class SendCertificationActivity extends TSActivity<SendCertificationPresenter, SendCertificationFragment> {
    /**
     * Key used both for the intent extra and the fragment argument.
     */
    public static final String BUNDLE_SEND_CERTIFICATION = "send_certification";

    /**
     * getFragment reads this extra back with getSerializableExtra.
     */
    public static void start(Context context, SendCertificationBean bean) {
        Intent intent = new Intent(context, SendCertificationActivity.class);
        intent.putExtra(BUNDLE_SEND_CERTIFICATION, bean);
        context.startActivity(intent);
    }

    @Override
    public void componentInject() {
        // Builds the component with the hosted fragment as the view and injects this activity.
        DaggerSendCertificationComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new SendCertificationPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public SendCertificationFragment getFragment() {
        SendCertificationFragment fragment = new SendCertificationFragment();
        Bundle bundle = new Bundle();
        // The bean is copied from the intent into the arguments under the same key; a missing
        // extra gives a null argument.
        bundle.putSerializable(BUNDLE_SEND_CERTIFICATION, getIntent().getSerializableExtra(BUNDLE_SEND_CERTIFICATION));
        fragment.setArguments(bundle);
        return fragment;
    }
}
