/*
 * Loads one circle and its side data for the circle detail view, and carries out the view's
 * actions. requestCircle is the hub. Each success redraws the card and then starts three separate
 * requests, for the new joiners, the reward list and the feeds. Join, leave and blacklist
 * successes call requestCircle again, so one action refreshes everything. Every request goes
 * through addSubscription and every reply goes to mRootView; the three side requests handle only
 * success. Sharing goes through a WeChat share policy, with this presenter as its callback.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.share.ShareContent;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleNewJoinerTipBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import java.util.List;

import javax.inject.Inject;

public class CircleDetailPresenter extends AppBasePresenter<CircleDetailContract.View>
        implements CircleDetailContract.Presenter, OnShareCallbackListener {
    private final SendDynamicDataBeanV2GreenDaoImpl mSendDynamicDataBeanV2GreenDao;
    private final BaseCircleRepository mBaseCircleRepository;
    private final BaseRewardRepository mBaseRewardRepository;
    private final CommentRepository mCommentRepository;

    @Inject
    public CircleDetailPresenter(CircleDetailContract.View rootView, SendDynamicDataBeanV2GreenDaoImpl sendDynamicDataBeanV2GreenDao,
                                 BaseCircleRepository baseCircleRepository, BaseRewardRepository baseRewardRepository,
                                 CommentRepository commentRepository) {
        super(rootView);
        mSendDynamicDataBeanV2GreenDao = sendDynamicDataBeanV2GreenDao;
        mBaseCircleRepository = baseCircleRepository;
        mBaseRewardRepository = baseRewardRepository;
        mCommentRepository = commentRepository;
    }

    @Override
    public void requestCircle() {
        // The id is read from the view on each call, so reloads always follow the fragment's
        // arguments.
        addSubscription(mBaseCircleRepository.getCircleDetail(mRootView.getCircleId())
                .subscribe(new BaseSubscribeForV2<CircleListBean>() {
                    @Override
                    protected void onSuccess(CircleListBean data) {
                        mRootView.showCircle(data);
                        // These three start only after the card has loaded and do not wait for
                        // each other, so their replies can arrive in any order.
                        requestNewJoiners();
                        requestRewards();
                        requestFeeds();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        handleException(throwable);
                    }
                }));
    }

    private void requestNewJoiners() {
        addSubscription(mBaseCircleRepository.getCircleNewJoiners(mRootView.getCircleId())
                .subscribe(new BaseSubscribeForV2<List<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(List<UserInfoBean> data) {
                        // The tip is built here from the list. Three joiners give count 3 and name
                        // the first one; an empty list gives count 0 and no user, which hides the
                        // section in the view.
                        CircleNewJoinerTipBean tip = new CircleNewJoinerTipBean();
                        tip.setCount(data.size());
                        tip.setUser(data.isEmpty() ? null : data.get(0));
                        mRootView.showNewJoiners(data, tip);
                    }
                }));
    }

    /**
     * Number of tippers asked for in the single reward request.
     */
    private static final int REWARD_USERS = 5;

    private void requestRewards() {
        addSubscription(mBaseRewardRepository.rewardCircleList(mRootView.getCircleId(), REWARD_USERS, 0)
                .subscribe(new BaseSubscribeForV2<List<RewardsListBean>>() {
                    @Override
                    protected void onSuccess(List<RewardsListBean> data) {
                        mRootView.showRewards(data);
                    }
                }));
    }

    private void requestFeeds() {
        addSubscription(mBaseCircleRepository.getCircleFeeds(mRootView.getCircleId())
                .subscribe(new BaseSubscribeForV2<List<DynamicDetailBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicDetailBean> data) {
                        mRootView.showFeeds(data);
                    }
                }));
    }

    @Override
    public void joinOrExitCircle(CircleListBean circle) {
        // When handleTouristControl returns true, the request is never sent.
        if (handleTouristControl()) {
            return;
        }
        addSubscription(mBaseCircleRepository.dealCircleJoinOrExit(circle)
                .subscribe(new BaseSubscribeForV2<CircleListBean>() {
                    @Override
                    protected void onSuccess(CircleListBean data) {
                        // The message follows the state the server returns: followed means the
                        // user has just joined, otherwise they have just left.
                        mRootView.showSnackSuccessMessage(mContext.getString(data.getHas_followed() ? R.string.circle_join_success : R.string.circle_exit_success));
                        // Reloads the card and its lists so the counts and the button label match
                        // the new state.
                        requestCircle();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        handleException(throwable);
                    }
                }));
    }

    @Override
    public void shareCircle(android.app.Activity activity, CircleListBean circle) {
        // The share carries the circle's name, description and id; no image is set.
        ShareContent content = new ShareContent();
        content.setTitle(circle.getName());
        content.setContent(circle.getDesc());
        content.setResourceId(circle.getId());
        // A new share policy is made per call; the outcome comes back through the
        // OnShareCallbackListener methods below.
        UmengSharePolicyImpl sharePolicy = new UmengSharePolicyImpl(mContext);
        sharePolicy.setShareContent(content);
        sharePolicy.shareWechat(activity, this);
    }

    @Override
    public void addBlackList(UserInfoBean user, TSUerPerMissonUtil.TaskListener listener) {
        // The blacklist uses the view's circle id, not a circle passed in, together with the
        // user's id.
        addSubscription(mBaseCircleRepository.addCircleBlackList(mRootView.getCircleId(), user.getUser_id())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The listener hears first, then the whole screen reloads.
                        listener.onSuccess(data);
                        requestCircle();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        listener.onFailure(message, code);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Exceptions bypass the listener and go to the shared handler, so the
                        // listener hears only success and failure.
                        handleException(throwable);
                    }
                }));
    }

    @Override
    public void onStart(Share share) {
    }

    @Override
    public void onSuccess(Share share, Long feedId) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess));
    }

    @Override
    public void onError(Share share, Throwable throwable) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail));
    }

    @Override
    public void onCancel(Share share) {
    }

    @Override
    public void onCustomCallBack(Share share) {
    }
}
