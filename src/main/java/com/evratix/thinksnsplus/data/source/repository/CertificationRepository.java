/*
 * Gives the app one call on the user's certification, routed straight to the user-info client of
 * the shared ServiceManager.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;

/**
 * The logged-in user's certification on the server.
 */
public class CertificationRepository {
    private final ServiceManager mServiceManager;

    @Inject
    public CertificationRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }

    /**
     * Withdraws the certification the user sent before (under review or passed), so a new one can
     * be sent.
     */
    public Observable<BaseJsonV2<Boolean>> deleteUserCertificationInfo() {
        // No scheduler is set here, so the caller chooses the threads. The client is looked up on
        // every call.
        return mServiceManager.getUserInfoClient().deleteCertification();
    }
}
