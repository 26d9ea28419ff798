/*
 * Serves the user's page: paged feeds by user id, the user's profile, the user's circles, and
 * follow or join toggles. Caching is off, so a cache request is answered at once with null and
 * every load goes to the network. Each request is registered with addSubscription and reports back
 * to the view from its subscriber. The two toggles share MessageSubscriber, which turns refusals
 * and failures into error snackbars.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * A user's page: loads the user and the user's feeds, and follows the user or the user's circles.
 */
@FragmentScoped
public class PersonalCenterPresenter extends AppBasePresenter<PersonalCenterContract.View>
        implements PersonalCenterContract.Presenter {
    @Inject
    public UpLoadRepository upLoadRepository;
    @Inject
    public BaseCircleRepository circleRepository;
    @Inject
    public SendDynamicDataBeanV2GreenDaoImpl sendDynamicDataBeanV2GreenDao;
    @Inject
    public CommentRepository commentRepository;
    @Inject
    public BaseCircleRepository altCircleRepository;
    @Inject
    public SharePolicy sharePolicy;

    @Inject
    public PersonalCenterPresenter(PersonalCenterContract.View rootView) {
        super(rootView);
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // The cache request is answered with null straight away, and the real data comes from
        // requestNetData.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Each page is keyed by the view's user id and by maxId, the last held feed's id from
        // getMaxId, and uses the base list's page size.
        addSubscription(getBaseDynamicRepository().getUserDynamicList(mRootView.getUserId(), maxId, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(new BaseSubscribeForV2<List<DynamicDetailBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicDetailBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server refusal passes a null throwable while an exception passes its
                        // own, and both reach the view's list error handling.
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicDetailBean> data, boolean isLoadMore) {
        // Nothing is written locally for the fetched feeds.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void requestUserInfo(long userId) {
        addSubscription(getUserInfoRepository().getSpecifiedUserInfo(userId)
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        // The fetched user is saved locally before the view sees it, and
                        // insertOrReplace overwrites any existing row for that user.
                        getUserInfoBeanGreenDao().insertOrReplace(data);
                        mRootView.setUserInfo(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Refusal and exception end the same way, and the server's message and
                        // code are dropped.
                        mRootView.onLoadUserInfoError();
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onLoadUserInfoError();
                    }
                }));
    }

    @Override
    public void handleFollowUser(UserInfoBean user) {
        addSubscription(getUserInfoRepository().handleFollow(user)
                .subscribe(new MessageSubscriber<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        // The view receives the user exactly as the toggle returned it, carrying
                        // its new follow state.
                        mRootView.onUserFollowStateChanged(data);
                    }
                }));
    }

    @Override
    public void requestUserCircles(long userId) {
        // This subscriber overrides only onSuccess, so a failed circle load leaves the header as
        // it was.
        addSubscription(circleRepository.getUserCircles(userId)
                .subscribe(new BaseSubscribeForV2<List<CircleListBean>>() {
                    @Override
                    protected void onSuccess(List<CircleListBean> data) {
                        mRootView.setUserCircles(data);
                    }
                }));
    }

    @Override
    public void handleCircleFollow(CircleListBean circle) {
        addSubscription(circleRepository.dealCircleJoinOrExit(circle)
                .subscribe(new MessageSubscriber<CircleListBean>() {
                    @Override
                    protected void onSuccess(CircleListBean data) {
                        // The circle returned after the toggle goes to the view, which reads its
                        // has_followed to choose the message.
                        mRootView.onCircleFollowStateChanged(data);
                    }
                }));
    }

    /**
     * A refusal shows the server's message, no answer the network one.
     */
    private abstract class MessageSubscriber<T> extends BaseSubscribeForV2<T> {
        @Override
        protected void onFailure(String message, int code) {
            // The server's message is shown exactly as given.
            mRootView.showSnackErrorMessage(message);
        }

        @Override
        protected void onException(Throwable throwable) {
            // Every throwable, whatever its cause, shows the same network error text from
            // resources.
            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
        }
    }
}
