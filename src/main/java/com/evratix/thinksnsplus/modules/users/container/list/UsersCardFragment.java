/*
 * Lists suggested users as a two-column grid of cards with no toolbar. TSListFragment's list
 * handling asks the presenter for pages, and each card's follow button goes back to the presenter
 * through the shared follow/fans adapter.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListAdapter;

import javax.inject.Inject;

/**
 * The suggested users, two cards a row.
 */
public class UsersCardFragment extends TSListFragment<UsersCardrContract.Presenter, UserInfoBean>
        implements UsersCardrContract.View {
    @Inject
    UsersCardPresenter presenter;

    public static UsersCardFragment newInstance() {
        return new UsersCardFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is given this fragment as the view, so the presenter it builds reports
        // back to this instance.
        DaggerUsersCardComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new UsersCardPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter gets the fragment's mListDatas and mPresenter, so cards draw from the list
        // data and follow taps reach the presenter.
        return new FollowFansListAdapter(getContext(), R.layout.item_users_card, mListDatas, mPresenter);
    }
}
