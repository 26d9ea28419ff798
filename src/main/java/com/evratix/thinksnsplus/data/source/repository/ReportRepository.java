/*
 * Sends a report of one kind of content, with its id and the reason, to the client that handles
 * that kind. The request runs on the IO scheduler and the result comes back on Android's main
 * thread. Most clients are fetched from ServiceManager at each call. The Q&A client is a field
 * filled by member injection, so reportQA needs injection to have run first.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reports of content to the server, each kind to its own client; {@code cause} is the reason.
 */
public class ReportRepository {
    @Inject
    QAClient qaClient;

    private final ServiceManager mServiceManager;

    @Inject
    public ReportRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }

    /**
     * Shared by every report method, so all ten use the same threading: the request starts on IO
     * and the ReportResultBean reaches subscribers on the main thread.
     */
    private static Observable<ReportResultBean> onMain(Observable<ReportResultBean> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Ids and causes are passed through as given; nothing here checks them for null or empty.
     */
    public Observable<ReportResultBean> reportDynamic(String id, String cause) {
        return onMain(mServiceManager.getDynamicClient().reportDynamic(id, cause));
    }

    public Observable<ReportResultBean> reportComment(String id, String cause) {
        return onMain(mServiceManager.getCommonClient().reportComment(id, cause));
    }

    public Observable<ReportResultBean> reportUser(String id, String cause) {
        return onMain(mServiceManager.getUserInfoClient().reportUser(id, cause));
    }

    public Observable<ReportResultBean> reportTopic(String id, String cause) {
        return onMain(mServiceManager.getCircleClient().reportTopic(id, cause));
    }

    public Observable<ReportResultBean> reportGoods(String id, String cause) {
        return onMain(mServiceManager.getShopClient().reportGoods(id, cause));
    }

    public Observable<ReportResultBean> reportKownledge(String id, String cause) {
        return onMain(mServiceManager.getKownledgeClient().reportKownledge(id, cause));
    }

    /**
     * Chapters go to the same client as reportKownledge, but through its own reportChapter call.
     */
    public Observable<ReportResultBean> reportChapter(String id, String cause) {
        return onMain(mServiceManager.getKownledgeClient().reportChapter(id, cause));
    }

    public Observable<ReportResultBean> reportInfo(String id, String cause) {
        return onMain(mServiceManager.getInfoClient().reportInfo(id, cause));
    }

    public Observable<ReportResultBean> reportActivity(String id, String cause) {
        return onMain(mServiceManager.getActivitiesClient().reportActivity(id, cause));
    }

    public Observable<ReportResultBean> reportQA(String id, String cause) {
        return onMain(qaClient.reportQA(id, cause));
    }
}
