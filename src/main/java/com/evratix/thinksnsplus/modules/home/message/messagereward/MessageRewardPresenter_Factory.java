/*
 * Builds MessageRewardPresenter instances for Dagger. Each get takes the view from viewProvider,
 * constructs the presenter, then fills its injected fields through the members injector.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereward;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageRewardPresenter_Factory implements Factory<MessageRewardPresenter> {
    public final MembersInjector<MessageRewardPresenter> messageRewardPresenterMembersInjector;
    public final Provider<MessageRewardContract.View> viewProvider;

    public MessageRewardPresenter_Factory(MembersInjector<MessageRewardPresenter> messageRewardPresenterMembersInjector,Provider<MessageRewardContract.View> viewProvider){
        this.messageRewardPresenterMembersInjector = messageRewardPresenterMembersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public MessageRewardPresenter get() {
        // Construction comes before field injection. userInfoRepository and the base-class fields
        // are therefore still unset inside the constructor, and they are filled before get
        // returns.
        return MembersInjectors.injectMembers(messageRewardPresenterMembersInjector, new MessageRewardPresenter(viewProvider.get()));
    }

    public static Factory<MessageRewardPresenter> create(MembersInjector<MessageRewardPresenter>messageRewardPresenterMembersInjector,Provider<MessageRewardContract.View> viewProvider){
        return new MessageRewardPresenter_Factory(messageRewardPresenterMembersInjector,viewProvider);
    }
}
