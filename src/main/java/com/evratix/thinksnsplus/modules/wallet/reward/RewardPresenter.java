/*
 * Pays a reward to a dynamic or a user after a balance check and reports the result to the view.
 * reward picks the repository request by type. subscribeReward chains checkBalance in front of
 * that request, shows a loading message, calls setSureBtEnable(true) when the chain ends and
 * routes results according to usePayPassword(). The stored subscription lets canclePay stop a
 * pending payment.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import com.evratix.baseproject.config.PayConfig;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class RewardPresenter extends AppBasePresenter<RewardContract.View>
        implements
        RewardContract.Presenter {

    @Inject
    public BaseRewardRepository rewardRepository;
    /**
     * Only the most recent reward's subscription is kept; a second reward call overwrites it, so
     * canclePay stops just the latest one.
     */
    public Subscription subscription;

    @Inject
    public RewardPresenter(RewardContract.View rootView) {
        super(rootView);
    }

    @Override
    public void reward(double amount, RewardType type, long targetId,String paypass) {
        // A null type throws a NullPointerException from the switch; DYNAMIC and USER pass the
        // same targetId, amount and paypass to their repository call.
        switch (type) {
            case DYNAMIC:
                subscribeReward(rewardRepository.rewardDynamic(targetId, amount,paypass), amount);
                break;
            case USER:
                subscribeReward(rewardRepository.rewardUser(targetId, amount,paypass), amount);
                break;
            default:
                // Any other RewardType gets an error snackbar, and no request is made.
                mRootView.showSnackErrorMessage(mContext.getString(R.string.reward_type_error));

        }
    }

    @Override
    public void canclePay() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * The balance check receives the amount in fen, as the wallet keeps it; the reward request
     * carries the amount in yuan.
     */
    private void subscribeReward(Observable<Object> observable, double amount) {
        // the balance check runs first, then the reward request itself
        subscription = checkBalance((long) PayConfig.realCurrencyYuan2Fen(amount))
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.ts_pay_check_handle_doing)))
                .flatMap(ignored -> observable)
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs after success or error, so the button is re-enabled
                    // either way; an unsubscribe from canclePay does not reach it.
                    mRootView.setSureBtEnable(true);
                })
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mRootView.paySuccess();
                        keepWalletBalance();
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.reward_success));

                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // With a pay password in use, the message goes to payFailed instead of a
                        // snackbar; the return keeps the snackbar from also showing.
                        if (usePayPassword()) {
                            mRootView.payFailed(message);
                            return;
                        }
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        if (isHandledError(throwable)) {
                            // the balance check told the user already: nothing was paid
                            return;
                        }
                        if (usePayPassword()) {
                            mRootView.payFailed(mContext.getString(R.string.reward_failed));
                            mRootView.dismissSnackBar();
                            return;
                        }

                        mRootView.showSnackErrorMessage(mContext.getString(R.string.reward_failed));
                    }

                });
        // Also registered with the base presenter, while the field keeps its own handle for
        // canclePay.
        addSubscription(subscription);

    }
}
