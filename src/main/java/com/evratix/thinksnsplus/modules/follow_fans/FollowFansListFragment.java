/*
 * Shows one list of users for a page type and user id kept in its arguments. onCreate builds its
 * own component to inject the presenter, the adapter gets the rows and mPresenter, and the
 * contract getters read the arguments back for the presenter's requests.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import javax.inject.Inject;

/**
 * One page of {@link FollowFansViewPagerFragment}: a user's fans or the users the user follows;
 * or the users the logged-in user invited.
 */
public class FollowFansListFragment extends TSListFragment<FollowFansListContract.Presenter, UserInfoBean>
        implements FollowFansListContract.View {
    /**
     * FANS_PAGE asks the repository for fans and FOLLOW_PAGE for follows, while INVITED_PAGE
     * ignores the user id.
     */
    public static final int FANS_PAGE = 0;
    public static final int FOLLOW_PAGE = 1;
    /** The users the logged-in user invited (InvitedUserListActivity). */
    public static final int INVITED_PAGE = 2;
    private static final String PAGE_TYPE = "page_type";
    private static final String PAGE_DATA = "page_data";

    @Inject
    FollowFansListPresenter mFollowFansListPresenter;

    /**
     * userId is the user whose list is shown; it has no effect for INVITED_PAGE.
     */
    public static FollowFansListFragment newInstance(int pageType, long userId) {
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, pageType);
        bundle.putLong(PAGE_DATA, userId);
        FollowFansListFragment fragment = new FollowFansListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after the base onCreate and sets mFollowFansListPresenter, which is a
        // separate field from mPresenter.
        DaggerFollowFansListPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .followFansListPresenterModule(new FollowFansListPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return new FollowFansListAdapter(getContext(), R.layout.item_find_some_list, mListDatas, mPresenter);
    }

    @Override
    public int getPageType() {
        // Needs the arguments from newInstance; a bundle without the key gives 0, which is
        // FANS_PAGE, and getUserId likewise gives 0.
        return getArguments().getInt(PAGE_TYPE);
    }

    @Override
    public long getUserId() {
        return getArguments().getLong(PAGE_DATA);
    }
}
