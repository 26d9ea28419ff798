/*
 * Adapts ChatInfoPresenterModule's provider method to a Factory, so the graph can ask for the
 * chat-info view. get() checks the result for null; the static proxy calls the module without that
 * check.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatInfoPresenterModule_ProvideChatInfoContractViewFactory implements Factory<ChatInfoContract.View> {
    /**
     * Every get() returns this module's view, so all callers receive the same view object.
     */
    public final ChatInfoPresenterModule presenterModule;

    public ChatInfoPresenterModule_ProvideChatInfoContractViewFactory(ChatInfoPresenterModule presenterModule) {
        this.presenterModule = presenterModule;
    }

    public static Factory<ChatInfoContract.View> create(
            ChatInfoPresenterModule presenterModule) {
        // Builds a new factory on each call; nothing is cached here.
        return new ChatInfoPresenterModule_ProvideChatInfoContractViewFactory(presenterModule);
    }

    /**
     * Calls the module directly and skips the null check that get() applies.
     */
    public static ChatInfoContract.View proxyProvideChatInfoContractView(
            ChatInfoPresenterModule instance) {
        return instance.provideChatInfoContractView();
    }

    @Override
    public ChatInfoContract.View get() {
        // A null view from the module throws NullPointerException here, so the presenter
        // constructor never receives a null view through this factory.
        return Preconditions.checkNotNull(
                presenterModule.provideChatInfoContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
