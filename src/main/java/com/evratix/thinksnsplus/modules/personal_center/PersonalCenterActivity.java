/*
 * Hosts a user's page. The container fragment is built from this activity's intent extras, so the
 * user stored by startToPersonalCenter reaches it, and back presses go to the fragment first.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.modules.personal_center.container.PersonalCenterContainerFragment;

/**
 * A user's page ({@link PersonalCenterFragment#startToPersonalCenter}).
 */
public class PersonalCenterActivity extends TSActivity<IBasePresenter, PersonalCenterContainerFragment> {

    @Override
    public void componentInject() {
    }

    @Override
    public PersonalCenterContainerFragment getFragment() {
        // These extras are the bundle that startToPersonalCenter filled, so the user under
        // PERSONAL_CENTER_DATA travels on as the fragment's arguments.
        return PersonalCenterContainerFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the container fragment returns false, that is, when it did
        // not take the back press.
        if (!mContanierFragment.backPressed()) {
            super.onBackPressed();
        }
    }
}
