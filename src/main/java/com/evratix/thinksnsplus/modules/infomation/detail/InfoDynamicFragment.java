/*
 * Shows the feed entries tied to one info item on the info detail screen, reusing
 * DynamicFragment's list loading and changing only its hooks. newInstance stores the id under
 * bundle_info_id and attaches the comment click listener, and getMaxId picks the paging cursor.
 * The response callbacks recolor the list container depending on whether the list is empty.
 * showNewDynamic and onDynamicDeleted report to the hosting InfoDetailActivity's container
 * fragment. The remaining overrides turn off refresh, header, extra view, center loading, the
 * status view and refresh animation, and keep the empty view unclickable.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InfoDynamicFragment extends DynamicFragment {

    public static InfoDynamicFragment newInstance(long info, OnCommentClickListener mOnCommentClickListener) {
        InfoDynamicFragment infoDynamicInfoFragment = new InfoDynamicFragment();
        // The listener is set directly on the instance; only the id goes into the arguments
        // Bundle.
        infoDynamicInfoFragment.setOnCommentClickListener(mOnCommentClickListener);
        Bundle bundle = new Bundle();
        bundle.putLong("bundle_info_id", info);
        infoDynamicInfoFragment.setArguments(bundle);
        return infoDynamicInfoFragment;
    }


    /**
     * Paging cursor is the id of the last list item. If that item's feed_from is -2000 the item
     * before it is used. Example: ids [5, 9, marker] give 9. With one item that is a -2000 marker,
     * no cursor is returned.
     */
    @Override
    public Long getMaxId(@NotNull List<DynamicDetailBean> list) {
        Long maxID = null;
        // The cursor is read from mListDatas, the list the fragment holds, so an empty held list
        // returns null.
        if (mListDatas.size() > 0) {
            DynamicDetailBean bean = mListDatas.get(mListDatas.size() - 1);
            if (bean.getFeed_from() == -2000) {
                bean = mListDatas.size() > 1 ? mListDatas.get(mListDatas.size() - 2) : null;
            }
            maxID = bean == null ? null : bean.getId();
        }
        return maxID;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onCacheResponseSuccess(List<DynamicDetailBean> data, boolean isLoadMore) {
        super.onCacheResponseSuccess(data, isLoadMore);
        // An empty list gets a white background, otherwise bgColor. The network callback below
        // applies the same rule, so cached and fresh results look alike.
        mRlListContainer.setBackgroundResource(mListDatas.isEmpty() ? R.color.white : R.color.bgColor);
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<DynamicDetailBean> data, boolean isLoadMore) {
        super.onNetResponseSuccess(data, isLoadMore);
        mRlListContainer.setBackgroundResource(mListDatas.isEmpty() ? R.color.white : R.color.bgColor);
    }

    @Override
    public int setEmptView() {
        // Hides the empty view's image and stretches its error text over the whole view. The text
        // is pinned top-center, with top padding taken from
        // qa_detail_dynamic_emptyview_padding_top.
        mEmptyView.hideImageContainer();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mEmptyView.getTvError().getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        mEmptyView.getTvError().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mEmptyView.getTvError().setPadding(0, getResources().getDimensionPixelOffset(R.dimen.qa_detail_dynamic_emptyview_padding_top),0,0);
        return 0;
    }

    @Override
    public void showNewDynamic(int position, boolean updateData) {
        super.showNewDynamic(position, updateData);
        // Adapter positions include header rows, so subtract them to index mListDatas. For
        // example, position 3 with 1 header gives index 2.
        int dataPositon = position - mHeaderAndFooterWrapper.getHeadersCount();
        // Only an entry with a non-null, positive id, shown inside InfoDetailActivity, triggers
        // sendDynamicCommentSuccess. A null or non-positive id, or a different host activity,
        // sends nothing.
        if (getActivity() instanceof InfoDetailActivity && mListDatas.get(dataPositon).getId() != null && mListDatas.get(dataPositon).getId() > 0) {
            ((InfoDetailActivity) getActivity()).getContanierFragment().sendDynamicCommentSuccess();
        }

    }

    @Override
    public void onDynamicDeleted(DynamicDetailBean dynamic, int position) {
        super.onDynamicDeleted(dynamic, position);
        // The deleted entry's own id is checked. The container fragment is told of the deletion
        // only when that id is positive and the host is InfoDetailActivity.
        if (getActivity() instanceof InfoDetailActivity && dynamic.getId() != null && dynamic.getId() > 0) {
            ((InfoDetailActivity) getActivity()).getContanierFragment().deleteDynamicCommentSuccess();
        }

    }

    @Override
    public boolean emptyViewEnableClick() {
        return false;
    }

    @Override
    public void onFirstDataLoaded() {
    }

    @Override
    public String getFromSource() {
        // The tag is returned exactly as spelled, so any comparison against it must use this same
        // string.
        return "from_info_detial";
    }

    @Override
    public boolean isRefreshEnable() {
        return false;
    }

    @Override
    public boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    @Override
    public boolean setUseCenterLoading() {
        return false;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public boolean isNeedRefreshAnimation() {
        return false;
    }

    @Override
    public boolean needsHeader() {
        return false;
    }

    @Override
    public boolean needsExtraView() {
        return false;
    }
}
