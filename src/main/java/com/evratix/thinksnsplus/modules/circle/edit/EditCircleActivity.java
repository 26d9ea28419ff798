/*
 * Hosts the edit-circle fragment and builds its injection graph with the fragment as the
 * presenter's view. It also passes activity results down so the fragment's photo picker receives
 * them.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;

/**
 * Editing a circle (its founder, from the circle's "more" menu).
 */
public class EditCircleActivity extends TSActivity<EditCirclePresenter, EditCircleFragment> {

    /**
     * The circle travels as a Parcelable extra under EditCircleFragment.CIRCLE. getFragment hands
     * all extras to the fragment as its arguments, where getCircle reads the circle back.
     */
    public static Intent newIntent(Context context, CircleListBean circle) {
        return new Intent(context, EditCircleActivity.class).putExtra(EditCircleFragment.CIRCLE, (android.os.Parcelable) circle);
    }

    @Override
    public void componentInject() {
        DaggerEditCircleComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .editCirclePresenterModule(new EditCirclePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public EditCircleFragment getFragment() {
        return EditCircleFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, a picked picture would never reach the fragment's photo
        // selector.
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }
}
