/*
 * Wraps the circle endpoints of the ServiceManager's circle client in RxJava observables. Each
 * method builds a map body where the endpoint needs one, then returns the client's observable
 * subscribed on the io scheduler and observed on the Android main thread. The injected
 * ServiceManager is the only state the methods share. dealCircleJoinOrExit is the one method that
 * changes a bean: it flips the circle's followed flag once the server answers.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleRandomBean;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The circles: what the find tab and the circle screens ask the server about circles.
 */
public class BaseCircleRepository {
    /**
     * Set once in the constructor; every method reaches the server through its circle client.
     */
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
        // The direction comes from the flag as it is now. For example, has_followed false gives
        // join true, so joinCircle is called and the flag then becomes true.
        boolean join = !circle.getHas_followed();
        return (join ? mServiceManager.getCircleClient().joinCircle(circle.getId())
                : mServiceManager.getCircleClient().exitCircle(circle.getId()))
                .map(o -> {
                    // The flag changes only inside map, so it changes only when the server call
                    // emits; on an error the bean keeps its old state. The bean the caller passed
                    // is the one changed and returned. This runs before observeOn, so not on the
                    // main thread.
                    circle.setHas_followed(join);
                    return circle;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The circles a user joined. */
    public Observable<List<CircleListBean>> getUserCircles(long userId) {
        // Like the other pass-through methods, the request is subscribed on io and its result
        // delivered on the main thread, so subscribers may touch views directly.
        return mServiceManager.getCircleClient().getUserCircles(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The circles whose name holds the keyword. */
    public Observable<CircleRandomBean> searchCircle(String keyword, Integer limit, int offset) {
        // limit is an Integer and may be null; it goes to the client unchanged, as do keyword and
        // offset.
        return mServiceManager.getCircleClient().searchCircle(keyword, limit, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The circle's members of the roles in type (comma separated), with their right to post. */
    public Observable<List<UserInfoBean>> getCircleMembers(long circleId, Integer limit, int offset, String type, String keyword) {
        // type and keyword go to the client as given; this method neither splits nor checks the
        // comma-separated roles.
        return mServiceManager.getCircleClient().getCircleMembers(circleId, limit, offset, type, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Grants (1) or takes (0) the right to post in the circle from the users. */
    public Observable<Object> setCirclePubPermission(long circleId, List<Long> userIds, int permission) {
        // The whole id list goes under user_ids and the permission under can_pub. Nothing here
        // limits permission to 0 or 1, so any int is sent as is.
        Map<String, Object> body = new HashMap<>();
        body.put("user_ids", userIds);
        body.put("can_pub", permission);
        return mServiceManager.getCircleClient().setCirclePubPermission(circleId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Answers a CircleListBean, the same type dealCircleJoinOrExit updates, so a detail result can
     * be handed straight to it.
     */
    public Observable<CircleListBean> getCircleDetail(long circleId) {
        return mServiceManager.getCircleClient().getCircleDetail(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The circle's newest members. */
    public Observable<List<UserInfoBean>> getCircleNewJoiners(long circleId) {
        return mServiceManager.getCircleClient().getCircleNewJoiners(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Puts the user on the circle's blacklist. */
    public Observable<Object> addCircleBlackList(long circleId, long userId) {
        return mServiceManager.getCircleClient().addCircleBlackList(circleId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Creates a circle; logo is an uploaded file's id or null. */
    public Observable<CreateCircleResultBean> createCircle(String name, String summary, Long logo) {
        Map<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("summary", summary);
        // A null logo leaves the logo key out of the body entirely. Name and summary are always
        // put, even when null.
        if (logo != null) {
            body.put("logo", logo);
        }
        return mServiceManager.getCircleClient().createCircle(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The founder edits the circle; logo is a file id or null to keep the old one. */
    public Observable<CircleListBean> updateCircle(long circleId, String name, String summary, Long logo) {
        Map<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("summary", summary);
        // Leaving the logo key out is what keeps the old logo. Name and summary are always put in
        // the map.
        if (logo != null) {
            body.put("logo", logo);
        }
        return mServiceManager.getCircleClient().updateCircle(circleId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The circle's first page of feeds, newest first. */
    public Observable<List<DynamicDetailBean>> getCircleFeeds(long circleId) {
        // Asks with the fixed source type "circle" and the circle id, passing null for the two
        // trailing arguments. Unlike BaseDynamicRepository's lists, no display text is prepared on
        // the beans.
        return mServiceManager.getCircleClient().getCircleFeeds("circle", circleId, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
