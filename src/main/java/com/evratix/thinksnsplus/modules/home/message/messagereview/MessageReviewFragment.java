package com.evratix.thinksnsplus.modules.home.message.messagereview;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserNoticeBean;
import com.evratix.thinksnsplus.modules.home.message.messagereward.MessageRewardAdapter;

/**
 * The review notice list, refreshed each time the screen opens; the page size follows the
 * server's per_page.
 */
public class MessageReviewFragment extends TSListFragment<MessageReviewContract.Presenter, UserNoticeBean>
        implements MessageReviewContract.View {

    @Override
    public boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.review_notification);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return new MessageRewardAdapter(mActivity, mListDatas);
    }

    @Override
    public Integer getPagesize() {
        if (mPresenter != null && mPresenter.getCurrentUserNoticeContainerBean() != null
                && mPresenter.getCurrentUserNoticeContainerBean().getMeta() != null) {
            return mPresenter.getCurrentUserNoticeContainerBean().getMeta().getPer_page();
        }
        return super.getPagesize();
    }
}
