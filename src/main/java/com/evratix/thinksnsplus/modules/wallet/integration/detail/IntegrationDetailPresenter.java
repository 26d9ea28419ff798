/*
 * Loads points bills for IntegrationDetailListFragment from BillRepository, one page per
 * requestNetData call, filtered by the view's bill action. On success the list goes to
 * onNetResponseSuccess with the same isLoadMore flag. A server failure shows the message and
 * reports an error with no throwable, while an exception is reported with its throwable. The cache
 * hooks do nothing, and insertOrUpdateData stores nothing.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the points bills page by page from the server; nothing is cached.
 */
public class IntegrationDetailPresenter extends AppBasePresenter<IntegrationDetailContract.View>
        implements IntegrationDetailContract.Presenter {
    @Inject
    public BillRepository billRepository;

    @Inject
    public IntegrationDetailPresenter(IntegrationDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // the cursor of a bills page is how many bills the list holds
        addSubscription(billRepository.getIntegrationBills(mRootView.getBillAction(), maxId.intValue())
                .subscribe(new BaseSubscribeForV2<List<RechargeSuccessBean>>() {
                    @Override
                    protected void onSuccess(List<RechargeSuccessBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showMessage(message);
                        // A null throwable marks a refusal from the server, as opposed to an
                        // exception.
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
    }

    @Override
    public boolean insertOrUpdateData(List<RechargeSuccessBean> data, boolean isLoadMore) {
        // Returns true without storing anything.
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
