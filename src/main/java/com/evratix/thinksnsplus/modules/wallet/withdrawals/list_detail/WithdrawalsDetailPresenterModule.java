/*
 * Supplies the screen's view to the graph: the view given to the constructor is returned unchanged
 * by provideView on every request.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawalsDetailPresenterModule {
    public WithdrawalsDetailConstract.View view;

    public WithdrawalsDetailPresenterModule(WithdrawalsDetailConstract.View view) {
        this.view = view;
    }

    @Provides
    public WithdrawalsDetailConstract.View provideView() {
        return view;
    }
}
