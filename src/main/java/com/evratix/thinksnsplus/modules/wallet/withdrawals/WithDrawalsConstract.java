/*
 * Declares the two halves of the withdrawal screen, which WithdrawalsFragment implements on the
 * view side. The presenter receives the filled-in form through withdraw and supplies the server
 * configuration. The view answers with the rules popup, the minimum-amount error, the confirm
 * button's state or the result.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.WithdrawResultBean;

/**
 * Withdrawing wallet money to an Alipay account.
 */
public interface WithDrawalsConstract {
    interface View extends IBaseView<Presenter> {
        /** Tells the user the withdrawal rules, from the string {@code resId}. */
        void initWithdrawalsInstructionsPop(int resId);

        /** The amount is below the smallest withdrawal. */
        void minMoneyLimit();

        void configSureBtn(boolean enable);

        /**
         * Called once a withdrawal has gone through; the fragment then clears only the amount
         * field.
         */
        void withdrawResult(WithdrawResultBean data);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The fragment reads the smallest cash withdrawal from this configuration's wallet part
         * and treats a missing wallet or cash entry as 0.
         */
        SystemConfigBean getSystemConfigBean();

        /** Asks for a withdrawal of {@code amount} yuan to the Alipay account {@code alipay}. */
        void withdraw(double amount, String realname, String alipay);
    }
}
