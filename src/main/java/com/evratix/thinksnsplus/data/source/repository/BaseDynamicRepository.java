/*
 * Gathers server calls that presenters share behind RxJava observables: feeds, likes, paid nodes,
 * comment tolls, agreements, VIP orders, feedback, notification switches, point tasks with
 * check-in, and Q&A topics. Each method picks one client from the injected ServiceManager and
 * builds a map body where the endpoint needs one. It returns the client's observable on io with
 * results observed on the Android main thread; getVipCircleCreateCheck is the one exception. The
 * feed-reading methods also fill each bean's display text from its raw content before handing it
 * on. No state is kept between calls besides the ServiceManager.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.CheckInBean;
import com.evratix.thinksnsplus.data.beans.CydatraTaskBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentToll;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.ProtrolBean;
import com.evratix.thinksnsplus.data.beans.vip.VipCircleCreateCheckBean;
import com.evratix.thinksnsplus.data.beans.vip.UserVipBean;
import com.evratix.thinksnsplus.data.beans.vip.VipOrderBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import android.text.TextUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The repository every presenter gets from {@code AppBasePresenter}: feeds and the system calls
 * that go with them.
 */
public class BaseDynamicRepository {
    /**
     * The only dependency; methods reach the dynamic, common, wallet or Q&A client through it.
     */
    protected final ServiceManager mServiceManager;

    @Inject
    public BaseDynamicRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }

    /** Whether the user may create one more private circle (its VIP tier's allowance). */
    public Observable<VipCircleCreateCheckBean> getVipCircleCreateCheck() {
        // No schedulers are applied here: the client's observable is returned as is, so the caller
        // chooses the threads it subscribes and observes on.
        return mServiceManager.getCommonClient().getVipCircleCreateCheck();
    }

    /** Sets the toll (points) on commenting on the user's feed; 0 makes commenting free. */
    public Observable<DynamicCommentToll> setDynamicCommentToll(Long feedId, int toll) {
        Map<String, Object> body = new HashMap<>();
        // The toll goes under amount. feedId is a boxed Long and is handed to the client
        // unchanged.
        body.put("amount", toll);
        return mServiceManager.getDynamicClient().setDynamicCommentToll(feedId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A page of feeds, newest first (type "video": those with a video; "goods_comment",
     * "kown_comment": those about the goods or knowledge item {@code source}), each with its text
     * ready to show.
     *
     * @param maxId the id of the last feed held, 0 for the first page
     */
    public Observable<List<DynamicDetailBean>> getDynamicList(String type, Long source, Long maxId, Integer limit) {
        // type, source, maxId and limit are all passed through unchanged.
        return mServiceManager.getDynamicClient().getDynamicList(type, source, maxId, limit)
                .map(feeds -> {
                    for (DynamicDetailBean feed : feeds) {
                        // Each bean in the list gets setFriendlyContent called with its raw
                        // feed_content, in place, before the list reaches the main thread. An
                        // empty list passes through untouched.
                        feed.setFriendlyContent(feed.getFeed_content());
                    }
                    return feeds;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** A page of a user's feeds, newest first, each with its text ready to show. */
    public Observable<List<DynamicDetailBean>> getUserDynamicList(long userId, Long maxId, Integer limit) {
        // The first argument is fixed to "users", which selects feeds by userId. Otherwise this
        // works like getDynamicList, including the in-place text step.
        return mServiceManager.getDynamicClient().getUserDynamicList("users", userId, maxId, limit)
                .map(feeds -> {
                    for (DynamicDetailBean feed : feeds) {
                        feed.setFriendlyContent(feed.getFeed_content());
                    }
                    return feeds;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** A feed as the server shows it to the user now, its text ready to show. */
    public Observable<DynamicDetailBean> getDynamicDetail(long feedId) {
        return mServiceManager.getDynamicClient().getDynamicDetail(feedId)
                .map(feed -> {
                    // The same text step as the lists, applied to the single feed.
                    feed.setFriendlyContent(feed.getFeed_content());
                    return feed;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Likes the feed, or takes the like back. */
    public Observable<Object> handleLike(boolean isLiked, long feedId) {
        // isLiked is the state wanted: true calls likeDynamic, false calls cancelLikeDynamic.
        // Unlike dealCircleJoinOrExit, no bean is updated here, so any local like state is left
        // for the caller to change.
        return (isLiked ? mServiceManager.getDynamicClient().likeDynamic(feedId)
                : mServiceManager.getDynamicClient().cancelLikeDynamic(feedId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Buys a paid node (a feed's text or picture) with the user's points. */
    public Observable<Object> payNode(long node) {
        // The answer is an untyped Object, and nothing here records the purchase locally.
        return mServiceManager.getDynamicClient().payNode(node)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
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
        // The three strings go into the body unchecked, so values outside the ones listed above
        // reach the server as given.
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
        // content and system_mark are the only body keys. systemMark is built by the caller, not
        // here.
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
        // The body holds exactly one entry keyed by the kind itself, so each call changes one
        // switch. The answer carries the full map, which can refresh every toggle at once.
        body.put(kind, open);
        return mServiceManager.getCommonClient().changeNotificationSettings(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The tasks that earn points, with how far the user got today. */
    public Observable<List<CydatraTaskBean>> getTaskList() {
        // The task and check-in calls go through the wallet client rather than the common client.
        return mServiceManager.getWalletClient().getTaskList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Checks the user in for today; answers the reward got ({@code get_integral}). */
    public Observable<CheckInBean> checkIn() {
        return mServiceManager.getWalletClient().checkIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The week of check-in rewards and today's place in it. */
    public Observable<CheckInBean> getCheckInInfo() {
        return mServiceManager.getWalletClient().getCheckInInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Whether the user checked in today ({@code is_sign}). */
    public Observable<CheckInBean> checkIsCheckedIn() {
        return mServiceManager.getWalletClient().checkIsCheckedIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A page of the Q&A topics after the topic id max (0 for the first), without the topics the
     * home header's adverts already show (by id or by name).
     */
    public Observable<List<QATopicListBean>> getQATopicList(Long max, List<Long> excludeIds, List<String> excludeNames) {
        // TextUtils.join turns each list into one comma-separated string. For example, ids [3, 7]
        // become "3,7" and names ["a", "b"] become "a,b".
        return mServiceManager.getQAClient().getQATopicList(max, TextUtils.join(",", excludeIds), TextUtils.join(",", excludeNames))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
