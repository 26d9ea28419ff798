/*
 * Validates a chapter's title and bodies, builds a SendChapterBean and sends it through
 * KownledgeRepository, updating when the view holds an existing chapter and adding otherwise.
 * Progress, success and errors go back to the view as snackbars. On success it also calls
 * sendChapterSuccess, and the subscription is registered with the base presenter.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import java.net.UnknownHostException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class PublishChapterPresenter extends AppBasePresenter<PublishChapterContract.View>
        implements PublishChapterContract.Presenter {

    @Inject
    public KownledgeRepository kownledgeRepository;

    @Inject
    public PublishChapterPresenter(PublishChapterContract.View rootView) {
        super(rootView);
    }


    @Override
    public void sendChapter(String title, String freeContent, String payContent, Boolean isPublished) {
        // Edit mode is decided from the view, so the fragment's chapterBean drives update versus
        // add.
        boolean isUpdate= mRootView.getChapterBean()!=null;
        // The title is checked first, so a blank title is reported even when both bodies are empty
        // too.
        if (TextUtils.isEmpty(title)) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.chapter_input_tips_title));
            return;
        }

        // At least one body is required; for example, an empty free body with a non-empty paid
        // body passes.
        if (TextUtils.isEmpty(freeContent) && TextUtils.isEmpty(payContent)) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.chapter_input_tips_content));
            return;
        }
        SendChapterBean sendChapterBean = new SendChapterBean();
        sendChapterBean.setFree_content(freeContent);
        sendChapterBean.setPaid_content(payContent);
        sendChapterBean.setTitle(title);
        sendChapterBean.setKnowledge_id(mRootView.getKownledgeId());
        sendChapterBean.setPublished(isPublished);
        // An update sends the existing chapter's id as a string; an add sends only the bean.
        Observable observable = isUpdate? kownledgeRepository.updateChapter(
                mRootView.getChapterBean().getId().toString(),sendChapterBean) : kownledgeRepository.addChapter(sendChapterBean);
        boolean updated=isUpdate;

        // The loading message appears when the subscription starts and uses the "saving" text for
        // drafts and the "publishing" text otherwise.
        Subscription subscription = observable
                .doOnSubscribe(() ->
                        mRootView.showSnackLoadingMessage(mContext.getString(isPublished.equals(PublishChapterFragment.DRAFT) ? R.string.save_pic_ing : R.string.publishing)))
                .subscribe(new com.evratix.thinksnsplus.base.BaseSubscribeForV2<ChapterBean>() {
                    @Override
                    public void onSuccess(ChapterBean data) {
                        // has_paid_content is set from the submitted paid body, not from the
                        // server response.
                        data.setHas_paid_content(!TextUtils.isEmpty(payContent));
                        mRootView.showSnackSuccessMessage(mContext.getString(isPublished.equals(PublishChapterFragment.DRAFT) ? R.string.save_kownledge_sus : R.string.publish_success));
                        mRootView.sendChapterSuccess(isPublished, data);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        // An unknown host is shown as a network error; any other throwable shows
                        // its own message.
                        if (throwable instanceof UnknownHostException) {
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                        } else {
                            mRootView.showSnackErrorMessage(throwable.getMessage());
                        }
                    }
                });

        // Registers the subscription with the base presenter.
        addSubscription(subscription);
    }

}
