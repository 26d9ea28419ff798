/*
 * Hosts BindPhoneFragment and launches it either for a plain phone binding or with third-party
 * account info. The launch bundle becomes the fragment's arguments, and componentInject wires the
 * presenter to the fragment held in mContanierFragment through the bind-phone component.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;

public class BindPhoneActivity  extends TSActivity<BindPhonePresenter,BindPhoneFragment> {


    public static void start(Context from){
        // Passing null still stores the key in the bundle, so the fragment reads null and takes
        // the plain bind path.
        startWithThridInfo(from,null);
    }
    @Override
    public void componentInject() {
        DaggerBindPhoneComponent
            .builder()
            .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
            .setPresenterModule(new BindPhonePresenterModule(mContanierFragment))
            .build()
            .inject(this);
    }

    @Override
    public BindPhoneFragment getFragment() {
        return  BindPhoneFragment.newInstance(getIntent().getExtras());
    }

    public static void startWithThridInfo(Context from,ThridInfoBean thridInfoBean) {

        Intent intent = new Intent(from,BindPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(BindPhoneFragment.BUNDLE_THRID_INFO,thridInfoBean);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }
}
