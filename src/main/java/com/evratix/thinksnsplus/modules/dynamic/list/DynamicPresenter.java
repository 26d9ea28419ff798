/*
 * Presenter for DynamicFragment that picks one of three sources on each request, based on what the
 * view reports, and hands the result back as a page. Q&A types page by the number of rows already
 * held. News comments and other feeds page by maxId with the default page size. Nothing is cached
 * or stored locally. Adoption goes through the Q&A repository and, on success, hands the position
 * back to the view, which then reloads.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.repository.QARepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Loads the feeds of the page's type: the answer lists of the Q&A (types starting with "qa_",
 * paged by the number held) from the Q&A client, the others from the feeds' list.
 */
public class DynamicPresenter extends AppBasePresenter<DynamicContract.View> implements DynamicContract.Presenter {
    /**
     * Both are set by DynamicFragment.onCreate rather than injected, and requestNetData needs them
     * from its first call.
     */
    QARepository mQARepository;
    com.evratix.thinksnsplus.data.source.repository.InfoRepository mInfoRepository;

    public DynamicPresenter(DynamicContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        String type = mRootView.getDynamicType();
        // A type starting with qa_ is checked first, then the news-comment source, then the feed
        // list. For a qa_ type with 20 rows held, a load-more asks from offset 20 and a refresh
        // from 0; maxId is not used there.
        Observable<List<DynamicDetailBean>> observable = type != null && type.startsWith("qa_")
                ? mQARepository.getAnswerList(type, mRootView.getSourceId(), isLoadMore ? mRootView.getListDatas().size() : 0)
                : "from_info_detial".equals(mRootView.getFromSource())
                ? mInfoRepository.getInfoCommentList(mRootView.getSourceId(), maxId, com.evratix.baseproject.base.TSListFragment.DEFAULT_PAGE_SIZE)
                : mRepository.getDynamicList(type, mRootView.getSourceId(), maxId, com.evratix.baseproject.base.TSListFragment.DEFAULT_PAGE_SIZE);
        addSubscription(observable.subscribe(new BaseSubscribeForV2<List<DynamicDetailBean>>() {
            @Override
            protected void onSuccess(List<DynamicDetailBean> data) {
                mRootView.onNetResponseSuccess(data, isLoadMore);
            }

            @Override
            protected void onFailure(String message, int code) {
                // A server refusal is reported without a throwable, and its message is not shown.
                mRootView.onResponseError(null, isLoadMore);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.onResponseError(throwable, isLoadMore);
            }
        }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Always passes an empty cache page, so the list starts from the server.
        mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicDetailBean> data, boolean isLoadMore) {
        // Returns false, and nothing is written locally.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void adoptAnswer(int position) {
        // The answer is read by its list position, so the position must still match the row. The
        // request needs the answer's question id and the answer's own id.
        DynamicDetailBean answer = mRootView.getListDatas().get(position);
        addSubscription(mQARepository.adoptAnswer(answer.getQaBean().getId(), answer.getId())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onAnswerAdopted(position);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // On refusal only the server's message is shown, and the row is left as it
                        // was.
                        mRootView.showSnackErrorMessage(message);
                    }
                }));
    }
}
