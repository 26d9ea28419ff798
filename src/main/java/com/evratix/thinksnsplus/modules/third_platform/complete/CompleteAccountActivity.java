/*
 * start puts the ThridInfoBean into the extras, and getFragment hands them to the fragment as its
 * arguments. componentInject builds the component from the AppComponent and a module that wraps
 * mContanierFragment as the view.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;

/**
 * Creates a new account for a third-party login that no user is bound to yet.
 */
public class CompleteAccountActivity extends TSActivity<CompleteAccountPresenter, CompleteAccountFragment> {

    public static void start(Context context, ThridInfoBean thridInfoBean) {
        Intent intent = new Intent(context, CompleteAccountActivity.class);
        Bundle bundle = new Bundle();
        // Written under the fragment's key so its onCreate finds the bean; without it, the button
        // only shows the error tip.
        bundle.putParcelable(CompleteAccountFragment.BUNDLE_THIRD_INFO, thridInfoBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void componentInject() {
        DaggerCompleteAccountComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new CompleteAccountPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public CompleteAccountFragment getFragment() {
        return CompleteAccountFragment.newInstance(getIntent().getExtras());
    }
}
