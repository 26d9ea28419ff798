package com.evratix.thinksnsplus.modules.home.message.messagelist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageConversationPresenter_Factory implements Factory<MessageConversationPresenter> {
  private final MembersInjector<MessageConversationPresenter> messageConversationPresenterMembersInjector;

  private final Provider<MessageConversationContract.View> rootViewProvider;

  public MessageConversationPresenter_Factory(
      MembersInjector<MessageConversationPresenter> messageConversationPresenterMembersInjector,
      Provider<MessageConversationContract.View> rootViewProvider) {
    this.messageConversationPresenterMembersInjector = messageConversationPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MessageConversationPresenter get() {
    return MembersInjectors.injectMembers(
        messageConversationPresenterMembersInjector,
        new MessageConversationPresenter(rootViewProvider.get()));
  }

  public static Factory<MessageConversationPresenter> create(
      MembersInjector<MessageConversationPresenter> messageConversationPresenterMembersInjector,
      Provider<MessageConversationContract.View> rootViewProvider) {
    return new MessageConversationPresenter_Factory(
        messageConversationPresenterMembersInjector, rootViewProvider);
  }
}
