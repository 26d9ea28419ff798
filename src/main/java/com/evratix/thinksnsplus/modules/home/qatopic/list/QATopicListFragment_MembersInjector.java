/*
 * Supplies the injected presenter for QATopicListFragment. injectMembers rejects a null fragment
 * with a NullPointerException and then assigns the presenter field from the provider. The static
 * injectPresenter assigns the field without that null check.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QATopicListFragment_MembersInjector implements MembersInjector<QATopicListFragment> {
  /**
   * A new presenter is requested from this provider on each injection.
   */
  public final Provider<QATopicListPresenter> presenterProvider;

  public QATopicListFragment_MembersInjector(Provider<QATopicListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QATopicListFragment> create(Provider<QATopicListPresenter> presenterProvider) {
    return new QATopicListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QATopicListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(QATopicListFragment instance, Provider<QATopicListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
