/*
 * Fills a ChatInfoActivity's injected fields: it holds the presenter provider and hands it to the
 * base activity's injector on each injectMembers call.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatInfoActivity_MembersInjector implements MembersInjector<ChatInfoActivity> {
    /**
     * Source of the presenter handed to the base injector.
     */
    public final Provider<ChatInfoPresenter> presenterProvider;

    public ChatInfoActivity_MembersInjector(Provider<ChatInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Factory that does the same as the constructor and returns the injector as its interface.
     */
    public static MembersInjector<ChatInfoActivity> create(
            Provider<ChatInfoPresenter> presenterProvider) {
        return new ChatInfoActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChatInfoActivity instance) {
        // A null activity is rejected here with NullPointerException, before the base injector
        // touches any field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field is set through the base activity's injector, so it is filled with
        // whatever this provider returns.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
