/*
 * Contract for the pin screen. The fragment gathers the type, the ids, the days and an amount in
 * fen and calls stickTop. The presenter reports the new wallet balance through topSuccess, which
 * the fragment also calls itself to show the starting balance.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Paying from the wallet to pin the user's post, or the user's comment under a post.
 */
public interface StickTopContract {
    interface View extends IBaseView<Presenter> {
        /** The pin was asked for and paid; {@code balance} is what the wallet holds now (fen). */
        void topSuccess(long balance);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Pins the {@code type} item {@code parentId} (or its comment {@code commentId} when not
         * null) for {@code day} days, paying {@code amountFen}.
         */
        void stickTop(String type, long parentId, Long commentId, double amountFen, int day);
    }
}
