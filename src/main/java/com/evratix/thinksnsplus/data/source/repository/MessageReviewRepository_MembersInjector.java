/*
 * Sets MessageReviewRepository's single @Inject field from a provider; the field is
 * package-private, so this same-package class can assign it.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageReviewRepository_MembersInjector
    implements MembersInjector<MessageReviewRepository> {
  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  public MessageReviewRepository_MembersInjector(
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<MessageReviewRepository> create(
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    return new MessageReviewRepository_MembersInjector(mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(MessageReviewRepository instance) {
    // Null is refused up front with NullPointerException. Otherwise the provider is asked on every
    // call, so sharing depends on its scoping.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
