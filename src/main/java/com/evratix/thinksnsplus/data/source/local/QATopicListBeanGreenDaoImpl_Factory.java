/*
 * Gives Dagger QATopicListBeanGreenDaoImpl instances. Each get() fetches the Application from
 * contextProvider, constructs the cache and runs the members injector on it before returning it.
 * No instance is reused between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QATopicListBeanGreenDaoImpl_Factory implements Factory<QATopicListBeanGreenDaoImpl> {
  /**
   * Injects the members of each new instance after its constructor has run.
   */
  private final MembersInjector<QATopicListBeanGreenDaoImpl> qATopicListBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public QATopicListBeanGreenDaoImpl_Factory(
      MembersInjector<QATopicListBeanGreenDaoImpl> qATopicListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.qATopicListBeanGreenDaoImplMembersInjector = qATopicListBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public QATopicListBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        qATopicListBeanGreenDaoImplMembersInjector, new QATopicListBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static shortcut for the constructor, taking the same arguments.
   */
  public static Factory<QATopicListBeanGreenDaoImpl> create(
      MembersInjector<QATopicListBeanGreenDaoImpl> qATopicListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new QATopicListBeanGreenDaoImpl_Factory(qATopicListBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
