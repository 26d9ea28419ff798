/*
 * Fills the dependencies of a StickTopPresenter that already exists and does not create it. Each
 * provider is passed in through create or the constructor and kept for the injector's lifetime.
 * injectMembers first sets the fields owned by the presenter's base classes, by delegating to
 * their injectors, and then assigns this class's own three fields. The static inject helpers each
 * set one of those three fields by themselves.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.StickTopRepsotory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickTopPresenter_MembersInjector implements MembersInjector<StickTopPresenter> {
  /**
   * Supplies the Application handed to the base presenter injector; none of these providers is
   * null-checked here, so a null provider fails only when injectMembers uses it.
   */
  public final Provider<Application> application;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<CommentRepository> commentRepositoryProvider;

  public final Provider<StickTopRepsotory> stickTopRepositoryProvider;

  public final Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanProvider;

  public StickTopPresenter_MembersInjector(Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<StickTopRepsotory> stickTopRepositoryProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanProvider) {
    this.application = application;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.stickTopRepositoryProvider = stickTopRepositoryProvider;
    this.dynamicCommentBeanProvider = dynamicCommentBeanProvider;
  }

  public static MembersInjector<StickTopPresenter> create(Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<StickTopRepsotory> stickTopRepositoryProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanProvider) {
    return new StickTopPresenter_MembersInjector(
        application, baseDynamicRepositoryProvider,
        commentRepositoryProvider, stickTopRepositoryProvider,
        dynamicCommentBeanProvider);
  }

  @Override
  public void injectMembers(StickTopPresenter instance) {
    // Rejects a null target up front, so the failure names the cause instead of surfacing as an
    // NPE in the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before this class's fields, in the same order as the class
    // hierarchy, with the application set ahead of the base class's method injection.
    BasePresenter_MembersInjector.injectApplication(instance, application);
    BasePresenter_MembersInjector.injectMethods(instance);
    // Delegates the repository field declared in the intermediate base class, so this injector
    // never writes that field directly.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(
    instance, baseDynamicRepositoryProvider);
    // Each of these three lines calls get() once per injection, so whether two presenters share a
    // repository or DAO instance depends on how the supplied provider is scoped.
    instance.commentRepository = commentRepositoryProvider.get();
    instance.stickTopRepository = stickTopRepositoryProvider.get();
    instance.dynamicCommentBeanGreenDao = dynamicCommentBeanProvider.get();
  }

  /**
   * Static per-field setters perform the same assignment as the matching line in injectMembers and
   * allow one field to be filled without touching the others.
   */
  public static void injectCommentRepository(StickTopPresenter instance,
      Provider<CommentRepository> commentRepositoryProvider) {
    instance.commentRepository = commentRepositoryProvider.get();
  }

  public static void injectStickTopRepository(StickTopPresenter instance,
      Provider<StickTopRepsotory> stickTopRepositoryProvider) {
    instance.stickTopRepository = stickTopRepositoryProvider.get();
  }

  public static void injectDynamicCommentBean(StickTopPresenter instance,
      Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanProvider) {
    instance.dynamicCommentBeanGreenDao = dynamicCommentBeanProvider.get();
  }
}
