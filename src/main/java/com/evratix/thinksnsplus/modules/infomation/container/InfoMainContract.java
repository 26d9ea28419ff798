/*
 * Pairs the news page's view, which turns a list of categories into tabs, with a presenter whose
 * getInfoType fetches them.
 */
package com.evratix.thinksnsplus.modules.infomation.container;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.info.InfoTypeCatesBean;

import java.util.List;

/**
 * The news page: its category tabs.
 */
public interface InfoMainContract {

    interface InfoContainerView extends IBaseView<Presenter> {
        /** The categories came from the server: one tab each. */
        void setInfoType(List<InfoTypeCatesBean> data);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The answer comes back through setInfoType rather than as a return value.
         */
        void getInfoType();
    }
}
