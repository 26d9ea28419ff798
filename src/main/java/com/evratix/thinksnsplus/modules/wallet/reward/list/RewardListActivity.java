/*
 * Activity hosting the list of who tipped an item. It is started with a RewardType and a source
 * id, and it copies those extras into RewardListFragment's arguments. It builds the Dagger graph
 * with that fragment as the presenter's view.
 */
package com.evratix.thinksnsplus.modules.wallet.reward.list;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardActivity;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardType;

/**
 * Who tipped a post, a user, a news item or an answer.
 */
public class RewardListActivity extends TSActivity<RewardListPresenter, RewardListFragment> {

    /**
     * Opens the list screen, not the tip screen, despite its name. It reuses RewardActivity's
     * extra keys because RewardListFragment reads the values under those names.
     */
    public static void startRewardActivity(Context context, RewardType type, long sourceId) {
        context.startActivity(new Intent(context, RewardListActivity.class)
                .putExtra(RewardActivity.BUNDLE_REWARD_TYPE, type)
                .putExtra(RewardActivity.BUNDLE_SOURCE_ID, sourceId));
    }

    @Override
    public void componentInject() {
        DaggerRewardListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .rewardListPresenterModule(new RewardListPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public RewardListFragment getFragment() {
        RewardListFragment fragment = new RewardListFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
