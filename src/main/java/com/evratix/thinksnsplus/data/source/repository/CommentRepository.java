/*
 * Passes reads and writes of feed comments to the dynamic client of ServiceManager. Each request
 * runs on the io pool and delivers on the main thread. sendDynamicComment builds the request body
 * itself and adds the reply target only when there is one.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Comments: what the pages with comments ask the server about them.
 */
public class CommentRepository {
    protected final ServiceManager mServiceManager;

    @Inject
    public CommentRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }

    /**
     * A page of a feed's comments, newest first.
     *
     * @param maxId the id of the last comment held, 0 for the first page
     */
    public Observable<List<DynamicCommentBean>> getDynamicComments(long feedId, Long maxId, Integer limit) {
        // maxId and limit go to the client unchanged, null included, and the client is looked up
        // afresh on every call.
        return mServiceManager.getDynamicClient().getDynamicComments(feedId, maxId, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Comments on a feed, as an answer to replyUserId when it is above 0; commentMark is the mark
     * the app gives the comment.
     */
    public Observable<DynamicCommentBean> sendDynamicComment(long feedId, String content, long replyUserId, long commentMark) {
        Map<String, Object> body = new HashMap<>();
        body.put("comment_content", content);
        body.put("comment_mark", commentMark);
        // Zero or a negative id means a plain comment, and the reply_user key is then left out
        // rather than sent as 0. For example, replyUserId 42 adds reply_user 42, while replyUserId
        // 0 sends only the content and the mark.
        if (replyUserId > 0) {
            body.put("reply_user", replyUserId);
        }
        return mServiceManager.getDynamicClient().sendDynamicComment(feedId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
