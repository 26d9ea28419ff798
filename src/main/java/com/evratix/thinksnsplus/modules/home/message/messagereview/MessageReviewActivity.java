package com.evratix.thinksnsplus.modules.home.message.messagereview;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The review notices of the logged-in user.
 */
public class MessageReviewActivity extends TSActivity<MessageReviewPresenter, MessageReviewFragment> {

    public static void startMessageReviewActivity(Context context) {
        context.startActivity(new Intent(context, MessageReviewActivity.class));
    }

    @Override
    public void componentInject() {
        DaggerMessageReviewComponent.newBuilder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setPresenterModule(new MessageReviewPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public MessageReviewFragment getFragment() {
        return new MessageReviewFragment();
    }
}
