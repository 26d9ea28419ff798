/*
 * Points the shared recharge flow at the wallet endpoints of BillRepository and refreshes the
 * wallet balance by fetching the current user again. RechargeFragment is its view, and
 * DaggerRechargeComponent creates it with that fragment and fills the injected fields.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.RechargeOrderBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.modules.wallet.WalletUsers;


import javax.inject.Inject;

import rx.Observable;

/**
 * Wallet recharge: the order is made on the server, then paid; the money comes when the server
 * has the payment.
 */
public class RechargePresenter extends RechargeOrderPresenter<RechargeContract.View> implements RechargeContract.Presenter {
    @Inject
    public BackgroundRequestTaskBeanGreenDaoImpl backgroundRequestTaskBeanGreenDao;
    @Inject
    public BillRepository billRepository;

    @Inject
    public RechargePresenter(RechargeContract.View rootView) {
        super(rootView);
    }

    @Override
    protected Observable<RechargeOrderBean> createOrder(long amountFen, String payType) {
        return billRepository.createWalletRecharge(amountFen, payType);
    }

    @Override
    protected Observable<RechargeOrderBean> getOrder(long orderId) {
        return billRepository.getWalletRecharge(orderId);
    }

    @Override
    public void updateBalance() {
        addSubscription(getUserInfoRepository().getCurrentLoginUserInfo()
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean user) {
                        // keep runs first so that walletBalance() reads the fetched user. The
                        // value is in fen, which is what RechargeFragment.updateBalance expects.
                        WalletUsers.keep(user);
                        mRootView.updateBalance(WalletUsers.walletBalance());
                    }
                }));
    }
}
