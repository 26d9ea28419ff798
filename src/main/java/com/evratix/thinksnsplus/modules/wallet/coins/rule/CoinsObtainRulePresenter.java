/*
 * Drives the coin-earning screen: it loads the task list, performs a daily check-in and fetches
 * the check-in status, pushing each result to the contract's View. Every request goes through the
 * dynamic repository, and its Subscription is passed to addSubscription. A successful check-in
 * also updates the stored user's balance and the application-wide score, so other screens see the
 * new sum. getCurrenUserInfo reads the cached user and falls back to a default profile.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.config.DefaultUserInfoConfig;
import com.evratix.thinksnsplus.data.beans.CheckInBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.CydatraTaskBean;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class CoinsObtainRulePresenter extends AppBasePresenter<CoinsObtainRuleContract.View> implements CoinsObtainRuleContract.Persenter {

    @Inject
    public CoinsObtainRulePresenter(CoinsObtainRuleContract.View rootView) {
        super(rootView);
    }

    @Override
    public void refreshData() {
        // showBottomView is called on success, failure and exception alike, so the bottom area
        // appears whatever the request's outcome.
        Subscription subscription = getBaseDynamicRepository().getTaskList().subscribe(new BaseSubscribeForV2<List<CydatraTaskBean>>() {
            @Override
            public void onSuccess(List<CydatraTaskBean> data) {
                mRootView.updateDate(data, true);
                mRootView.showBottomView();
            }

            @Override
            public void onFailure(String message, int code) {
                // The base handler runs first, and then the message is also shown on the View.
                super.onFailure(message, code);
                mRootView.showMessage(message);
                mRootView.showBottomView();
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                mRootView.showMessage(throwable.getMessage());
                mRootView.showBottomView();
            }
        });

        addSubscription(subscription);

    }

    @Override
    public void checkin() {
        Subscription subscription = getBaseDynamicRepository().checkIn().subscribe(new BaseSubscribeForV2<CheckInBean>() {
            @Override
            public void onSuccess(CheckInBean data) {
                // 更新余额
                UserInfoBean mUserInfoBean = getUserInfoBeanGreenDao().getUserInfoById(String.valueOf(AppApplication.getMyUserId()));
                // Skips the local update when the user is not stored or has no currency record;
                // the view's balance then stays as it was. Example: a stored sum of 100 and
                // get_integral 5 give 105, which is saved and shown.
                if (mUserInfoBean != null && mUserInfoBean.getCurrency() != null) {
                    mUserInfoBean.getCurrency().setSum(mUserInfoBean.getCurrency().getSum() + data.getGet_integral());
                    getUserInfoBeanGreenDao().insertOrReplace(mUserInfoBean);
                    mRootView.updateUserBalance(mUserInfoBean.getCurrency().getSum());
                }
                // the account's user too, where the order screens read the balance (unless it is
                // the cached user just changed)
                AppApplication.updateUserScore(mUserInfoBean == AppApplication.getmCurrentLoginAuth().getUser() ? 0 : data.getGet_integral());
                // Runs after the balance update, so the view is told of success once the new
                // balance is already set.
                mRootView.checkinSuccess(data);
            }

            @Override
            public void onFailure(String message, int code) {
                mRootView.showMessage(message);
            }

            @Override
            public void onException(Throwable throwable) {
                // Unlike refreshData, exceptions here go to the presenter's handleException rather
                // than straight to showMessage.
                CoinsObtainRulePresenter.this.handleException(throwable);
            }
        });

        addSubscription(subscription);

    }

    @Override
    public void getCheckInInfo() {
        // Fetches the check-in info first and then asks whether the user has already checked in,
        // merging that flag into the first response. An error in either request reaches the
        // failure or exception callback, and updateCheckInInfo is not called.
        Subscription subscription = getBaseDynamicRepository().getCheckInInfo().flatMap(response ->
                getBaseDynamicRepository().checkIsCheckedIn().map(checkInBean -> copyIsSign(response, checkInBean))
                )
                .subscribe(new BaseSubscribeForV2<CheckInBean>() {
                    @Override
                    public void onSuccess(CheckInBean data) {
                        mRootView.updateCheckInInfo(data);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Only the base handling runs, so the View shows no message of its own for
                        // a failed status load.
                        super.onFailure(message, code);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                    }
                });

        addSubscription(subscription);
    }

    /**
     * Mutates and returns the first bean, copying only the is_sign flag from the second.
     */
    private CheckInBean copyIsSign(CheckInBean checkInBean, CheckInBean data) {
        checkInBean.setIs_sign(data.isIs_sign());
        return checkInBean;
    }

    @Override
    public UserInfoBean getCurrenUserInfo() {
        // Looks the user up in the local cache by the current user id.
        UserInfoBean mUserInfoBean = getUserInfoBeanGreenDao().getSingleDataFromCache(AppApplication.getMyUserId());
        // 缓存中没有用户信息时，使用默认的 userinfo
        if (mUserInfoBean == null) {
            mUserInfoBean = DefaultUserInfoConfig.getDefaultUserInfo(mContext, AppApplication.getMyUserId());
        }
        return mUserInfoBean;
    }
}
