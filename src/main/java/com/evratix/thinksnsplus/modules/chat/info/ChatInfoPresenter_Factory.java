/*
 * Builds ChatInfoPresenter objects for the graph. It takes the view from viewProvider, runs the
 * constructor, then hands the new object to the members injector, which fills its injected fields.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatInfoPresenter_Factory implements Factory<ChatInfoPresenter> {
    public final MembersInjector<ChatInfoPresenter> membersInjector;
    /**
     * Asked once per get(), so each new presenter gets whatever view this provider yields at that
     * moment.
     */
    public final Provider<ChatInfoContract.View> viewProvider;

    public ChatInfoPresenter_Factory(
            MembersInjector<ChatInfoPresenter> membersInjector,
            Provider<ChatInfoContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public ChatInfoPresenter get() {
        // The view goes into the constructor first, and only then are the injected fields filled.
        // The constructor therefore cannot use those fields. Each get() builds a new presenter.
        return MembersInjectors.injectMembers(membersInjector, new ChatInfoPresenter(viewProvider.get()));
    }

    public static Factory<ChatInfoPresenter> create(
            MembersInjector<ChatInfoPresenter> membersInjector,
            Provider<ChatInfoContract.View> viewProvider) {
        // Only stores the two arguments; nothing is built until get() is called.
        return new ChatInfoPresenter_Factory(membersInjector, viewProvider);
    }
}
