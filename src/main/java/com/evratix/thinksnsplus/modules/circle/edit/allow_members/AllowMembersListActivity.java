/*
 * Hosts AllowMemberListFragment and builds it from the activity's intent extras. A Dagger
 * component, built with the app component and a module wrapping the fragment, injects the
 * presenter. Activity results and back presses are forwarded to the fragment.
 */
package com.evratix.thinksnsplus.modules.circle.edit.allow_members;

import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class AllowMembersListActivity extends TSActivity<AllowMembersPresenter, AllowMemberListFragment> {
    @Override
    public void componentInject() {

        DaggerAllowMembersComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .allowMembersPresenterModule(new AllowMembersPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The superclass is not called here, so the fragment decides how to finish: it sets the result
     * and closes the activity.
     */
    @Override
    public void onBackPressed() {
        mContanierFragment.onBackPressed();
    }

    @Override
    public AllowMemberListFragment getFragment() {
        return AllowMemberListFragment.newInstance(getIntent().getExtras());
    }
}
