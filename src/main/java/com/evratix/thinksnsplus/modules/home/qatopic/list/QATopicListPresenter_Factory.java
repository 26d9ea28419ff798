/*
 * Creates presenters in two steps. The constructor receives the view from viewProvider, and then
 * the members injector fills the injected fields: the application, the repository and the topic
 * DAO. The presenter's fields are therefore only usable after get returns.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QATopicListPresenter_Factory implements Factory<QATopicListPresenter> {
  public final MembersInjector<QATopicListPresenter> membersInjector;

  public final Provider<QATopicListContract.View> viewProvider;

  public QATopicListPresenter_Factory(
      MembersInjector<QATopicListPresenter> membersInjector,
      Provider<QATopicListContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public QATopicListPresenter get() {
    // The members are injected after the constructor returns, so the constructor cannot use the
    // DAO or the repository.
    return MembersInjectors.injectMembers(
        membersInjector, new QATopicListPresenter(viewProvider.get()));
  }

  public static Factory<QATopicListPresenter> create(
      MembersInjector<QATopicListPresenter> membersInjector,
      Provider<QATopicListContract.View> viewProvider) {
    return new QATopicListPresenter_Factory(membersInjector, viewProvider);
  }
}
