package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.ProtrolBean;
import com.evratix.thinksnsplus.data.beans.vip.UserVipBean;
import com.evratix.thinksnsplus.data.beans.vip.VipOrderBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.HashMap;
import java.util.Map;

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

    /**
     * Makes a VIP order on the server: {@code level} low or middle, {@code duration} month, season
     * or year, paid by {@code type}, AlipayOrder or WechatOrder.
     */
    public Observable<VipOrderBean> createVipOrder(String level, String duration, String type) {
        Map<String, Object> body = new HashMap<>();
        body.put("level", level);
        body.put("duration", duration);
        body.put("type", type);
        return mServiceManager.getCommonClient().createVipOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** A VIP order as the server has it now (whether its payment arrived). */
    public Observable<VipOrderBean> getVipOrder(long id) {
        return mServiceManager.getCommonClient().getVipOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Exchanges the user's low-tier membership for the middle tier; the new membership. */
    public Observable<UserVipBean> upgradeVip() {
        return mServiceManager.getCommonClient().upgradeVip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the logged-in user's feedback, marked with {@code systemMark} (the user id and the time).
     */
    public Observable<Object> systemFeedback(String content, String systemMark) {
        Map<String, Object> body = new HashMap<>();
        body.put("content", content);
        body.put("system_mark", systemMark);
        return mServiceManager.getCommonClient().systemFeedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The logged-in user's new-message notification switches, by kind of message.
     */
    public Observable<Map<String, Boolean>> getNotificationSettings() {
        return mServiceManager.getCommonClient().getNotificationSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns the notification of one kind of message on or off; answers all the switches.
     */
    public Observable<Map<String, Boolean>> changeNotificationSetting(String kind, boolean open) {
        Map<String, Object> body = new HashMap<>();
        body.put(kind, open);
        return mServiceManager.getCommonClient().changeNotificationSettings(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
