package com.evratix.thinksnsplus.modules.home.message.messagereview;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageReviewRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageReviewPresenter_MembersInjector implements MembersInjector<MessageReviewPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mRepositoryProvider;

  private final Provider<MessageRepository> mMessageRepositoryProvider;

  private final Provider<MessageReviewRepository> mMessageReviewRepositoryProvider;

  public MessageReviewPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<MessageRepository> mMessageRepositoryProvider,
      Provider<MessageReviewRepository> mMessageReviewRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mMessageRepositoryProvider = mMessageRepositoryProvider;
    this.mMessageReviewRepositoryProvider = mMessageReviewRepositoryProvider;
  }

  public static MembersInjector<MessageReviewPresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<MessageRepository> mMessageRepositoryProvider,
      Provider<MessageReviewRepository> mMessageReviewRepositoryProvider) {
    return new MessageReviewPresenter_MembersInjector(
        mContextProvider, mRepositoryProvider, mMessageRepositoryProvider, mMessageReviewRepositoryProvider);
  }

  @Override
  public void injectMembers(MessageReviewPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, mRepositoryProvider);
    instance.mMessageRepository = mMessageRepositoryProvider.get();
    instance.mMessageReviewRepository = mMessageReviewRepositoryProvider.get();
  }
}
