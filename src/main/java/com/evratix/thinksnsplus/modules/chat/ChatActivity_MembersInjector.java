/*
 * Injects a ChatActivity by passing the ChatPresenter provider to the base activity injector, so
 * the presenter comes from whatever chain that provider was built on. The provider is fixed at
 * construction and reused for every injection.
 */
package com.evratix.thinksnsplus.modules.chat;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
    public final Provider<ChatPresenter> presenterProvider;

    public ChatActivity_MembersInjector(Provider<ChatPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChatActivity> create(
            Provider<ChatPresenter> presenterProvider) {
        return new ChatActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChatActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
