/*
 * Serves the comment sheet with no local cache: the cache callbacks answer at once with nothing,
 * and every page comes from CommentRepository, with maxId as the paging cursor. The feed id is
 * read from the view on each call, so after updateDynamic the next load or send uses the new feed.
 * Results and errors go back to the view's list callbacks and snack messages.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a feed's comments a page at a time from the server and sends new ones; commenting on a
 * feed with a comment toll costs the commenter points (the server's rule).
 */
@FragmentScoped
public class CommentPresenter extends AppBasePresenter<CommentContract.View> implements CommentContract.Presenter {
    /**
     * Filled by Dagger after the constructor runs, so it is null inside the constructor.
     */
    @Inject
    public CommentRepository mCommentRepository;

    @Inject
    public CommentPresenter(CommentContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        Long feedId = mRootView.getDynamicDetailBean() == null ? null : mRootView.getDynamicDetailBean().getId();
        // With no feed, or id 0, nothing is requested and the refresh state is just ended.
        if (feedId == null || feedId == 0) {
            mRootView.hideRefreshState(isLoadMore, false);
            return;
        }
        // Asks for at most DEFAULT_PAGE_SIZE comments, counting from maxId.
        addSubscription(mCommentRepository.getDynamicComments(feedId, maxId, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(new BaseSubscribeForV2<List<DynamicCommentBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicCommentBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                        mRootView.hideRefreshState(isLoadMore, false);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Transport and parse errors go to the list base class's own error
                        // handling.
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Answers the cache stage at once with null, since isCacheEnabled is false.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicCommentBean> data, boolean isLoadMore) {
        // Stores nothing; only reports success to the list base class.
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void sendComment(String content, long replyUserId) {
        // When handleTouristControl returns true, nothing is sent.
        if (handleTouristControl()) {
            return;
        }
        // A new mark from AppApplication goes along with every send.
        long mark = AppApplication.newMark();
        addSubscription(mCommentRepository.sendDynamicComment(mRootView.getDynamicDetailBean().getId(), content, replyUserId, mark)
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.comment_sending)))
                .subscribe(new BaseSubscribeForV2<DynamicCommentBean>() {
                    @Override
                    protected void onSuccess(DynamicCommentBean data) {
                        mRootView.dismissSnackBar();
                        // The view receives the comment the server returned, not one built from
                        // the input.
                        mRootView.onCommentSent(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Any exception shows one fixed network error string instead of its
                        // message.
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }
}
