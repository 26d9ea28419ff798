/*
 * Maps the news screens' requests onto InfoClient and sends every result through io(), which
 * subscribes on the io pool and delivers on the main thread. getInfoList picks the collection or
 * the category endpoint by type, and both list calls turn a 0 or null maxId into null. Comment
 * results get setFriendlyContent filled from feed_content before they reach the caller.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.info.InfoListDataBean;
import com.evratix.thinksnsplus.data.beans.info.InfoTypeCatesBean;
import com.evratix.thinksnsplus.data.source.remote.InfoClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * News: categories, lists (by category, or the user's collections), detail and comments, from the
 * server's news client.
 */
public class InfoRepository {
    /** The list type of the user's collected news. */
    public static final long TYPE_COLLECT = -3L;

    /**
     * Taken once in the constructor, and every method goes through it.
     */
    private final InfoClient mInfoClient;

    @Inject
    public InfoRepository(ServiceManager serviceManager) {
        mInfoClient = serviceManager.getInfoClient();
    }

    public Observable<List<InfoTypeCatesBean>> getInfoType() {
        return io(mInfoClient.getInfoType());
    }

    /** A page of the list type given: a category id, 0 for all, or {@link #TYPE_COLLECT}. */
    public Observable<List<InfoListDataBean>> getInfoList(long type, Long maxId, Integer limit) {
        // Null and 0 both mean the first page, so either becomes null; any other value is passed
        // on as the cursor.
        Long after = maxId == null || maxId == 0 ? null : maxId;
        // Type -3 uses the collection endpoint, and a category id above 0 is sent as it is. A type
        // of 0, or any other negative value, sends a null category; for example, type 5 asks for
        // category 5 and type 0 asks for all.
        return io(type == TYPE_COLLECT ? mInfoClient.getCollectInfoList(after, limit)
                : mInfoClient.getInfoList(type > 0 ? type : null, after, limit));
    }

    /** Collects the item (collect true) or uncollects it. */
    public Observable<Object> handleCollect(long id, boolean collect) {
        return io(collect ? mInfoClient.collectInfo(id) : mInfoClient.uncollectInfo(id));
    }

    public Observable<InfoListDataBean> getInfoDetail(long id) {
        return io(mInfoClient.getInfoDetail(id));
    }

    /** A page of the item's comments, each with its text ready to show. */
    public Observable<List<DynamicDetailBean>> getInfoCommentList(long id, Long maxId, Integer limit) {
        return io(mInfoClient.getInfoCommentList(id, maxId == null || maxId == 0 ? null : maxId, limit)
                .map(list -> {
                    // Each comment is changed in place, and the same list is returned.
                    for (DynamicDetailBean comment : list) {
                        comment.setFriendlyContent(comment.getFeed_content());
                    }
                    return list;
                }));
    }

    public Observable<DynamicDetailBean> sendInfoComment(long id, String content) {
        // The text is sent as a one-entry map keyed body.
        return io(mInfoClient.sendInfoComment(id, Collections.<String, Object>singletonMap("body", content))
                .map(comment -> {
                    comment.setFriendlyContent(comment.getFeed_content());
                    return comment;
                }));
    }

    private static <T> Observable<T> io(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
