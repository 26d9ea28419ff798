/*
 * Presenter for the withdrawal screen. withdraw validates the requested amount against local rules
 * and the system-configured minimum, then sends the request through the bill repository. It drives
 * the view's confirm button and snackbar messages across the lifecycle of the request. The
 * repository is supplied by field injection after construction, so withdraw must not run before
 * injection has finished.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import com.evratix.baseproject.config.PayConfig;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.WithdrawResultBean;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import javax.inject.Inject;

import rx.Subscription;

public class WithDrawalsPresenter extends AppBasePresenter<WithDrawalsConstract.View>
        implements WithDrawalsConstract.Presenter {

    /**
     * Set by member injection after the constructor returns and null until then.
     */
    @Inject
    public BillRepository billRepository;

    @Inject
    public WithDrawalsPresenter(WithDrawalsConstract.View rootView) {
        super(rootView);
    }

    @Override
    public void withdraw(double amount, String realname, String alipay) {
        // only whole amounts can be withdrawn
        if (amount != (int) amount) {
            mRootView.initWithdrawalsInstructionsPop(R.string.withdrawal_instructions_detail);
            return;
        }
        // The configured minimum is converted into the same unit as amount before comparing; an
        // amount exactly equal to the minimum passes because the test is strict.
        double systemMinAmount = PayConfig.realCurrencyFen2Yuan(getSystemConfigBean().getWallet().getCash().getMinAmount());
        if (amount < systemMinAmount) {
            mRootView.minMoneyLimit();
            return;
        }
        // The amount is converted back into the configured unit only after both checks pass, so
        // the request uses a different unit from the one the checks used.
        double amountFen = PayConfig.realCurrencyYuan2Fen(amount);
        // The scheduler transformer is applied before the side-effect hooks, so those hooks run on
        // whatever threads it selects.
        Subscription subscribe = billRepository.withdraw(amountFen, realname, alipay)
                .compose(mSchedulersTransformer)
                .doOnSubscribe(() -> {
                    // The button is disabled while the request is in flight to block duplicate
                    // submissions; the doAfterTerminate hook below enables it again after success
                    // or error.
                    mRootView.configSureBtn(false);
                    mRootView.showSnackLoadingMessage(mContext.getString(R.string.withdraw_doing));
                })
                .doAfterTerminate(() -> mRootView.configSureBtn(true))
                .subscribe(new BaseSubscribeForV2<WithdrawResultBean>() {
                    @Override
                    public void onSuccess(WithdrawResultBean data) {
                        mRootView.withdrawResult(data);
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.withdraw_apply_succes));
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // A server-reported failure shows the server's own message, after the base
                        // handler's handling.
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Unexpected errors show a fixed withdrawal-failed text, not the
                        // throwable's details.
                        super.onException(throwable);
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.withdraw_failed));
                    }
                });
        // Registered with the base presenter so the in-flight request is tracked along with its
        // other subscriptions.
        addSubscription(subscribe);
    }
}
