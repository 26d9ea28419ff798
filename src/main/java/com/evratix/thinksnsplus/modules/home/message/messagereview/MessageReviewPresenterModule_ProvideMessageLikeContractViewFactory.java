package com.evratix.thinksnsplus.modules.home.message.messagereview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageReviewPresenterModule_ProvideMessageLikeContractViewFactory
    implements Factory<MessageReviewContract.View> {
  private final MessageReviewPresenterModule module;

  public MessageReviewPresenterModule_ProvideMessageLikeContractViewFactory(
      MessageReviewPresenterModule module) {
    this.module = module;
  }

  @Override
  public MessageReviewContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMessageLikeContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageReviewContract.View> create(MessageReviewPresenterModule module) {
    return new MessageReviewPresenterModule_ProvideMessageLikeContractViewFactory(module);
  }
}
