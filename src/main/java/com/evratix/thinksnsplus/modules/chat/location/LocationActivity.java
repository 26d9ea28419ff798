/*
 * Hosts the location screen, shows a new LocationFragment as its content, and builds its own
 * component so it can inject itself.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class LocationActivity extends TSActivity<LocationPresenter, LocationFragment> {
    @Override
    public void componentInject() {
        DaggerLocationComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new LocationPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public LocationFragment getFragment() {
        return new LocationFragment();
    }
}
