/*
 * Pages a circle's members from the server into the list view and sends changes to their right to
 * post. requestNetData builds the member-type filter and the offset from the view's state. The
 * list is never cached, so cache requests answer with null and nothing is stored. setPubPermission
 * collects user ids from the view's changed members and reports the result back to the view.
 */
package com.evratix.thinksnsplus.modules.circle.edit.allow_members;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads a circle's members with their right to post, and changes that right.
 */
public class AllowMembersPresenter extends AppBasePresenter<AllowMembersContract.View>
        implements AllowMembersContract.Presenter {
    private final BaseCircleRepository mBaseCircleRepository;

    @Inject
    public AllowMembersPresenter(AllowMembersContract.View rootView, BaseCircleRepository baseCircleRepository) {
        super(rootView);
        mBaseCircleRepository = baseCircleRepository;
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The type filter follows the view's flags: both give "founder,member", only needFounder
        // gives "founder", and neither gives an empty string.
        List<String> types = new ArrayList<>();
        if (mRootView.needFounder()) {
            types.add("founder");
        }
        if (mRootView.needMember()) {
            types.add("member");
        }
        // Paging is by offset, and maxId is ignored. For example, with 20 rows shown a load-more
        // asks from offset 20, while a refresh starts at 0.
        int offset = isLoadMore ? mRootView.getListDatas().size() : 0;
        addSubscription(mBaseCircleRepository.getCircleMembers(mRootView.getCIrcleId(), TSListFragment.DEFAULT_PAGE_SIZE, offset,
                android.text.TextUtils.join(",", types), mRootView.getSearchContent())
                .subscribe(new BaseSubscribeForV2<List<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(List<UserInfoBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server-side failure carries no throwable, so null is passed and the
                        // message is dropped.
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // With the cache off there is nothing to read, so the view gets null.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void setPubPermission(long circleId, int permission) {
        // Only changed members whose can_pub already equals the requested permission are sent. For
        // example, with permission 1, changed members with can_pub 1 and 0 give just the first
        // one's id. An empty list is still sent.
        List<Long> userIds = new ArrayList<>();
        for (UserInfoBean user : mRootView.getChangedMembers()) {
            if (user.getCan_pub() == permission) {
                userIds.add(user.getUser_id());
            }
        }
        addSubscription(mBaseCircleRepository.setCirclePubPermission(circleId, userIds, permission)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.setPermissionSuccess();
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
}
