/*
 * Fills the injectable fields of a ChangePasswordPresenter from three stored providers.
 * injectMembers runs the base-presenter steps (Application, then its injected methods), then the
 * app-level BaseDynamicRepository, then the passwordRepository field. A null instance is rejected
 * with NullPointerException before any provider is called.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.PasswordRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordPresenter_MembersInjector
implements MembersInjector<ChangePasswordPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<PasswordRepository> passwordRepositoryProvider;

  public ChangePasswordPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<PasswordRepository> passwordRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
  }

  public static MembersInjector<ChangePasswordPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<PasswordRepository> passwordRepositoryProvider) {
    return new ChangePasswordPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider, passwordRepositoryProvider);
  }

  /**
   * Each call pulls new values from the providers, so scoping is decided by the providers passed
   * in, not here.
   */
  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order is superclass first; the subclass field is set last, after the base presenter is
    // already set up.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    instance.passwordRepository = passwordRepositoryProvider.get();
  }

  /**
   * Sets only passwordRepository, leaving base-class members untouched.
   */
  public static void injectPasswordRepository(
      ChangePasswordPresenter instance,
      Provider<PasswordRepository> passwordRepositoryProvider) {
    instance.passwordRepository = passwordRepositoryProvider.get();
  }
}
