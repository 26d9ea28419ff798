/*
 * Dagger module that binds the view passed to its constructor so it can be injected into the
 * presenter as its view.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import dagger.Module;
import dagger.Provides;

@Module
public class WithDrawalsPresenterModule {

    public WithDrawalsConstract.View view;

    public WithDrawalsPresenterModule(WithDrawalsConstract.View view) {
        this.view = view;
    }

    @Provides
    public WithDrawalsConstract.View provideView() {
        return this.view;
    }
}
