package com.evratix.thinksnsplus.modules.home.message.messagelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageConversationPresenterModule_ProvideMessageConversationContractViewFactory
    implements Factory<MessageConversationContract.View> {
  private final MessageConversationPresenterModule module;

  public MessageConversationPresenterModule_ProvideMessageConversationContractViewFactory(
      MessageConversationPresenterModule module) {
    this.module = module;
  }

  @Override
  public MessageConversationContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMessageConversationContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageConversationContract.View> create(
      MessageConversationPresenterModule module) {
    return new MessageConversationPresenterModule_ProvideMessageConversationContractViewFactory(module);
  }
}
