package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The circles: what the find tab and the circle screens ask the server about circles.
 */
public class BaseCircleRepository {
    protected final ServiceManager mServiceManager;

    @Inject
    public BaseCircleRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }

    /**
     * Joins the circle, or leaves it when the logged-in user is in it; answers the circle with
     * the new state once the server took it.
     */
    public Observable<CircleListBean> dealCircleJoinOrExit(CircleListBean circle) {
        boolean join = !circle.getHas_followed();
        return (join ? mServiceManager.getCircleClient().joinCircle(circle.getId())
                : mServiceManager.getCircleClient().exitCircle(circle.getId()))
                .map(o -> {
                    circle.setHas_followed(join);
                    return circle;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
