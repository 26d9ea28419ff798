/*
 * Injects a MessageReviewActivity by giving its presenter provider to the base activity's
 * injection step. A null activity is rejected with NullPointerException before that provider is
 * touched.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereview;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageReviewActivity_MembersInjector implements MembersInjector<MessageReviewActivity>
{
    public final Provider<MessageReviewPresenter> presenterProvider;

    public MessageReviewActivity_MembersInjector(Provider<MessageReviewPresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageReviewActivity> create(Provider<MessageReviewPresenter> presenterProvider)
    {
        return new MessageReviewActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MessageReviewActivity messageReviewActivity)
    {
        if (messageReviewActivity == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // The presenter is set through the base-activity injector rather than directly, so this
        // class sets no field of its own.
        BaseActivity_MembersInjector.injectPresenter(messageReviewActivity, this.presenterProvider);
    }
}
