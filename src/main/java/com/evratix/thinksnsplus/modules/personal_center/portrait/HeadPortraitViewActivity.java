/*
 * Opens the large-avatar screen for one user. The starter puts the user into the intent as a
 * Parcelable. getFragment hands those extras on to the fragment, and componentInject wires the
 * presenter to that same fragment.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * A user's avatar, large; the logged-in user can change theirs here.
 */
public class HeadPortraitViewActivity extends TSActivity<HeadPortraitViewPresenter, HeadPortraitViewFragment> {

    public static void startHeadPortraitViewActivity(Context context, UserInfoBean user) {
        Intent intent = new Intent(context, HeadPortraitViewActivity.class);
        // The cast requires UserInfoBean to be Parcelable; the fragment reads it back under the
        // same BUNDLE_USER key.
        intent.putExtra(HeadPortraitViewFragment.BUNDLE_USER, (Parcelable) user);
        context.startActivity(intent);
    }

    @Override
    public void componentInject() {
        // The presenter module gets mContanierFragment as its view, so the presenter talks to the
        // fragment that getFragment created.
        DaggerHeadPortraitViewComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .headPortraitViewPresenterModule(new HeadPortraitViewPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public HeadPortraitViewFragment getFragment() {
        return HeadPortraitViewFragment.newInstance(getIntent().getExtras());
    }
}
