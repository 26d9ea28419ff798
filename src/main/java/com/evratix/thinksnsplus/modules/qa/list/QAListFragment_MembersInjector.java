/*
 * Sets a QAListFragment's mQAListPresenter field straight from the presenter provider; with the
 * component's DoubleCheck provider, every fragment injected by one component gets the same
 * presenter.
 */
package com.evratix.thinksnsplus.modules.qa.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QAListFragment_MembersInjector implements MembersInjector<QAListFragment> {
  public final Provider<QAListPresenter> presenterProvider;

  public QAListFragment_MembersInjector(Provider<QAListPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QAListFragment> create(
      Provider<QAListPresenter> presenterProvider) {
    return new QAListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QAListFragment instance) {  
    // Null is rejected before the provider is called, so no presenter is built for a null
    // fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mQAListPresenter = presenterProvider.get();
  }
}
