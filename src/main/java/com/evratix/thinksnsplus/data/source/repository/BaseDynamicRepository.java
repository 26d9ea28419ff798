package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.ProtrolBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The repository every presenter gets from {@code AppBasePresenter}: feeds and the system calls
 * that go with them.
 */
public class BaseDynamicRepository {
    protected final ServiceManager mServiceManager;

    @Inject
    public BaseDynamicRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }

    /**
     * The text of an agreement: user_agreement or privacy_agreement.
     */
    public Observable<ProtrolBean> getProtrolByType(String type) {
        return mServiceManager.getCommonClient().getProtrolByType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The text of the VIP agreement.
     */
    public Observable<String> getVipProtrol() {
        return mServiceManager.getCommonClient().getVipProtrol()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
