/*
 * Loads the current user's certification info through UserInfoRepository and passes the result to
 * the view. It handles three outcomes: success hands the data to setCertificationInfo, a failure
 * reply shows its message, and an exception shows a fixed network-error string.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;
import com.evratix.thinksnsplus.data.source.local.UserCertificationInfoGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

@FragmentScoped
public class CertificationDetailPresenter extends AppBasePresenter<CertificationDetailContract.View> implements CertificationDetailContract.Presenter {


    /**
     * Fields are injected only after this constructor returns, so the repository and DAO fields
     * are still null while it runs.
     */
    @Inject
    public CertificationDetailPresenter(CertificationDetailContract.View rootView) {
        super(rootView);
    }

    @Inject
    public UserCertificationInfoGreenDaoImpl certificationInfoDao;
    @Inject
    public UserInfoRepository userInfoRepository;

    @Override
    public void getCertificationInfo() {
        // The subscription is passed to the base class's addSubscription rather than kept here.
        addSubscription(userInfoRepository.getCertificationInfo()
                .subscribe(new BaseSubscribeForV2<UserCertificationInfo>() {
                    @Override
                    protected void onSuccess(UserCertificationInfo data) {
                        mRootView.setCertificationInfo(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The message comes from the failure reply itself, with the code not used.
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Any thrown error maps to the same err_net_not_work string, looked up
                        // through mContext, whatever its cause.
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

}
