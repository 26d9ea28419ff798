/*
 * Supplies the chat-info view to the dependency graph, holding the view passed at construction so
 * the presenter can receive it.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import dagger.Provides;

@dagger.Module
public class ChatInfoPresenterModule {
    public final ChatInfoContract.View view;

    public ChatInfoPresenterModule(ChatInfoContract.View view) {
        this.view = view;
    }

    /**
     * Returns the view given to the constructor; a null is rejected later by the view factory.
     */
    @Provides
    public ChatInfoContract.View provideChatInfoContractView() {
        return view;
    }
}
