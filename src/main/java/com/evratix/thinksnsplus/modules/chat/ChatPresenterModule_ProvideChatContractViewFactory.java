/*
 * Adapts ChatPresenterModule's provider method into a Provider of ChatContract.View that returns
 * the view the module was constructed with.
 */
package com.evratix.thinksnsplus.modules.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatPresenterModule_ProvideChatContractViewFactory implements Factory<ChatContract.View> {
    public final ChatPresenterModule presenterModule;

    public ChatPresenterModule_ProvideChatContractViewFactory(ChatPresenterModule presenterModule) {
        this.presenterModule = presenterModule;
    }

    public static Factory<ChatContract.View> create(
            ChatPresenterModule presenterModule) {
        return new ChatPresenterModule_ProvideChatContractViewFactory(presenterModule);
    }

    public static ChatContract.View proxyProvideChatContractView(
            ChatPresenterModule instance) {
        return instance.provideChatContractView();
    }

    @Override
    public ChatContract.View get() {
        // The module's constructor accepts null, so a null view is caught here with a
        // NullPointerException when the view is first requested.
        return Preconditions.checkNotNull(
                presenterModule.provideChatContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
