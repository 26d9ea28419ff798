/*
 * Fetches a feed and, once it arrives, who tipped it and its first comments, then carries out the
 * bar's actions against the repositories. A successful load writes the feed's like and comment
 * counts to the local tool table before the view draws it. A like is applied to the bean and the
 * view before the request is sent, and undone if the request fails. Buying, adopting and comment
 * changes all end by loading the whole feed again. Sharing sends a screenshot bitmap to WeChat and
 * reports the outcome as snack messages.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.app.Activity;
import android.graphics.Bitmap;

import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.DynamicToolBean;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.share.TSShareContent;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads a feed, who tipped it and its newest comments, and does what the detail's bar asks. The
 * like shows at once and is taken back when the server refuses it; the feed's counts and like are
 * kept in the local tool cache.
 */
@FragmentScoped
public class DynamicDetailPresenter extends AppBasePresenter<DynamicDetailContract.View> implements DynamicDetailContract.Presenter,
        OnShareCallbackListener {
    /**
     * Repositories and local tables arrive through these public fields after construction.
     */
    @Inject
    public BaseCircleRepository mCircleRepository;
    @Inject
    public DynamicToolBeanGreenDaoImpl mDynamicToolBeanGreenDao;
    @Inject
    public FollowFansBeanGreenDaoImpl mFollowFansBeanGreenDao;
    @Inject
    public DynamicCommentBeanGreenDaoImpl mDynamicCommentBeanGreenDao;
    @Inject
    public DynamicDetailBeanGreenDaoImpl mDynamicDetailBeanGreenDao;
    @Inject
    public BaseRewardRepository mRewardRepository;
    @Inject
    public SharePolicy mSharePolicy;
    @Inject
    public CommentRepository mCommentRepository;
    /**
     * DynamicDetailActivity also assigns this field directly after injection.
     */
    @Inject
    public QARepository mQARepository;

    @Inject
    public DynamicDetailPresenter(DynamicDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getDynamicDetail(long feedId) {
        // The follow-up tip and comment loads use the feedId argument, not the returned bean's id.
        addSubscription(mRepository.getDynamicDetail(feedId)
                .subscribe(new BaseSubscribeForV2<DynamicDetailBean>() {
                    @Override
                    protected void onSuccess(DynamicDetailBean data) {
                        // The tool table is written before the view draws. Tips and comments are
                        // requested only once the feed itself has loaded, so a failed feed load
                        // leaves them untouched.
                        saveTool(data);
                        mRootView.setDynamic(data);
                        getRewards(feedId);
                        getComments(feedId);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    private void getRewards(long feedId) {
        // Requests the first 10 tips (DEFAULT_REWARD_SIZE) with null for the other three
        // parameters; only success is handled here.
        addSubscription(mRewardRepository.rewardDynamicList(feedId, DEFAULT_REWARD_SIZE, null, null, null)
                .subscribe(new BaseSubscribeForV2<List<RewardsListBean>>() {
                    @Override
                    protected void onSuccess(List<RewardsListBean> data) {
                        mRootView.updateRewards(data);
                    }
                }));
    }

    @Override
    public void adoptAnswer(DynamicDetailBean answer) {
        // Needs the answer's QABean; on success the answer is loaded again by its own id, so the
        // adopt button redraws.
        addSubscription(mQARepository.adoptAnswer(answer.getQaBean().getId(), answer.getId())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        getDynamicDetail(answer.getId());
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }
                }));
    }

    private static final int DEFAULT_REWARD_SIZE = 10;

    private void getComments(long feedId) {
        // Offset 0L with DEFAULT_COMMENT_SIZE (20) fetches the first page.
        addSubscription(mCommentRepository.getDynamicComments(feedId, 0L, DEFAULT_COMMENT_SIZE)
                .subscribe(new BaseSubscribeForV2<List<DynamicCommentBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicCommentBean> data) {
                        // Sorted in place with TimeStringSortClass(true) before the view receives
                        // the list.
                        Collections.sort(data, new TimeStringSortClass(true));
                        mRootView.updateComments(data);
                    }
                }));
    }

    private static final int DEFAULT_COMMENT_SIZE = 20;

    private void saveTool(DynamicDetailBean feed) {
        // Replaces any row for this feed id with its like count, comment count and like flag; the
        // 0 and false fill the remaining fields.
        mDynamicToolBeanGreenDao.insertOrReplace(new DynamicToolBean(feed.getId(), feed.getFeed_digg_count(),
                feed.getFeed_comment_count(), 0, feed.isHas_digg(), false));
    }

    @Override
    public void handleLike(DynamicDetailBean dynamicBean) {
        // When handleTouristControl returns true, nothing changes and no request is sent; buying
        // and following follow the same rule.
        if (handleTouristControl()) {
            return;
        }
        // Toggles on the bean itself: with 5 likes and no like, like becomes true and the bean
        // shows 6 and liked before the request. A failure or exception calls setLike with false,
        // and the bean shows 5 again.
        boolean like = !dynamicBean.isHas_digg();
        setLike(dynamicBean, like);
        addSubscription(mRepository.handleLike(like, dynamicBean.getId())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Only a confirmed like is written to the tool table.
                        saveTool(dynamicBean);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        setLike(dynamicBean, !like);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        setLike(dynamicBean, !like);
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    /**
     * Writes the like flag and count to the bean and redraws the bar; it is used both for the
     * immediate change and to undo it.
     */
    private void setLike(DynamicDetailBean dynamicBean, boolean like) {
        dynamicBean.setHas_digg(like);
        // The count never goes below 0, so taking back a like at 0 leaves 0.
        dynamicBean.setFeed_digg_count(Math.max(0, dynamicBean.getFeed_digg_count() + (like ? 1 : -1)));
        mRootView.updateLike(dynamicBean);
    }

    @Override
    public void payNode(DynamicDetailBean dynamicBean, long node) {
        if (handleTouristControl()) {
            return;
        }
        // A loading snack shows when the request is subscribed; success replaces it and reloads
        // the feed, so the bought text or picture appears.
        addSubscription(mRepository.payNode(node)
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.dynamic_paying)))
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.dynamic_pay_success));
                        getDynamicDetail(dynamicBean.getId());
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    @Override
    public void handleFollow(UserInfoBean user) {
        if (handleTouristControl()) {
            return;
        }
        // The view is updated only from the user the server returns; nothing changes before the
        // response arrives.
        addSubscription(getUserInfoRepository().handleFollow(user)
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        mRootView.updateFollow(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    @Override
    public void shareDynamic(Activity activity, Bitmap bitmap) {
        TSShareContent shareContent = new TSShareContent();
        shareContent.setBitmap(bitmap);
        // The share content carries just the bitmap, and this presenter receives the share
        // callbacks.
        mSharePolicy.setShareContent(shareContent);
        mSharePolicy.shareWechat(activity, this);
    }

    /**
     * The start and custom callbacks need no action.
     */
    @Override
    public void onStart(Share share) {
    }

    @Override
    public void onSuccess(Share share, Long feedId) {
        // A completed share also runs the share task hook before the success message appears.
        TSShareContent.doShareTaskWhenShareSuccess(mContext);
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess));
    }

    @Override
    public void onError(Share share, Throwable throwable) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail));
    }

    @Override
    public void onCancel(Share share) {
        mRootView.showSnackWarningMessage(mContext.getString(R.string.share_cancel));
    }

    @Override
    public void onCustomCallBack(Share share) {
    }
}
