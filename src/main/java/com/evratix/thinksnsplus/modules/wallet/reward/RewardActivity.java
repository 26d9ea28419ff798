/*
 * Activity hosting the tip screen. Callers start it with a RewardType and a source id as extras,
 * and getFragment copies those extras into RewardFragment's arguments. componentInject builds the
 * Dagger graph with that fragment as the view the presenter drives.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Tips a post or a user from the wallet.
 */
public class RewardActivity extends TSActivity<RewardPresenter, RewardFragment> {
    public static final String BUNDLE_REWARD_TYPE = "reward_type";
    public static final String BUNDLE_SOURCE_ID = "source_id";

    /**
     * RewardFragment reads both extras back when it sends the tip; the type goes in and comes out
     * as a Serializable.
     */
    public static void startRewardActivity(Context context, RewardType type, long sourceId) {
        context.startActivity(new Intent(context, RewardActivity.class)
                .putExtra(BUNDLE_REWARD_TYPE, type)
                .putExtra(BUNDLE_SOURCE_ID, sourceId));
    }

    @Override
    public void componentInject() {
        // The hosted fragment is wrapped in the module, so it becomes the RewardContract.View
        // passed to the presenter.
        DaggerRewardComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setRewardPresenterModule(new RewardPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public RewardFragment getFragment() {
        RewardFragment fragment = new RewardFragment();
        // Copying the whole extras bundle keeps each value under the key the fragment reads it by.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
