/*
 * Presenter for the pin screen. stickTop checks the balance against the amount, shows a loading
 * message on subscription, then calls the pin repository with or without the comment id. On
 * success it sends the server's message and the new balance to the view and then calls
 * keepWalletBalance. The request is added to the presenter's subscriptions through
 * addSubscription.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.StickTopRepsotory;

import javax.inject.Inject;

/**
 * Pins a post or a comment for some days, paid from the wallet: the balance is checked first,
 * then the server takes the money and keeps the request.
 */
public class StickTopPresenter extends AppBasePresenter<StickTopContract.View> implements StickTopContract.Presenter {
    /**
     * These fields are set by the members injector only after the constructor returns, so they are
     * still null inside it.
     */
    @Inject
    public CommentRepository commentRepository;
    @Inject
    public StickTopRepsotory stickTopRepository;
    @Inject
    public DynamicCommentBeanGreenDaoImpl dynamicCommentBeanGreenDao;

    @Inject
    public StickTopPresenter(StickTopContract.View rootView) {
        super(rootView);
    }

    @Override
    public void stickTop(String type, long parentId, Long commentId, double amountFen, int day) {
        // The title names what is pinned: a null commentId means the post itself, anything else
        // means that comment.
        String title = mContext.getString(commentId == null ? R.string.stick_top_dynamic : R.string.stick_top_comment);
        // The cast drops any fraction of a fen, so an amount of 250.9 is checked as 250.
        addSubscription(checkBalance((long) amountFen)
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.ts_pay_check_handle_doing)))
                .flatMap(user -> commentId == null
                        ? stickTopRepository.stickTop(type, parentId, amountFen, day, title)
                        : stickTopRepository.stickTop(type, parentId, commentId, amountFen, day, title))
                .subscribe(new BaseSubscribeForV2<BaseJsonV2<Integer>>() {
                    @Override
                    protected void onSuccess(BaseJsonV2<Integer> data) {
                        // The first server message is shown when there is one, and a null or empty
                        // message list falls back to the local success text.
                        mRootView.showSnackSuccessMessage(data.getMessage() == null || data.getMessage().isEmpty()
                                ? mContext.getString(R.string.stick_top_success) : data.getMessage().get(0));
                        // The data field carries the new balance in fen, and a null value is shown
                        // as 0.
                        mRootView.topSuccess(data.getData() == null ? 0 : data.getData());
                        // Runs only on success, after the view already shows the new balance.
                        keepWalletBalance();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The server's message is shown as an error, and the code is not used.
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Only errors that isHandledError does not claim go on to handleException.
                        if (!isHandledError(throwable)) {
                            handleException(throwable);
                        }
                    }
                }));
    }
}
