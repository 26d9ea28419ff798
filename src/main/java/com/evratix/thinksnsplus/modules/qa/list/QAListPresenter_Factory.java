/*
 * Builds a QAListPresenter by constructing it with the view from viewProvider and then applying
 * membersInjector to the new instance, which is returned. Each get yields a new presenter unless
 * the caller memoizes it, as the list component does with DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.qa.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QAListPresenter_Factory implements Factory<QAListPresenter> {
  public final MembersInjector<QAListPresenter> membersInjector;

  public final Provider<QAListContract.View> viewProvider;

  public QAListPresenter_Factory(
      MembersInjector<QAListPresenter> membersInjector,
      Provider<QAListContract.View> viewProvider) {  
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public QAListPresenter get() {  
    // The view is fetched before construction, and the injected fields are set only afterwards, so
    // the constructor cannot use the Application or repositories.
    return MembersInjectors.injectMembers(
        membersInjector, new QAListPresenter(viewProvider.get()));
  }

  public static Factory<QAListPresenter> create(
      MembersInjector<QAListPresenter> membersInjector,
      Provider<QAListContract.View> viewProvider) {  
    return new QAListPresenter_Factory(membersInjector, viewProvider);
  }
}
