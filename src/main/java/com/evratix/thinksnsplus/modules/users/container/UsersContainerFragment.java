/*
 * Shows a titled page whose body is a frame; the suggested-users card list is added to that frame
 * as a child fragment.
 */
package com.evratix.thinksnsplus.modules.users.container;

import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.users.container.list.UsersCardFragment;

/**
 * The suggested users' screen: a title over their cards.
 */
public class UsersContainerFragment extends TSFragment<UsersContainerContract.Presenter>
        implements UsersContainerContract.View {

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_users_container;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.recommend_users);
    }

    @Override
    public void initView(View rootView) {
        // The child fragment manager brings its fragments back after recreation, so the card list
        // is added only while the frame is empty; without the check a second list would be stacked
        // on the restored one.
        if (getChildFragmentManager().findFragmentById(R.id.fl_users_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_users_container, UsersCardFragment.newInstance())
                    .commit();
        }
    }
}
