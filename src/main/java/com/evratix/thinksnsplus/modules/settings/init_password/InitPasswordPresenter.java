/*
 * Checks a new password on the device, then sends it through PasswordRepository. The checks run in
 * order: logged in, long enough, typed the same twice. The first one that fails shows its message,
 * and no request is made. On a server refusal the server's own message is shown; on an exception a
 * generic network message is shown. In both cases the button is re-enabled, while success leaves
 * it off.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.PasswordRepository;

import javax.inject.Inject;

/**
 * 初始化密码 presenter: checks the password on the device, then sets it on the server.
 */
@FragmentScoped
public class InitPasswordPresenter extends AppBasePresenter<InitPasswordContract.View>
        implements InitPasswordContract.Presenter {
    /**
     * Field-injected after construction, so it is not yet set inside the constructor.
     */
    @Inject
    public PasswordRepository passwordRepository;
    @Inject
    public AuthRepository authRepository;

    @Inject
    public InitPasswordPresenter(InitPasswordContract.View rootView) {
        super(rootView);
    }

    @Override
    public void initPassword(String password, String surePassword) {
        if (!authRepository.isLogin()) {
            mRootView.showMessage(mContext.getString(R.string.init_password_not_login));
            return;
        }
        // Counts the raw characters, with nothing trimmed. A password one character below the
        // integer resource is refused here, and one of exactly that length passes.
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(mContext.getString(R.string.init_password_toast_hint));
            return;
        }
        // Compared only after the length check, so a short password reports its length even when
        // the two differ.
        if (!password.equals(surePassword)) {
            mRootView.showMessage(mContext.getString(R.string.password_diffrent));
            return;
        }
        // Disabled before subscribing, so a second tap cannot send a second request. On success it
        // is never re-enabled.
        mRootView.setSureBtEnabled(false);
        addSubscription(passwordRepository.initPassword(password)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.initPasswordSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showMessage(message);
                        mRootView.setSureBtEnabled(true);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showMessage(mContext.getString(R.string.err_net_not_work));
                        mRootView.setSureBtEnabled(true);
                    }
                }));
    }
}
