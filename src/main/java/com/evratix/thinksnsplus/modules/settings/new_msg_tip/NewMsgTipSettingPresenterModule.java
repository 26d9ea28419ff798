/*
 * Module that carries the new message tip settings view passed to its constructor and returns it
 * as the contract view; the field is final, so it always supplies that same view.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import dagger.Provides;

@dagger.Module
public class NewMsgTipSettingPresenterModule {
    public final NewMsgTipSettingContract.View view;

    public NewMsgTipSettingPresenterModule(NewMsgTipSettingContract.View view) {
        this.view = view;
    }

    @Provides
    public NewMsgTipSettingContract.View provideView() {
        return view;
    }
}
