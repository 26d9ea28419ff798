/*
 * Loads the invited users for the fragment. getInvitedUsers asks the user info repository with 15
 * and 0L and delivers the result on the Android main thread. Each of the three outcome callbacks
 * ends in showInvitedUsers: success passes the data, while failure and exception first show a
 * message and then pass null. The paging and cache hooks required by the contract stay empty,
 * matching the fragment's disabled refresh and load-more.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.InvitedBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class InvitedUsersPresenter extends AppBasePresenter<InvitedUsersContract.View> implements InvitedUsersContract.Presenter {

    @Inject
    public InvitedUsersPresenter(InvitedUsersContract.View view) {
        super(view);
    }

    @Override
    public void getInvitedUsers() {
        // 15 is also the count above which the fragment shows its view-all link.
        int size = 15;

        Subscription subscription = getUserInfoRepository().getInvitedUsers(size, 0L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<InvitedBean>(){
                    @Override
                    public void onSuccess(InvitedBean data) {
                        mRootView.showInvitedUsers(data);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.showMessage(message);
                        mRootView.showInvitedUsers(null);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        throwable.printStackTrace();
                        // Network exceptions show a fixed string rather than the throwable's
                        // message.
                        mRootView.showMessage(mContext.getString(R.string.err_net_not_work));
                        mRootView.showInvitedUsers(null);
                    }
                });
        // Adds the request to the base presenter's subscriptions.
        addSubscription(subscription);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {

    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {

    }
}
