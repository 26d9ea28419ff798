/*
 * Dagger factory that supplies the reward view contract from a MessageRewardPresenterModule
 * instance on each get call.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageRewardPresenterModule_ProvideViewFactory implements Factory<MessageRewardContract.View> {
    public final MessageRewardPresenterModule module;

    public MessageRewardPresenterModule_ProvideViewFactory(MessageRewardPresenterModule module){
        this.module = module;
    }

    @Override
    public MessageRewardContract.View get() {
        // A null view from the module throws here with this message instead of reaching the
        // presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageRewardContract.View> create(MessageRewardPresenterModule module){
        return new MessageRewardPresenterModule_ProvideViewFactory(module);
    }

    /**
     * Calls the module directly, without the null check that get applies.
     */
    public static MessageRewardContract.View proxyProvideView(MessageRewardPresenterModule instance){
        return instance.provideView();
    }
}
