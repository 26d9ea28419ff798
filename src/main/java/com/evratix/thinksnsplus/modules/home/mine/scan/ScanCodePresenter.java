/*
 * Presenter for the scan-code screen that only passes its view up to AppBasePresenter. Its
 * application and repository are set after construction by ScanCodePresenter_MembersInjector.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;

import javax.inject.Inject;

@FragmentScoped
public class ScanCodePresenter extends AppBasePresenter<ScanCodeContract.View>
        implements ScanCodeContract.Presenter {
    @Inject
    public ScanCodePresenter(ScanCodeContract.View rootView) {
        super(rootView);
    }
}
