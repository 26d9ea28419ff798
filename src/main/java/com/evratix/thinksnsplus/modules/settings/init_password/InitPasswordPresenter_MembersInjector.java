/*
 * Fills the injectable fields of an InitPasswordPresenter from four providers. injectMembers first
 * delegates to the base presenter and app base presenter injectors for the application, their
 * method injection and the shared dynamic repository, and then sets the password and auth
 * repositories directly. The static inject helpers each set a single field, so other injectors can
 * reuse them. Each provider is queried once per injected instance, so whether presenters share
 * repositories depends on how those providers are scoped.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.PasswordRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitPasswordPresenter_MembersInjector
    implements MembersInjector<InitPasswordPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<PasswordRepository> passwordRepositoryProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public InitPasswordPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<PasswordRepository> passwordRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public void injectMembers(InitPasswordPresenter instance) {
    // Fails fast on a null target so that no provider is queried for an instance that cannot
    // receive values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go in before subclass ones, so the method-injection step on the next line
    // runs after the application has already been set.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // These two fields are assigned directly, which requires them to be visible within this
    // package; making them private would stop this injector from compiling.
    instance.passwordRepository = passwordRepositoryProvider.get();
    instance.authRepository = authRepositoryProvider.get();
  }

  public static MembersInjector<InitPasswordPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<PasswordRepository> passwordRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new InitPasswordPresenter_MembersInjector(
        applicationProvider,
        baseDynamicRepositoryProvider,
        passwordRepositoryProvider,
        authRepositoryProvider);
  }

  /**
   * Sets only the password repository and leaves every other field on the instance untouched; a
   * null instance throws NullPointerException on the assignment.
   */
  public static void injectPasswordRepository(
      InitPasswordPresenter instance, Provider<PasswordRepository> passwordRepositoryProvider) {
    instance.passwordRepository = passwordRepositoryProvider.get();
  }

  public static void injectAuthRepository(
      InitPasswordPresenter instance, Provider<AuthRepository> authRepositoryProvider) {
    instance.authRepository = authRepositoryProvider.get();
  }
}
