/*
 * Fills the field-injected dependencies of BaseFriendsRepository from three providers. It writes
 * straight into the repository's package-private fields, which requires it to sit in the same
 * package. The factory calls injectMembers on each freshly built repository, and create() only
 * bundles the providers.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets three fields on a BaseFriendsRepository: the upload repository, the user-info DAO and the
 * chat-group DAO.
 */
public final class BaseFriendsRepository_MembersInjector
    implements MembersInjector<BaseFriendsRepository> {
  /**
   * Asked on every injectMembers call, so whether repositories share one upload repository depends
   * on this provider's scope, not on this class.
   */
  public final Provider<UpLoadRepository> upLoadRepositoryProvider;

  public final Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider;

  public final Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoProvider;

  public BaseFriendsRepository_MembersInjector(
      Provider<UpLoadRepository> upLoadRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider,
      Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoProvider) {
    // The providers are only stored here; nothing is resolved until injectMembers runs.
    this.upLoadRepositoryProvider = upLoadRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = userInfoBeanGreenDaoProvider;
    this.chatGroupBeanGreenDaoProvider = chatGroupBeanGreenDaoProvider;
  }

  public static MembersInjector<BaseFriendsRepository> create(
      Provider<UpLoadRepository> upLoadRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider,
      Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoProvider) {
    return new BaseFriendsRepository_MembersInjector(
        upLoadRepositoryProvider,
        userInfoBeanGreenDaoProvider,
        chatGroupBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(BaseFriendsRepository instance) {
    // Fails fast on null, so no provider is consulted for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection. The fields are assigned in declaration order,
    // and any provider that throws leaves the later fields unset.
    instance.upLoadRepository = upLoadRepositoryProvider.get();
    instance.userInfoBeanGreenDao = userInfoBeanGreenDaoProvider.get();
    instance.chatGroupBeanGreenDao = chatGroupBeanGreenDaoProvider.get();
  }
}
