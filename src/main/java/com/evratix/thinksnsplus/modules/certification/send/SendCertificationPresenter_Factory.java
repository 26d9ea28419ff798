/*
 * Creates a presenter by first constructing it with the view from viewProvider, then running the
 * members injector to fill its fields, and returns that injected instance. In the component this
 * factory sits behind DoubleCheck, so it normally runs once per component.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendCertificationPresenter_Factory implements Factory<SendCertificationPresenter> {
  private final MembersInjector<SendCertificationPresenter> membersInjector;

  private final Provider<SendCertificationContract.View> viewProvider;

  public SendCertificationPresenter_Factory(
      MembersInjector<SendCertificationPresenter> membersInjector,
      Provider<SendCertificationContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public SendCertificationPresenter get() {
    // Construction happens before injection, so the injected fields, such as upLoadRepository, are
    // still null inside the presenter's constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new SendCertificationPresenter(viewProvider.get()));
  }

  public static Factory<SendCertificationPresenter> create(
      MembersInjector<SendCertificationPresenter> membersInjector,
      Provider<SendCertificationContract.View> viewProvider) {
    return new SendCertificationPresenter_Factory(membersInjector, viewProvider);
  }
}
