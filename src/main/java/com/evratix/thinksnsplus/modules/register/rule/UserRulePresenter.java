/*
 * Loads agreement text for the user-rule screen and reports it to the view. getUserProtrol chooses
 * a request by type: user and privacy agreements arrive as a ProtrolBean, while the VIP agreement
 * arrives as a plain string and is wrapped into one. Every request that starts ends in one
 * onProtrolGetSuccess call, with null on failure or exception, so the view must accept null. Each
 * subscription is handed to the base presenter through addSubscription.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.ProtrolBean;

import javax.inject.Inject;

import rx.Subscription;

@FragmentScoped
public class UserRulePresenter extends AppBasePresenter<UserRuleContract.View> implements UserRuleContract.Presenter {

    @Inject
    public UserRulePresenter(UserRuleContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getUserProtrol(String type) {
        // Only the three listed keys start a request; any other type falls into the empty default
        // and the view gets no callback. A null type throws NullPointerException from the string
        // switch.
        switch (type) {
            case "user_agreement":
            case "privacy_agreement":
                requestProtrolByType(type);
                break;
            case "vip_protrol":
                requestVipProtrol();
                break;
            default:
        }
    }

    private void requestVipProtrol() {
        Subscription subscription = mRepository
                .getVipProtrol()
                .subscribe(new BaseSubscribeForV2<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The endpoint yields plain text, so only the content is set on a fresh
                        // bean; other fields keep whatever the constructor gave them.
                        ProtrolBean protrolBean = new ProtrolBean();
                        protrolBean.setContent(s);
                        mRootView.onProtrolGetSuccess(protrolBean);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // The base handling runs first; passing null afterwards keeps the
                        // one-callback-per-request pattern for the view.
                        super.onFailure(message, code);
                        mRootView.onProtrolGetSuccess(null);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.onProtrolGetSuccess(null);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 请求用户协议
     */
    private void requestProtrolByType(String type) {
        Subscription subscription = mRepository
                .getProtrolByType(type)
                .subscribe(new BaseSubscribeForV2<ProtrolBean>() {

                    @Override
                    public void onSuccess(ProtrolBean protrolBean) {
                        mRootView.onProtrolGetSuccess(protrolBean);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.onProtrolGetSuccess(null);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.onProtrolGetSuccess(null);
                    }
                });
        addSubscription(subscription);
    }

}
