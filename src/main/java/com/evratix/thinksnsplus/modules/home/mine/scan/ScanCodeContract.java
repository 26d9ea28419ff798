/*
 * Declares nothing beyond the base view and presenter; the page handles scanning and the result on
 * its own.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * The scan screen: it reads a QR code and opens what the code holds.
 */
public interface ScanCodeContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
