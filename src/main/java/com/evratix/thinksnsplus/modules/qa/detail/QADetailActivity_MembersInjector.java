/*
 * Gives a QADetailActivity its presenter by passing the activity and the presenter provider to
 * BaseActivity_MembersInjector.injectPresenter, so the field it sets belongs to the base activity.
 */
package com.evratix.thinksnsplus.modules.qa.detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QADetailActivity_MembersInjector implements MembersInjector<QADetailActivity> {
  public final Provider<QADetailContanerPresenter> presenterProvider;

  public QADetailActivity_MembersInjector(Provider<QADetailContanerPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QADetailActivity> create(
      Provider<QADetailContanerPresenter> presenterProvider) {
    return new QADetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QADetailActivity instance) {  
    // A null activity fails here, before the provider is touched, so no presenter gets built for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
