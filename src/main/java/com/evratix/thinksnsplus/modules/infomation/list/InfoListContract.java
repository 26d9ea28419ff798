/*
 * Divides a news list between a view that tells its type through getInfoType and a presenter that
 * loads the list and supplies the banner's adverts.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.info.InfoListDataBean;

import java.util.List;

/**
 * A list of news: of one category, all, or the user's collections (the page's type).
 */
public interface InfoListContract {

    interface View extends ITSListView<InfoListDataBean, Presenter> {
        /** A category id, 0 for all, or InfoRepository.TYPE_COLLECT. */
        long getInfoType();
    }

    interface Presenter extends ITSListPresenter<InfoListDataBean> {
        /** The adverts of the news banner, from the advert cache (none: empty). */
        List<RealAdvertListBean> getBannerAdvert();
    }
}
