/*
 * Contract for the tip list. The view supplies the item through getCurrentType and getSourceId,
 * and the presenter is a list presenter over RewardsListBean.
 */
package com.evratix.thinksnsplus.modules.wallet.reward.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardType;

/**
 * Who tipped an item, newest first.
 */
public interface RewardListContract {
    interface View extends ITSListView<RewardsListBean, Presenter> {
        RewardType getCurrentType();

        long getSourceId();
    }

    interface Presenter extends ITSListPresenter<RewardsListBean> {
    }
}
