package com.evratix.thinksnsplus.modules.certification.detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.local.UserCertificationInfoGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

/**
 * The constructor takes only the view. The DAO and repository arrive by field injection after
 * construction, so they are still null inside the constructor.
 */
@FragmentScoped
public class CertificationDetailPresenter extends AppBasePresenter<CertificationDetailContract.View> implements CertificationDetailContract.Presenter {


    @Inject
    public CertificationDetailPresenter(CertificationDetailContract.View rootView) {
        super(rootView);
    }

    @Inject
    public UserCertificationInfoGreenDaoImpl certificationInfoDao;
    @Inject
    public UserInfoRepository userInfoRepository;


}
