/*
 * Assigns a SystemRepository, taken from the provider given at construction, to a
 * PictureTollFragment's systemRepository field. injectMembers checks the target for null first.
 * injectSystemRepository makes the same assignment using a provider passed by the caller.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.picture_toll;

import com.evratix.thinksnsplus.data.source.repository.SystemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureTollFragment_MembersInjector
    implements MembersInjector<PictureTollFragment> {
  public final Provider<SystemRepository> systemRepositoryProvider;

  public PictureTollFragment_MembersInjector(
      Provider<SystemRepository> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  public static MembersInjector<PictureTollFragment> create(
      Provider<SystemRepository> systemRepositoryProvider) {
    return new PictureTollFragment_MembersInjector(systemRepositoryProvider);
  }

  @Override
  public void injectMembers(PictureTollFragment instance) {
    // Fails before the provider is queried, so no repository is requested for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.systemRepository = systemRepositoryProvider.get();
  }

  /**
   * There is no null check on instance here. A null fragment throws on the field write, after the
   * provider has already been called.
   */
  public static void injectSystemRepository(
      PictureTollFragment instance, Provider<SystemRepository> systemRepositoryProvider) {
    instance.systemRepository = systemRepositoryProvider.get();
  }
}
