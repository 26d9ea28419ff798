/*
 * Builds a ChatPresenter on each get(): it asks the view provider for a view, constructs the
 * presenter with it, then runs the members injector on the new object before returning it.
 */
package com.evratix.thinksnsplus.modules.chat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
    public final MembersInjector<ChatPresenter> membersInjector;
    public final Provider<ChatContract.View> viewProvider;

    public ChatPresenter_Factory(
            MembersInjector<ChatPresenter> membersInjector,
            Provider<ChatContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public ChatPresenter get() {
        // Constructor injection runs first and field injection second, so the injected fields are
        // still null inside the ChatPresenter constructor. Nothing is cached, so two calls give
        // two presenters.
        return MembersInjectors.injectMembers(membersInjector, new ChatPresenter(viewProvider.get()));
    }

    public static Factory<ChatPresenter> create(
            MembersInjector<ChatPresenter> membersInjector,
            Provider<ChatContract.View> viewProvider) {
        return new ChatPresenter_Factory(membersInjector, viewProvider);
    }
}
