/*
 * Sets QARepository's lateinit QAClient from a provider. injectMembers refuses a null instance
 * with NullPointerException; the static injectMQAClient makes the same assignment without that
 * check.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.QAClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QARepository_MembersInjector implements MembersInjector<QARepository> {
  private final Provider<QAClient> mQAClientProvider;

  public QARepository_MembersInjector(Provider<QAClient> mQAClientProvider) {
    this.mQAClientProvider = mQAClientProvider;
  }

  public static MembersInjector<QARepository> create(Provider<QAClient> mQAClientProvider) {
    return new QARepository_MembersInjector(mQAClientProvider);
  }

  @Override
  public void injectMembers(QARepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mQAClient = mQAClientProvider.get();
  }

  /**
   * The provider is asked on each call, so sharing depends on how it is scoped.
   */
  public static void injectMQAClient(QARepository instance, Provider<QAClient> mQAClientProvider) {
    instance.mQAClient = mQAClientProvider.get();
  }
}
