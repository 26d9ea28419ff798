/*
 * Fills the qaClient field of an already-built ReportRepository from qaClientProvider.
 * injectMembers rejects a null instance with a descriptive NullPointerException. The static
 * injectQaClient does the same assignment for a caller-supplied provider.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.QAClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportRepository_MembersInjector
    implements MembersInjector<ReportRepository> {
  public final Provider<QAClient> qaClientProvider;

  public ReportRepository_MembersInjector(Provider<QAClient> qaClientProvider) {
    this.qaClientProvider = qaClientProvider;
  }

  public static MembersInjector<ReportRepository> create(
      Provider<QAClient> qaClientProvider) {
    return new ReportRepository_MembersInjector(qaClientProvider);
  }

  @Override
  public void injectMembers(ReportRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether repositories share one QAClient depends on how
    // that provider is scoped.
    instance.qaClient = qaClientProvider.get();
  }

  public static void injectQaClient(
      ReportRepository instance, Provider<QAClient> qaClientProvider) {
    // There is no null check here, so a null instance fails on the field write without the
    // descriptive message.
    instance.qaClient = qaClientProvider.get();
  }
}
