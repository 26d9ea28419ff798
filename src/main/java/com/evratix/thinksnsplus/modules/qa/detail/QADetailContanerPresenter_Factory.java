/*
 * Builds a QADetailContanerPresenter in two steps: construct it with the view from viewProvider,
 * then apply membersInjector to fill its fields. MembersInjectors.injectMembers returns the same
 * instance it was given. Each get makes a new presenter; sharing comes only from the DoubleCheck
 * wrapper the component adds.
 */
package com.evratix.thinksnsplus.modules.qa.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QADetailContanerPresenter_Factory implements Factory<QADetailContanerPresenter> {
  public final MembersInjector<QADetailContanerPresenter> membersInjector;

  public final Provider<QADetailContanerContract.View> viewProvider;

  public QADetailContanerPresenter_Factory(
      MembersInjector<QADetailContanerPresenter> membersInjector,
      Provider<QADetailContanerContract.View> viewProvider) {  
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public QADetailContanerPresenter get() {  
    // The constructor runs before any injected field is set, so code in the presenter's
    // constructor sees the view but not the Application, repositories or DAO.
    return MembersInjectors.injectMembers(
        membersInjector, new QADetailContanerPresenter(viewProvider.get()));
  }

  public static Factory<QADetailContanerPresenter> create(
      MembersInjector<QADetailContanerPresenter> membersInjector,
      Provider<QADetailContanerContract.View> viewProvider) {  
    return new QADetailContanerPresenter_Factory(membersInjector, viewProvider);
  }
}
