/*
 * Builds QARepository with its no-argument constructor, then lets the members injector set the
 * lateinit client, so the repository is usable once get() returns. Every call builds a new one.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QARepository_Factory implements Factory<QARepository> {
  private final MembersInjector<QARepository> qARepositoryMembersInjector;

  public QARepository_Factory(MembersInjector<QARepository> qARepositoryMembersInjector) {
    this.qARepositoryMembersInjector = qARepositoryMembersInjector;
  }

  @Override
  public QARepository get() {
    return MembersInjectors.injectMembers(qARepositoryMembersInjector, new QARepository());
  }

  public static Factory<QARepository> create(MembersInjector<QARepository> qARepositoryMembersInjector) {
    return new QARepository_Factory(qARepositoryMembersInjector);
  }
}
