/*
 * Shows the reward notification list. The list base class drives loading through the presenter,
 * and this screen supplies the title, the empty-state image, the adapter and a page size read from
 * the presenter's last response.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereward;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserNoticeBean;

public class MessageRewardFragment extends TSListFragment<MessageRewardContract.Presenter, UserNoticeBean> implements MessageRewardContract.View {
    /**
     * Creates the screen with an empty argument bundle, so no arguments reach it.
     */
    public static MessageRewardFragment newInstance() {
        Bundle args = new Bundle();
        MessageRewardFragment fragment = new MessageRewardFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public boolean showToolBarDivider() {
        return false;
    }

    @Override
    public boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    /**
     * Returning true makes a network fetch follow an empty cache result, and the presenter's cache
     * request always answers null.
     */
    @Override
    public boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    @Override
    public boolean autoRefresh(int page) {
        return super.autoRefresh(page);
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.reward_notification);
    }

    @Override
    public int setEmptView() {
        return R.mipmap.img_default_nomessage;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is built over the fragment's own mListDatas list.
        return new MessageRewardAdapter(mActivity, mListDatas);
    }

    @Override
    public Integer getPagesize() {
        // Uses per_page from the meta of the last loaded response. Before any page arrives, or
        // when the presenter, the response or its meta is null, it falls back to the base-class
        // size.
        if (mPresenter != null) {
            if (mPresenter.getCurrentUserNoticeContainerBean() != null) {
                if (mPresenter.getCurrentUserNoticeContainerBean().getMeta() != null) {
                    return mPresenter.getCurrentUserNoticeContainerBean().getMeta().getPer_page();
                }
            }
        }
        return super.getPagesize();
    }
}
