package com.evratix.thinksnsplus.modules.home.message.messagereview;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageReviewPresenter_Factory implements Factory<MessageReviewPresenter> {
  private final MembersInjector<MessageReviewPresenter> messageReviewPresenterMembersInjector;

  private final Provider<MessageReviewContract.View> rootViewProvider;

  public MessageReviewPresenter_Factory(
      MembersInjector<MessageReviewPresenter> messageReviewPresenterMembersInjector,
      Provider<MessageReviewContract.View> rootViewProvider) {
    this.messageReviewPresenterMembersInjector = messageReviewPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MessageReviewPresenter get() {
    return MembersInjectors.injectMembers(
        messageReviewPresenterMembersInjector, new MessageReviewPresenter(rootViewProvider.get()));
  }

  public static Factory<MessageReviewPresenter> create(
      MembersInjector<MessageReviewPresenter> messageReviewPresenterMembersInjector,
      Provider<MessageReviewContract.View> rootViewProvider) {
    return new MessageReviewPresenter_Factory(messageReviewPresenterMembersInjector, rootViewProvider);
  }
}
