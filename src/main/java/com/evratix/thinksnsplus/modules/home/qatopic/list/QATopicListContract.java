/*
 * Splits the home tab's Q&A topic list between a view that names the topics its header adverts
 * point to and a presenter that loads the topics and reads the header adverts.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

import java.util.List;

/**
 * The Q&A topic list of the home tab, with the adverts of its header.
 */
public interface QATopicListContract {

    interface View extends ITSListView<QATopicListBean, Presenter> {
        /** The ids of the topics the header's adverts link to ("theme:id"). */
        List<Long> getAdvertIds();

        /** The names of the topics the header's adverts link to by name. */
        List<String> getAdvertNames();
    }

    /**
     * Loading and paging come from ITSListPresenter, and only the header adverts are added here.
     */
    interface Presenter extends ITSListPresenter<QATopicListBean> {
        /** The adverts of the list's header, from the local advert cache. */
        List<RealAdvertListBean> getQATopicHeadAdvert();
    }
}
