package com.evratix.thinksnsplus.modules.guide;

import android.app.Activity;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;

import java.util.List;

/**
 * The launch screen: shows the boot advert, then routes the user on.
 */
public interface GuideContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Opens {@code cls} (none when null) and closes the guide.
         */
        void startActivity(Class cls);

        Activity getCurrentActivity();

        void initAdvertData(List<RealAdvertListBean> adverts);
    }

    interface Presenter extends IBasePresenter {
        void checkLogin();

        void getBootAdvert();

        void updateFeedTypesData();
    }
}
