/*
 * Opens the reward-notice screen. A static launcher starts the activity, and the base activity
 * asks getFragment for its content fragment. componentInject builds the Dagger graph that supplies
 * the presenter, and that fragment is handed to the presenter as its view.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereward;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The reward notices of the logged-in user.
 */
public class MessageRewardActivity extends TSActivity<MessageRewardPresenter, MessageRewardFragment> {

    public static void startMessageRewardActivity(Context context) {
        context.startActivity(new Intent(context, MessageRewardActivity.class));
    }

    @Override
    public void componentInject() {
        // MessageRewardPresenterModule is given mContanierFragment, which the presenter then
        // receives as its view.
        DaggerMessageRewardComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageRewardPresenterModule(new MessageRewardPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public MessageRewardFragment getFragment() {
        // A new fragment with no arguments on every call.
        return MessageRewardFragment.newInstance();
    }
}
