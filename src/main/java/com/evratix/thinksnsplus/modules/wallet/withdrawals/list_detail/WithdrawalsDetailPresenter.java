/*
 * Presenter for the withdrawal detail list: it fetches pages from BillRepository, stores them
 * through the local DAO and reads that cache back, reporting each outcome to the view passed in at
 * construction. The two injected fields are set after the constructor runs, so they are null
 * inside it.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;
import com.evratix.thinksnsplus.data.source.local.WithdrawalsListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class WithdrawalsDetailPresenter extends AppBasePresenter<WithdrawalsDetailConstract.View>
        implements WithdrawalsDetailConstract.Presenter {

    @Inject
    public WithdrawalsListBeanGreenDaoImpl withdrawalsListBeanGreenDaoImpl;
    @Inject
    public BillRepository billRepository;


    @Inject
    public WithdrawalsDetailPresenter(WithdrawalsDetailConstract.View rootView) {
        super(rootView);
    }

    /**
     * The whole list is saved whatever isLoadMore says, and the method reports success
     * unconditionally.
     */
    @Override
    public boolean insertOrUpdateData(@NotNull List<WithdrawalsListBean> data, boolean isLoadMore) {
        withdrawalsListBeanGreenDaoImpl.saveMultiData(data);
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    /**
     * max_id is ignored; the view always gets the full cached set.
     */
    @Override
    public void requestCacheData(Long max_id, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(withdrawalsListBeanGreenDaoImpl.getMultiDataFromCache(), isLoadMore);
    }

    /**
     * maxId is narrowed with intValue, so a null id throws and a value beyond int range wraps, for
     * example 4294967297 becomes 1.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        addSubscription(billRepository.getWithdrawListDetail(maxId.intValue())
                .subscribe(new BaseSubscribeForV2<List<WithdrawalsListBean>>() {
                    @Override
                    public void onSuccess(List<WithdrawalsListBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    // Server-side failures only show the message; onResponseError is reached only
                    // from onException.
                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }
}
