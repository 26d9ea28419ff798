/*
 * Base for the app's presenters: it holds the one injected repository and builds the rest (auth,
 * user info, certification, advert, local user cache) lazily, each cached for the presenter's
 * life. Guest checks, balance checks before wallet payments and follow toggles all go through the
 * user-info repository, which is handed this presenter's own auth repository. Requests end in
 * BaseSubscribeForV2 subscribers, and errors end as snack messages on the root view. The app
 * component must exist before any presenter is constructed, because mSystemRepository is built
 * during field initialisation.
 */
package com.evratix.thinksnsplus.base;

import android.content.Intent;

import com.evratix.baseproject.base.ITSListView;
import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.evratix.thinksnsplus.data.source.repository.AdvertRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CertificationRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's presenters: they get the app's repository injected, and the others they need on
 * first use.
 */
public abstract class AppBasePresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * Set after construction by AppBasePresenter_MembersInjector, so it is still null inside the
     * constructor and the field initialisers.
     */
    @Inject
    protected BaseDynamicRepository mRepository;

    /** The tag of the presenter's log lines: its class name. */
    protected final String logTag = getClass().getSimpleName();

    /**
     * These five start null and are filled by their getters on first use; from then on each getter
     * returns the same instance for this presenter.
     */
    private AuthRepository mAuthRepository;
    private AdvertRepository mAdvertRepository;
    private CertificationRepository mCertificationRepository;
    private UserInfoRepository mUserInfoRepository;
    private UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;

    /**
     * Built while the presenter is constructed, from the app component's ServiceManager and the
     * application context, so AppComponentHolder must already hold the component by then.
     */
    protected final SystemRepository mSystemRepository = new SystemRepository(
            AppApplication.AppComponentHolder.getAppComponent().serviceManager(),
            (android.app.Application) AppApplication.getContext());

    public AppBasePresenter(V rootView) {
        super(rootView);
    }

    /**
     * isTourist, handleTouristControl and the injector in getUserInfoRepository all reach this one
     * instance.
     */
    protected AuthRepository getAuthRepository() {
        if (mAuthRepository == null) {
            mAuthRepository = new AuthRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        }
        return mAuthRepository;
    }

    /**
     * True for a guest (nobody logged in): the action stops and the log-in screen opens.
     */
    public boolean handleTouristControl() {
        // A logged-in user gets false at once, so the caller goes on with the action.
        if (getAuthRepository().isLogin()) {
            return false;
        }
        // FLAG_ACTIVITY_NEW_TASK lets the start work when mContext is not an activity context,
        // which Android requires for starting an activity from one.
        mContext.startActivity(new Intent(mContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /** A request that failed without an answer from the server: the network message. */
    protected void handleError(Throwable throwable) {
        // Every throwable gets the same network message; the throwable itself is not inspected.
        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
    }

    /** True while nobody is logged in. */
    public boolean isTourist() {
        return !getAuthRepository().isLogin();
    }

    /** The local advert cache. */
    public AllAdvertListBeanGreenDaoImpl getAllAdvertBeanGreenDao() {
        // Unlike the other getters, this builds a new instance on every call.
        return new AllAdvertListBeanGreenDaoImpl((android.app.Application) mContext.getApplicationContext());
    }

    public BaseDynamicRepository getBaseDynamicRepository() {
        return mRepository;
    }

    /** Puts a request's work on the io thread and its answers on the main thread. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected final Observable.Transformer mSchedulersTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object observable) {
            // Applied with Observable.compose: subscribeOn moves the subscription and upstream
            // work to the io scheduler, and observeOn delivers onNext, onError and onCompleted on
            // the main thread; the raw types leave the result unchecked for the caller.
            return ((Observable) observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    /** The wallet held less than a payment: the user has been told so already. */
    private static class BalanceNotEnoughException extends RuntimeException {
        /**
         * Private, so outside this class it is recognised only through isHandledError.
         */
        BalanceNotEnoughException() {
            super("balance not enough");
        }
    }

    /**
     * Before a payment of {@code amount} fen from the wallet: the user as the server has it now,
     * when the wallet holds enough; else the user is told and the stream ends in an error that
     * {@link #isHandledError} knows.
     */
    protected Observable<UserInfoBean> checkBalance(long amount) {
        // The check uses the user fetched now, not a cached one. Example: amount 500 with balance
        // 300 shows the message and emits the error; balance 500 passes the user on, since only
        // balance < amount fails.
        return getUserInfoRepository().getCurrentLoginUserInfo().flatMap(user -> {
            // A user without a wallet, or a wallet without a balance, leaves balance null and
            // counts as not enough.
            Long balance = user.getWallet() == null ? null : user.getWallet().getBalance();
            if (balance == null || balance < amount) {
                // The message is shown before the error is emitted, so a caller that checks
                // isHandledError can skip showing a second one.
                mRootView.showSnackErrorMessage(mContext.getString(R.string.balance_not_enough));
                return Observable.error(new BalanceNotEnoughException());
            }
            return Observable.just(user);
        });
    }

    /**
     * After a payment from the wallet: keeps the user's balances as the server has them now, also
     * when the screen is left before the answer (it touches no view).
     */
    protected void keepWalletBalance() {
        // Not handed to addSubscription, unlike handleFollow's; a failure reaches the empty
        // onFailure and onException of BaseSubscribeForV2 and passes silently.
        getUserInfoRepository().getCurrentLoginUserInfo().subscribe(new BaseSubscribeForV2<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean user) {
                com.evratix.thinksnsplus.modules.wallet.WalletUsers.keep(user);
            }
        });
    }

    /** Whether the error was told to the user already (see {@link #checkBalance}). */
    protected boolean isHandledError(Throwable throwable) {
        // Only the balance error counts; network and server errors give false.
        return throwable instanceof BalanceNotEnoughException;
    }

    /** No answer from the server: the user is told. */
    protected void handleException(Throwable throwable) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
    }

    /** Whether payments from the wallet ask for the pay password (the server's setting). */
    public boolean usePayPassword() {
        // A config without a wallet section gives false.
        SystemConfigBean.WalletConfig wallet = getSystemConfigBean().getWallet();
        return wallet != null && wallet.isPayPassword();
    }

    public SystemConfigBean getSystemConfigBean() {
        // Read through SystemRepository from the stored config that
        // AppConfigDataHandler.updateAppConfig writes.
        return SystemRepository.getAppSystemConfigBean(mContext);
    }

    public String getGoldName() {
        return SystemRepository.getGoldName(mContext);
    }

    /**
     * The value in fen of this many points, at the server's recharge ratio.
     */
    public long currency2Fen(long currency) {
        // Missing currency settings, or a ratio of 0 or below, make the ratio 1, so the division
        // never divides by zero. Example: 250 points at ratio 100 give 2 fen, the other 50 points
        // dropped by integer division; with no settings they give 250.
        SystemConfigBean config = getSystemConfigBean();
        int ratio = config.getCurrency() == null || config.getCurrency().getSettings() == null
                ? 1 : Math.max(1, config.getCurrency().getSettings().getRecharge_ratio());
        return currency / ratio;
    }

    /**
     * Turns the follow of a list row's user over on the server, then redraws the row.
     */
    protected void handleFollow(ITSListView<?, ?> listView, int index, UserInfoBean user) {
        // On success the list is asked to refresh only the row at index; a refusal shows the
        // server's own message, and no answer shows the network message.
        addSubscription(getUserInfoRepository().handleFollow(user)
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        listView.refreshData(index);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    protected UserInfoRepository getUserInfoRepository() {
        if (mUserInfoRepository == null) {
            // Built once per presenter; the members injector gets this::getAuthRepository, so the
            // auth repository it supplies is this presenter's cached one, and the ServiceManager
            // is fetched from the app component only when the factory asks for it.
            mUserInfoRepository = UserInfoRepository_Factory.create(
                    UserInfoRepository_MembersInjector.create(this::getAuthRepository),
                    () -> AppApplication.AppComponentHolder.getAppComponent().serviceManager()).get();
        }
        return mUserInfoRepository;
    }

    protected UserInfoBeanGreenDaoImpl getUserInfoBeanGreenDao() {
        if (mUserInfoBeanGreenDao == null) {
            // Built from mContext on first use, then reused.
            mUserInfoBeanGreenDao = new UserInfoBeanGreenDaoImpl(mContext);
        }
        return mUserInfoBeanGreenDao;
    }

    protected CertificationRepository getCertificationRepository() {
        if (mCertificationRepository == null) {
            mCertificationRepository = new CertificationRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        }
        return mCertificationRepository;
    }

    protected AdvertRepository getAdvertRepository() {
        if (mAdvertRepository == null) {
            mAdvertRepository = new AdvertRepository();
        }
        return mAdvertRepository;
    }
}
