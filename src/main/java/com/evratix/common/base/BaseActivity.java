/*
 * Gives every activity an injected presenter and keeps it listed in the shared activity stack. The
 * activity joins the stack once created and leaves it when destroyed, and its presenter's
 * onDestroy runs at that point.
 */
package com.evratix.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.utils.ActivityHandler;

import javax.inject.Inject;

/**
 * Base of the app's activities: holds the injected presenter, which is released with the
 * activity, and keeps the activity on the {@link ActivityHandler} stack while it lives.
 */
public abstract class BaseActivity<P extends IBasePresenter> extends AppCompatActivity {
    @Inject
    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is on the stack before any subclass code that
        // follows the super call.
        ActivityHandler.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null when injection never ran for this activity, so the presenter is only
        // released when one was set.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        ActivityHandler.getInstance().removeActivity(this);
    }
}
