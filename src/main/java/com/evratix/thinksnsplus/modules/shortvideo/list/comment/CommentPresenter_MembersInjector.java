/*
 * Fills the injected fields of a CommentPresenter that already exists. The application and the
 * base dynamic repository are set through the helpers of the presenter's base classes, and the
 * comment repository is assigned straight to the field. Each call asks every provider again, so
 * what the presenter receives depends on how those providers scope their objects.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentPresenter_MembersInjector implements MembersInjector<CommentPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> repositoryProvider;

  public final Provider<CommentRepository> commentRepositoryProvider;

  public CommentPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  public static MembersInjector<CommentPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider) {
    return new CommentPresenter_MembersInjector(applicationProvider, repositoryProvider, commentRepositoryProvider);
  }

  @Override
  public void injectMembers(CommentPresenter instance) {
    // A null presenter fails here at once, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The steps follow the class hierarchy: the BasePresenter steps run first, then the
    // AppBasePresenter step, then the CommentPresenter field.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    // mCommentRepository must stay non-private for this assignment from another class to compile.
    instance.mCommentRepository = commentRepositoryProvider.get();
  }
}
