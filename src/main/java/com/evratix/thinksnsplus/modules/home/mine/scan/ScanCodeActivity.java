/*
 * Hosts the scan page and wires its presenter through ScanCodeComponent, with app-wide objects
 * from AppComponent and the container fragment as the view.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Scans a QR code.
 */
public class ScanCodeActivity extends TSActivity<ScanCodePresenter, ScanCodeFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ScanCodeActivity.class));
    }

    @Override
    public void componentInject() {
        // inject(this) sets the activity's presenter. The module wraps mContanierFragment, so that
        // fragment has to exist when this runs.
        DaggerScanCodeComponent
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new ScanCodePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public ScanCodeFragment getFragment() {
        return new ScanCodeFragment();
    }
}
