/*
 * Dagger module that holds the view passed in when the reward screen is set up and supplies it
 * wherever the view contract is injected.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereward;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageRewardPresenterModule {
    public MessageRewardContract.View view;

    public MessageRewardPresenterModule(MessageRewardContract.View view) {
        this.view = view;
    }

    @Provides
    public MessageRewardContract.View provideView(){
        return view;
    }
}
