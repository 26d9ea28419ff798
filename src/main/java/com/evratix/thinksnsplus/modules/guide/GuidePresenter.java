/*
 * Presenter behind the guide screen. It picks the next screen from the stored login state, loads
 * the boot advert into the view, and refreshes the in-memory feed types from the local cache on a
 * background thread. It reads its repositories through getAuthRepository() and
 * getAdvertRepository() from its base class, and it drives the screen only through mRootView.
 */
package com.evratix.thinksnsplus.modules.guide;

import android.text.TextUtils;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.evratix.thinksnsplus.modules.login.bind.BindPhoneActivity;

import javax.inject.Inject;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GuidePresenter extends AppBasePresenter<GuideContract.View>
        implements GuideContract.Presenter {

    @Inject
    public GuidePresenter(GuideContract.View rootView) {
        super(rootView);
    }

    /**
     * A user who is not logged in goes to login. When logged in, a null user or a user with a
     * phone falls into the first branch, and only a user who exists but has an empty phone goes to
     * phone binding. Example: a user with a phone, a location and an avatar opens HomeActivity,
     * while the same user with an empty location opens LoginActivity.
     */
    @Override
    public void checkLogin() {
        if (getAuthRepository().isLogin()) {
            if (!(getAuthRepository().getAuthBean().getUser() != null) || ! TextUtils.isEmpty(getAuthRepository().getAuthBean().getUser().getPhone())) {
                //判断是否选择城市
                if (null == getAuthRepository().getAuthBean().getUser() || TextUtils.isEmpty(getAuthRepository().getAuthBean().getUser().getLocation())
                        || null == getAuthRepository().getAuthBean().getUser().getAvatar()) {

                    mRootView.startActivity(LoginActivity.class);
                } else {
                    mRootView.startActivity(HomeActivity.class);
                }
            } else {
                // Bind screen is launched directly; startActivity(null) then only closes the guide.
                BindPhoneActivity.start(mRootView.getCurrentActivity());
                mRootView.startActivity(null);
            }
        } else {
            mRootView.startActivity(LoginActivity.class);
        }
    }

    @Override
    public void getBootAdvert() {
        // A null bean leaves the view untouched, and a null or empty list also calls nothing. Any
        // exception thrown while reading the list makes the view receive null instead.
        AllAdverListBean allAdverListBean = getAdvertRepository().getBootAdvert();
        if (allAdverListBean != null) {
            try {
                if (allAdverListBean.getMRealAdvertListBeen() != null && !allAdverListBean.getMRealAdvertListBeen().isEmpty()) {
                    mRootView.initAdvertData(allAdverListBean.getMRealAdvertListBeen());
                }
            } catch (Exception e) {
                mRootView.initAdvertData(null);
            }
        }
    }

    @Override
    public void updateFeedTypesData() {
        // Runs on an io thread and completes without emitting anything. Every subscriber callback
        // is empty, so the only effect is replacing the holder's feed types with the cached ones,
        // and that step is skipped when there is no holder.
        Subscription loadSubscrib = Observable.create(new Action1<Emitter<Object>>() {
            @Override
            public void call(Emitter<Object> emitter) {
                if (AppApplication.getFeedTypeHolder() != null) {
                    AppApplication.getFeedTypeHolder().setFeedTypeBeans(AppApplication.AppComponentHolder.getAppComponent()
                            .getFeedTypeDao().getMultiDataFromCache());
                }
                emitter.onCompleted();
            }
        }, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
        addSubscription(loadSubscrib);

    }

}
