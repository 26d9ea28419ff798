/*
 * Fills the injectable fields of a MarkdownPresenter from three providers. injectMembers runs the
 * base-presenter steps first (Application, then its injected methods), then the app-level
 * BaseDynamicRepository, and finally the uploadRepository field declared in MarkdownPresenter. The
 * generic View parameter only carries the presenter's type through; it does not affect what is
 * injected.
 */
package com.evratix.thinksnsplus.modules.markdown_editor;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkdownPresenter_MembersInjector<View extends MarkdownContract.View>
    implements MembersInjector<MarkdownPresenter<View>> {
  /**
   * Providers are stored, not values, so each injectMembers call asks them afresh and gets
   * whatever scope they apply.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<UpLoadRepository> uploadRepositoryProvider;

  public MarkdownPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UpLoadRepository> uploadRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  /**
   * Static factory used by components; the type parameter is inferred at the call site so one
   * class serves every MarkdownPresenter view type.
   */
  public static <View extends MarkdownContract.View> MembersInjector<MarkdownPresenter<View>> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UpLoadRepository> uploadRepositoryProvider) {
    return new MarkdownPresenter_MembersInjector<View>(
        applicationProvider, baseDynamicRepositoryProvider, uploadRepositoryProvider);
  }

  @Override
  public void injectMembers(MarkdownPresenter<View> instance) {
    // A null instance is rejected with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before subclass members, so by the time uploadRepository is
    // set the Application and base repository are already present.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    com
        .evratix
        .thinksnsplus
        .base
        .AppBasePresenter_MembersInjector
        .injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    instance.uploadRepository = uploadRepositoryProvider.get();
  }

  /**
   * Sets only uploadRepository, for callers that inject the superclass members separately.
   */
  public static <View extends MarkdownContract.View> void injectUploadRepository(
      MarkdownPresenter<View> instance, Provider<UpLoadRepository> uploadRepositoryProvider) {
    instance.uploadRepository = uploadRepositoryProvider.get();
  }
}
