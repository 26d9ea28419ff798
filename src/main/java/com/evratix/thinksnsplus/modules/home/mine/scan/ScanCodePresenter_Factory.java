/*
 * Builds a ScanCodePresenter in two steps: it constructs the presenter with the view from
 * viewProvider, then runs the members injector to set the fields the constructor does not take.
 * Each get() makes a new presenter; reuse comes only from the DoubleCheck wrapper the component
 * puts around this factory.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScanCodePresenter_Factory implements Factory<ScanCodePresenter> {
  public final MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector;

  public final Provider<ScanCodeContract.View> viewProvider;

  public ScanCodePresenter_Factory(
      MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector,
      Provider<ScanCodeContract.View> viewProvider) {
    this.scanCodePresenterMembersInjector = scanCodePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ScanCodePresenter get() {
    // Construction must come first because field injection needs an existing instance. The object
    // returned is the same presenter, with its application and repository already set.
    return MembersInjectors.injectMembers(
        scanCodePresenterMembersInjector, new ScanCodePresenter(viewProvider.get()));
  }

  public static Factory<ScanCodePresenter> create(
      MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector,
      Provider<ScanCodeContract.View> viewProvider) {
    return new ScanCodePresenter_Factory(scanCodePresenterMembersInjector, viewProvider);
  }
}
