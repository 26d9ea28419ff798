/*
 * Injects a NewMsgTipSettingActivity by handing its presenter provider to the base activity
 * injector's injectPresenter, so the presenter is set through the base class rather than through a
 * field declared here.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMsgTipSettingActivity_MembersInjector
    implements MembersInjector<NewMsgTipSettingActivity> {
  public final Provider<NewMsgTipSettingPresenter> mPresenterProvider;

  public NewMsgTipSettingActivity_MembersInjector(
      Provider<NewMsgTipSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewMsgTipSettingActivity instance) {
    // A null activity is rejected before the provider is touched, so no presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, mPresenterProvider);
  }

  public static MembersInjector<NewMsgTipSettingActivity> create(
      Provider<NewMsgTipSettingPresenter> mPresenterProvider) {
    return new NewMsgTipSettingActivity_MembersInjector(mPresenterProvider);
  }
}
