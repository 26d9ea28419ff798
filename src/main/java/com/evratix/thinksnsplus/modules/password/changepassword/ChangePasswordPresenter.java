/*
 * Validates a password change and sends it to the server, reporting results through the view.
 * changePassword checks the old, new and confirmation passwords against a minimum length from
 * resources, then requires new and confirmation to match, stopping at the first failure with a
 * message. Only then does it call PasswordRepository and map success, server failure and
 * exceptions to view messages, registering the subscription with addSubscription.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.source.repository.PasswordRepository;

import javax.inject.Inject;

import rx.Subscription;

/**
 * @Describe 修改密码 presenter
 */
@FragmentScoped
public class ChangePasswordPresenter extends AppBasePresenter< ChangePasswordContract.View>
    implements ChangePasswordContract.Presenter {

    /**
     * Field-injected after construction, so it stays null until the members injector runs.
     */
    @Inject
    public PasswordRepository passwordRepository;
    /**
     * The view is the only constructor argument; the Application and repositories arrive through
     * field injection afterwards.
     */
    @Inject
    public  ChangePasswordPresenter(ChangePasswordContract.View rootView) {
        super(rootView);
    }

    @Override
    public void onStart() {

    }

    /**
     * Checks run in a fixed order and the first failure wins, so at most one message is shown; a
     * null argument would throw inside checkLength before any request is made.
     */
    @Override
    public void changePassword(String oldPassword, String password, String surePassword) {

        if (checkLength(oldPassword, mContext.getString(R.string.old_password_toast_hint))){
            return;
        }

        if (checkLength(password, mContext.getString(R.string.new_password_toast_hint))){
            return;
        }

        if (checkLength(surePassword, mContext.getString(R.string.sure_new_password_toast_hint))){
            return;
        }

        // The match check comes after all length checks, so two short but different passwords
        // report the length error, not the mismatch.
        if (!password.equals(surePassword)){
            mRootView.showMessage(mContext.getString(R.string.password_diffrent));
            return;
        }

        Subscription subscribe = passwordRepository.changePasswordV2(oldPassword, password )
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.change_success));
                    }


                    @Override
                    public void onFailure(String message, int code) {
                        // The server's own message is shown as-is; exceptions instead show the
                        // fixed network-error string.
                        mRootView.showMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        throwable.printStackTrace();
                        mRootView.showMessage(mContext.getString(R.string.err_net_not_work));
                    }
                });
        addSubscription(subscribe);

    }

    /**
     * 密码长度检测，不合法顶吐丝
     */
    private boolean checkLength(String password, String toastMessage) {
        // Returns true when the password is too short, which callers treat as stop; with a minimum
        // of 6, for example, a 5-character input shows the toast and returns true while 6
        // characters pass.
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(toastMessage);
            return true;
        }
        return false;
    }

}
