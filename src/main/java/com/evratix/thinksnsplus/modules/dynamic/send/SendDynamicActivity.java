/*
 * Hosts SendDynamicFragment and passes it the SendDynamicDataBean given at start. Every start
 * method puts the bean under SEND_DYNAMIC_DATA, and getFragment hands all of the intent's extras
 * to the fragment. componentInject gives the container fragment to the module as the presenter's
 * view.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;

/**
 * Writes a feed.
 */
public class SendDynamicActivity extends TSActivity<SendDynamicPresenter, SendDynamicFragment> {

    /**
     * The bean travels as an intent extra, so SendDynamicDataBean must be Parcelable or
     * Serializable for this overload.
     */
    public static void startToSendDynamicActivity(Context context, SendDynamicDataBean sendDynamicDataBean) {
        context.startActivity(new Intent(context, SendDynamicActivity.class)
                .putExtra(SendDynamicFragment.SEND_DYNAMIC_DATA, sendDynamicDataBean));
    }

    /** The same start under the other names its callers use. */
    public static void start(Context context, SendDynamicDataBean sendDynamicDataBean) {
        startToSendDynamicActivity(context, sendDynamicDataBean);
    }

    /**
     * Another name for the same start.
     */
    public static void startSendDynamicActivity(Context context, SendDynamicDataBean sendDynamicDataBean) {
        startToSendDynamicActivity(context, sendDynamicDataBean);
    }

    @Override
    public void componentInject() {
        DaggerSendDynamicPresenterComponent.builder()
                .sendDynamicPresenterModule(new SendDynamicPresenterModule(mContanierFragment))
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public SendDynamicFragment getFragment() {
        // All of the intent's extras go to the fragment, so the bean keeps its key.
        return SendDynamicFragment.newInstance(getIntent().getExtras());
    }
}
