/*
 * Fetches one rank board from the user repository and hands it to the view, with no cache: cache
 * requests always answer null and nothing is stored. The page type the view reports picks the
 * board. For the city board, the logged-in user's city is read from the local user table and sent
 * as the location. On the 24-hours board, if the view has a load listener, that listener hears the
 * outcome before the view's own list callbacks run.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserRankBean;
import com.evratix.thinksnsplus.modules.home.find.circle.CircleRankViewPagerFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a board of the user rank; the city board is the logged-in user's city.
 */
@FragmentScoped
public class UserRankListPresenter extends AppBasePresenter<UserRankListContract.View>
        implements UserRankListContract.Presenter {

    @Inject
    public UserRankListPresenter(UserRankListContract.View rootView) {
        super(rootView);
    }

    @Override
    public boolean isCacheEnabled() {
        // Caching is off, so requestCacheData answers with a null list and insertOrUpdateData
        // never stores anything.
        return false;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A null location sends no city. It stays null off the city board, and also when the
        // user's row is missing from the local table.
        String location = null;
        if (CircleRankViewPagerFragment.TYPE_CITY.equals(mRootView.getPageType())) {
            UserInfoBean me = getUserInfoBeanGreenDao().getUserInfoById(String.valueOf(AppApplication.getMyUserId()));
            if (me != null) {
                location = me.getCity();
            }
        }
        // Worked out once, when the request starts, and captured by all three callbacks. If the
        // view is switched to the 24-hours board later, a request already in flight will not
        // notify the listener.
        boolean first = CircleRankViewPagerFragment.TYPE_24_HOURS.equals(mRootView.getPageType()) && mRootView.getOnloadListener() != null;
        // maxId is not passed on, so a load-more request sends the same page type, location and
        // null as a first load.
        addSubscription(getUserInfoRepository().getUserRank(mRootView.getPageType(), location, null)
                .subscribe(new BaseSubscribeForV2<List<UserRankBean>>() {
                    @Override
                    protected void onSuccess(List<UserRankBean> data) {
                        if (first) {
                            mRootView.getOnloadListener().onDataLoaded();
                        }
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        if (first) {
                            mRootView.getOnloadListener().onDataLoadedFail(message, code);
                        }
                        // A failure the server reports passes a null throwable. Only onException
                        // hands the view a real one.
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (first) {
                            mRootView.getOnloadListener().onDataLoadedException(throwable);
                        }
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public boolean insertOrUpdateData(List<UserRankBean> data, boolean isLoadMore) {
        // Says the data was handled without writing it anywhere, which matches the disabled cache.
        return true;
    }

    /**
     * The visibility hint triggers no loading here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
