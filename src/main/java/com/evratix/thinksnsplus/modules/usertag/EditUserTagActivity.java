/*
 * Hosts the tag editor. getFragment creates the editor fragment, and componentInject wires its
 * presenter through Dagger, with that fragment as the view and AppComponent supplying the
 * repositories and tag caches.
 */
package com.evratix.thinksnsplus.modules.usertag;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Choosing the logged-in user's tags.
 */
public class EditUserTagActivity extends TSActivity<EditUserTagPresenter, EditUserTagFragment> {

    public static void startToEditTagActivity(Context context) {
        context.startActivity(new Intent(context, EditUserTagActivity.class));
    }

    @Override
    public void componentInject() {
        // mContanierFragment must already exist here, because the module hands it out as the
        // presenter's view.
        DaggerEditUserTagComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new EditUserTagPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public EditUserTagFragment getFragment() {
        return new EditUserTagFragment();
    }
}
