/*
 * Connects the notification switches to the repository. getNotificationSettings loads the full map
 * and gives it to the view. changeNotificationSetting sends one switch, and the map sent back
 * redraws every switch. When a change fails, an error snack shows and a reload follows, so the
 * view goes back to what the server holds.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;

import java.util.Map;

import javax.inject.Inject;

/**
 * Reads the switches from the server and saves each change there; when a change fails, the view
 * gets the server's switches back.
 */
public class NewMsgTipSettingPresenter extends AppBasePresenter<NewMsgTipSettingContract.View>
        implements NewMsgTipSettingContract.Presenter {

    @Inject
    public NewMsgTipSettingPresenter(NewMsgTipSettingContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getNotificationSettings() {
        // A failed load only shows a snack, and there is no retry here.
        addSubscription(mRepository.getNotificationSettings()
                .subscribe(new BaseSubscribeForV2<Map<String, Boolean>>() {
                    @Override
                    protected void onSuccess(Map<String, Boolean> data) {
                        mRootView.updateNotificationSettings(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    @Override
    public void changeNotificationSetting(String kind, boolean open) {
        // The user's switch already shows the new state. Nothing changes it back until an answer
        // comes.
        addSubscription(mRepository.changeNotificationSetting(kind, open)
                .subscribe(new BaseSubscribeForV2<Map<String, Boolean>>() {
                    @Override
                    protected void onSuccess(Map<String, Boolean> data) {
                        mRootView.updateNotificationSettings(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                        // Reloads to undo the user's flip. For example, if "like" was turned off
                        // and the server refuses, the reload turns it back on.
                        getNotificationSettings();
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                        getNotificationSettings();
                    }
                }));
    }
}
