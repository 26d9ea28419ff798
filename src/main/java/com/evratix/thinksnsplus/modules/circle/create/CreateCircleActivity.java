/*
 * Hosts the circle-creation screen. It builds the dependency component from the app component and
 * a module that wraps the container fragment as the view, then injects itself. It forwards
 * activity results to the fragment, so the fragment's photo selector receives the picked image.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Creating a circle.
 */
public class CreateCircleActivity extends TSActivity<CreateCirclePresenter, CreateCircleFragment> {

    public static void startCreateCircleActivity(Context context) {
        context.startActivity(new Intent(context, CreateCircleActivity.class));
    }

    @Override
    public void componentInject() {
        // mContanierFragment must exist before this runs, because the module hands it to the
        // presenter as its view; if it is null, the view factory throws on get().
        DaggerCreateCircleComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new CreateCirclePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public CreateCircleFragment getFragment() {
        return CreateCircleFragment.newInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded explicitly; the fragment then passes the result on to its photo selector.
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }
}
