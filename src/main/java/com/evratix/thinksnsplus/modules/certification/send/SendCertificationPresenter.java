/*
 * Sends a user's certification request and reports progress to the view. sendCertification shows a
 * sending state and checks the logged-in user's verified status to decide whether existing
 * certification info is deleted first. It then uploads on an IO thread and handles the result on
 * the main thread. On success it posts the returned VerifiedBean on EventBus, updates the cached
 * and logged-in user, and shows success; failures and exceptions clear the sending state with a
 * message.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import android.os.Bundle;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.SendCertificationBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.VerifiedBean;
import com.evratix.thinksnsplus.data.source.local.UserCertificationInfoGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class SendCertificationPresenter extends AppBasePresenter<SendCertificationContract.View>
    implements SendCertificationContract.Presenter {

    @Inject
    public UpLoadRepository upLoadRepository;
    @Inject
    public UserCertificationInfoGreenDaoImpl certificationDao;

    @Inject
    public SendCertificationPresenter(SendCertificationContract.View rootView) {
        super(rootView);
    }

    @Override
    public void sendCertification(SendCertificationBean sendCertificationBean) {

        // A null picture list returns before any view update, so the view never enters the sending
        // state; an empty list still goes through.
        if (sendCertificationBean.getPicList() == null) {
            return;
        }

        mRootView.updateSendState(true, false, mContext.getString(R.string.send_certification_ing));

        checkUpdateData(sendCertificationBean);

        // The flag is true only when the user and its verified bean are present and the status is
        // 1 or 0. For example, status 2 or no verified bean leaves it false, and the upload starts
        // directly.
        boolean rejected = false;
        if (AppApplication.getmCurrentLoginAuth().getUser() != null
                && AppApplication.getmCurrentLoginAuth().getUser().getVerified() != null
                && (AppApplication.getmCurrentLoginAuth().getUser().getVerified().getStatus() == 1
                || AppApplication.getmCurrentLoginAuth().getUser().getVerified().getStatus() == 0)) {
            rejected = true;

        }

        Observable<VerifiedBean> observable;
        // flatMap starts the upload only after the delete emits, so an error from the delete ends
        // the chain before any upload happens.
        if (rejected) {
            // Existing certification info is deleted before sending the new one
            observable = getCertificationRepository()
                    .deleteUserCertificationInfo()
                    .flatMap(booleanBaseJson -> upLoadRepository.sendCertification(sendCertificationBean));
        } else {
            observable = upLoadRepository.sendCertification(sendCertificationBean);
        }

        // Observing on the main thread lets the callbacks below call the view directly;
        // addSubscription registers the subscription with the base presenter.
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<VerifiedBean>() {

                    @Override
                    public void onSuccess(VerifiedBean data) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("event_send_certification_success", data);
                        EventBus.getDefault().post(bundle, "event_send_certification_success");

                        // The cached user is looked up by the login user id; if nothing is cached,
                        // setVerified is skipped.
                        UserInfoBean userInfoBean = getUserInfoBeanGreenDao().getSingleDataFromCache(AppApplication.getmCurrentLoginAuth().getUser_id());
                        if (userInfoBean != null) {
                            userInfoBean.setVerified(data);
                        }
                        // If the login user has no verified bean, the returned one is stored.
                        // Otherwise the existing bean is kept and its status is set to -1.
                        if (AppApplication.getmCurrentLoginAuth().getUser() != null && AppApplication.getmCurrentLoginAuth().getUser().getVerified() == null) {

                            AppApplication.getmCurrentLoginAuth().getUser().setVerified(data);
                        } else if (AppApplication.getmCurrentLoginAuth().getUser() != null) {
                            AppApplication.getmCurrentLoginAuth().getUser().getVerified().setStatus(-1);
                        }

                        getUserInfoBeanGreenDao().updateSingleData(userInfoBean);
                        mRootView.updateSendState(false, true, mContext.getString(R.string.send_certification_success));
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // The base handling runs first, then the view is taken out of the sending
                        // state with the server's message.
                        super.onFailure(message, code);
                        mRootView.updateSendState(false, false, message);

                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.updateSendState(false, false, mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    @Override
    public SendCertificationBean checkUpdateData(SendCertificationBean sendCertificationBean) {
        return sendCertificationBean;
    }
}
