/*
 * Sets a PersonalCenterPresenter's dependencies after construction. The Application and
 * BaseDynamicRepository go through the base presenter injectors, then the upload, circle, comment,
 * share and local dynamic-data fields are filled directly from their providers. The component
 * creates one instance from its providers, and the presenter factory runs it on each presenter it
 * builds. The static inject helpers set single fields one at a time.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalCenterPresenter_MembersInjector implements MembersInjector<PersonalCenterPresenter> {
  /**
   * Each provider is held as given and queried only inside injectMembers or the static helpers, so
   * nothing is resolved when this injector is created.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public final Provider<UpLoadRepository> upLoadRepositoryProvider;

  public final Provider<BaseCircleRepository> circleRepositoryProvider;

  public final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider;

  public final Provider<CommentRepository> commentRepositoryProvider;

  public final Provider<SharePolicy> sharePolicyProvider;

  public PersonalCenterPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<UpLoadRepository> upLoadRepositoryProvider, Provider<BaseCircleRepository> circleRepositoryProvider, Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider, Provider<CommentRepository> commentRepositoryProvider, Provider<SharePolicy> sharePolicyProvider) {  
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.upLoadRepositoryProvider = upLoadRepositoryProvider;
    this.circleRepositoryProvider = circleRepositoryProvider;
    this.sendDynamicDataBeanProvider = sendDynamicDataBeanProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.sharePolicyProvider = sharePolicyProvider;
  }

  @Override
  public void injectMembers(PersonalCenterPresenter instance) {  
    // Rejects a null presenter before any provider is called, so no dependency is fetched for
    // nothing.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class steps come first: the application is set, then the base injectMethods hook runs,
    // so that hook sees the application but neither the dynamic repository nor any field set
    // below.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
      BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
    instance.upLoadRepository = upLoadRepositoryProvider.get();
    instance.circleRepository = circleRepositoryProvider.get();
    instance.sendDynamicDataBeanV2GreenDao = sendDynamicDataBeanProvider.get();
    instance.commentRepository = commentRepositoryProvider.get();
    // The circle provider is asked twice, once for circleRepository and once here; the component's
    // circle provider is not cached, so each call reaches the factory again and the two fields
    // need not hold the same object.
    instance.altCircleRepository = circleRepositoryProvider.get();
    instance.sharePolicy = sharePolicyProvider.get();
  }

  public static MembersInjector<PersonalCenterPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<UpLoadRepository> upLoadRepositoryProvider, Provider<BaseCircleRepository> circleRepositoryProvider, Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider, Provider<CommentRepository> commentRepositoryProvider, Provider<SharePolicy> sharePolicyProvider) {  
      return new PersonalCenterPresenter_MembersInjector(applicationProvider, dynamicRepositoryProvider, upLoadRepositoryProvider, circleRepositoryProvider, sendDynamicDataBeanProvider, commentRepositoryProvider, sharePolicyProvider);
  }

  /**
   * Like injectMembers, these helpers call get() once and assign, but they skip the null check on
   * instance, so a null presenter surfaces as a NullPointerException on the assignment.
   */
  public static void injectUpLoadRepository(PersonalCenterPresenter instance, Provider<UpLoadRepository> upLoadRepositoryProvider) {  
    instance.upLoadRepository = upLoadRepositoryProvider.get();
  }

  public static void injectCircleRepository(PersonalCenterPresenter instance, Provider<BaseCircleRepository> circleRepositoryProvider) {  
    instance.circleRepository = circleRepositoryProvider.get();
  }

  public static void injectSendDynamicDataBean(PersonalCenterPresenter instance, Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider) {  
    instance.sendDynamicDataBeanV2GreenDao = sendDynamicDataBeanProvider.get();
  }

  public static void injectCommentRepository(PersonalCenterPresenter instance, Provider<CommentRepository> commentRepositoryProvider) {  
    instance.commentRepository = commentRepositoryProvider.get();
  }

  /**
   * Fills altCircleRepository from a circle provider of the same type that injectCircleRepository
   * uses; calling both makes two separate get() calls.
   */
  public static void injectAltCircleRepository(PersonalCenterPresenter instance, Provider<BaseCircleRepository> circleRepositoryProvider) {  
    instance.altCircleRepository = circleRepositoryProvider.get();
  }
}
