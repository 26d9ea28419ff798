/*
 * Feeds a paged list of info items to its view: each request fetches one page of the view's info
 * type from the repository and hands it back with the load-more flag. Banner adverts come from the
 * local advert store instead. Nothing is cached or stored locally, so every page comes from the
 * network.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.info.InfoListDataBean;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** Loads the pages of the list type the page shows. */
public class InfoListPresenter extends AppBasePresenter<InfoListContract.View> implements InfoListContract.Presenter {
    @Inject
    InfoRepository mInfoRepository;
    @Inject
    AllAdvertListBeanGreenDaoImpl mAllAdvertListBeanGreenDao;

    @Inject
    public InfoListPresenter(InfoListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is the paging cursor and is passed through unchanged, and the page size is the
        // list base's default. The type is read from the view at call time, so changing it on the
        // view changes the next request.
        addSubscription(mInfoRepository.getInfoList(mRootView.getInfoType(), maxId, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(new BaseSubscribeForV2<List<InfoListDataBean>>() {
                    @Override
                    protected void onSuccess(List<InfoListDataBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server-side failure reports a null throwable, while onException below
                        // passes the error itself.
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public List<RealAdvertListBean> getBannerAdvert() {
        AllAdverListBean advert = mAllAdvertListBeanGreenDao.getInfoBannerAdvert();
        // Returns an empty list rather than null when no banner advert is stored or the stored one
        // holds no adverts.
        return advert == null || advert.getMRealAdvertListBeen() == null ? new ArrayList<>() : advert.getMRealAdvertListBeen();
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Always answers with an empty list, so the list shows nothing until the network page
        // arrives.
        mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public boolean insertOrUpdateData(List<InfoListDataBean> data, boolean isLoadMore) {
        return false;
    }
}
