/*
 * Fills the injected fields of MessageRewardActivity. It holds a provider of the presenter, and on
 * each injectMembers call it hands that provider to the base activity's injector, which sets the
 * presenter field.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereward;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageRewardActivity_MembersInjector implements MembersInjector<MessageRewardActivity> {
  private final Provider<MessageRewardPresenter> mPresenterProvider;

  public MessageRewardActivity_MembersInjector(Provider<MessageRewardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageRewardActivity> create(
      Provider<MessageRewardPresenter> mPresenterProvider) {
    return new MessageRewardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageRewardActivity instance) {
    // A null target fails here with a NullPointerException instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, mPresenterProvider);
  }
}
