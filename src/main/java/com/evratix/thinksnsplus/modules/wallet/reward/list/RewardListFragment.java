/*
 * List fragment for who tipped an item. It reads the target type and id from the arguments the
 * activity copied from its intent. It builds its adapter for that type over the shared list of
 * RewardsListBean.
 */
package com.evratix.thinksnsplus.modules.wallet.reward.list;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardActivity;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardType;

/**
 * Who tipped the item, newest first; a tap on an avatar opens that user's page.
 */
public class RewardListFragment extends TSListFragment<RewardListContract.Presenter, RewardsListBean>
        implements RewardListContract.View {

    @Override
    public String setCenterTitle() {
        return getString(R.string.reward_list);
    }

    @Override
    public int setLeftImg() {
        return R.drawable.ico_base_back;
    }

    @Override
    public String setEmptViewErrorMsg() {
        return getString(R.string.reward_list_empty);
    }

    @Override
    public RewardType getCurrentType() {
        // Returns null when the activity was started without the type extra. The cast relies on
        // the extra having been put in as a RewardType.
        return (RewardType) getArguments().getSerializable(RewardActivity.BUNDLE_REWARD_TYPE);
    }

    @Override
    public long getSourceId() {
        // Bundle.getLong returns 0 when the id extra is missing.
        return getArguments().getLong(RewardActivity.BUNDLE_SOURCE_ID);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // getCurrentType is read once here, so the adapter keeps the type it was created with,
        // together with mListDatas.
        return new RewardListAdapter(getContext(), R.layout.item_reward_list, mListDatas, getCurrentType());
    }
}
