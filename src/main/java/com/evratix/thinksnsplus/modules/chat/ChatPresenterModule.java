/*
 * Dagger module that holds one ChatContract.View given by the caller and supplies it wherever that
 * view is requested.
 */
package com.evratix.thinksnsplus.modules.chat;

import dagger.Provides;

@dagger.Module
public class ChatPresenterModule {
    public final ChatContract.View view;

    public ChatPresenterModule(ChatContract.View view) {
        this.view = view;
    }

    @Provides
    public ChatContract.View provideChatContractView() {
        return view;
    }
}
