/*
 * start puts the ThridInfoBean into the extras under the fragment's key, and getFragment hands
 * those extras to the fragment. componentInject builds the component from the app-wide
 * AppComponent and a module that wraps mContanierFragment as the view.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;

/**
 * Binds a third-party login to an account the user already has.
 */
public class BindOldAccountActivity extends TSActivity<BindOldAccountPresenter, BindOldAccountFragment> {

    public static void start(Context context, ThridInfoBean thridInfoBean) {
        Intent intent = new Intent(context, BindOldAccountActivity.class);
        Bundle bundle = new Bundle();
        // The fragment's own constant is the key, so its onCreate finds the bean; with any other
        // key the bean would be null and every bind tap would only show the error tip.
        bundle.putParcelable(BindOldAccountFragment.BUNDLE_THIRD_INFO, thridInfoBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void componentInject() {
        DaggerBindOldAccountComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .bindOldAccountPresenterModule(new BindOldAccountPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public BindOldAccountFragment getFragment() {
        return BindOldAccountFragment.newInstance(getIntent().getExtras());
    }
}
