/*
 * Fills the injected fields of a MessageConversationPresenter that already exists, using three
 * providers given at creation. The static create method wraps those providers in an injector.
 * injectMembers runs the base presenter steps first, then the app-level dynamic repository, then
 * the conversation repository. The static injectRepository method sets only the conversation
 * repository, from whatever provider the caller passes.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageConversationPresenter_MembersInjector implements MembersInjector<MessageConversationPresenter> {
  public final Provider<Application> applicationProvider;
  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  public final Provider<MessageConversationRepository> messageConversationRepositoryProvider;

  public MessageConversationPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<MessageConversationRepository> messageConversationRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.messageConversationRepositoryProvider = messageConversationRepositoryProvider;
  }

  public static MembersInjector<MessageConversationPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<MessageConversationRepository> messageConversationRepositoryProvider) {
    return new MessageConversationPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, messageConversationRepositoryProvider);
  }

  /**
   * Sets only the conversation repository and leaves the application and dynamic repository fields
   * untouched. It calls get() once, so the presenter keeps the instance the provider returns at
   * that moment.
   */
  public static void injectRepository(MessageConversationPresenter presenter, Provider<MessageConversationRepository> repositoryProvider) {
    presenter.messageConversationRepository = repositoryProvider.get();
  }

  @Override
  public void injectMembers(MessageConversationPresenter presenter) {
    // The null check comes before any provider is asked, so a null presenter fails with no
    // dependency created.
    if (presenter == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // The base-class steps run first (the application, then injectMethods), so they happen before
    // the subclass repository fields are set.
    BasePresenter_MembersInjector.injectApplication(presenter, this.applicationProvider);
    BasePresenter_MembersInjector.injectMethods(presenter);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(presenter, this.baseDynamicRepositoryProvider);
    // The same field injectRepository writes is set directly here from this injector's own
    // provider.
    presenter.messageConversationRepository = this.messageConversationRepositoryProvider.get();
  }
}
