/*
 * Contract between the feed list and its presenter. The view supplies the type, the source id and
 * where the list is shown, and the presenter uses these to choose what to load. The presenter
 * reports an adopted answer back to the view by its position.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * A list of feeds of one type (the page's "dynamic_type"), optionally tied to what it belongs to
 * (the page's source id, e.g. a question for its answers).
 */
public interface DynamicContract {

    interface View extends ITSListView<DynamicDetailBean, Presenter> {
        String getDynamicType();

        /**
         * The list fragment returns 0 when its arguments hold no source id.
         */
        long getSourceId();

        /** Where the list is shown (e.g. "from_info_detial": the comments of a news item). */
        String getFromSource();

        /** The answer at this position is now the adopted one. */
        void onAnswerAdopted(int position);
    }

    interface Presenter extends ITSListPresenter<DynamicDetailBean> {
        /** The question's author adopts the answer at this position. */
        void adoptAnswer(int position);
    }
}
