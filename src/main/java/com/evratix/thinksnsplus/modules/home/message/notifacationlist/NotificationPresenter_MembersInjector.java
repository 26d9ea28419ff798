/*
 * Sets every injected member of NotificationPresenter, including the ones declared in its base
 * classes. It holds one provider per dependency. injectMembers first runs the base presenter's
 * injections, then the app base presenter's repository, then this class's two repository fields.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;
import com.evratix.thinksnsplus.data.source.repository.NotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationPresenter_MembersInjector implements MembersInjector<NotificationPresenter> {
  /**
   * Application for the base presenter's injector.
   */
  private final Provider<Application> mContextProvider;

  /**
   * Repository handed to the app base presenter's injector, not to a field of this class.
   */
  private final Provider<BaseDynamicRepository> mRepositoryProvider;

  private final Provider<MessageRepository> mMessageRepositoryProvider;

  private final Provider<NotificationRepository> mNotificationRepositoryProvider;

  public NotificationPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<MessageRepository> mMessageRepositoryProvider,
      Provider<NotificationRepository> mNotificationRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mMessageRepositoryProvider = mMessageRepositoryProvider;
    this.mNotificationRepositoryProvider = mNotificationRepositoryProvider;
  }

  public static MembersInjector<NotificationPresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<MessageRepository> mMessageRepositoryProvider,
      Provider<NotificationRepository> mNotificationRepositoryProvider) {
    return new NotificationPresenter_MembersInjector(
        mContextProvider, mRepositoryProvider, mMessageRepositoryProvider, mNotificationRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationPresenter instance) {
    // A null target fails at once, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come first, so the inherited state is in place before the subclass fields
    // are set.
    BasePresenter_MembersInjector.injectApplication(instance, mContextProvider);
    // Runs the base presenter's method injection after its application has been set.
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, mRepositoryProvider);
    // Each field asks its provider afresh; whether the same repository comes back depends on how
    // it is bound in the component.
    instance.mMessageRepository = mMessageRepositoryProvider.get();
    instance.mNotificationRepository = mNotificationRepositoryProvider.get();
  }
}
