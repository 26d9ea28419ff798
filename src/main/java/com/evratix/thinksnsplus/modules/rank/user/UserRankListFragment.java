/*
 * Shows one board of the user rank as a single list without load-more. initView first keeps the
 * parent as load listener when it implements one, then injects the presenter, and only then runs
 * the base initView. The board type travels as a string argument that the presenter reads back
 * through getPageType. Rows are bound by an inline adapter over mListDatas, and tapping a row
 * opens that user's personal center.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserRankBean;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListFragment;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import javax.inject.Inject;

/**
 * One board of the user rank: each row the place, the user and the feeds posted in the period;
 * a row opens the user's page.
 */
public class UserRankListFragment extends TSListFragment<UserRankListContract.Presenter, UserRankBean>
        implements UserRankListContract.View {
    /**
     * Argument key for the board type; getPageType reads it back.
     */
    public static final String BUNDLE_PAGE_TYPE_KEY = "bundle_page_type";

    @Inject
    public UserRankListPresenter mUserRankListPresenter;

    /**
     * Null when the parent fragment does not implement the listener.
     */
    private CircleRankListFragment.onDataLoadedListener mDataLoadedListener;

    public static UserRankListFragment newInstance(String type) {
        UserRankListFragment fragment = new UserRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_PAGE_TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        if (getParentFragment() instanceof CircleRankListFragment.onDataLoadedListener) {
            mDataLoadedListener = (CircleRankListFragment.onDataLoadedListener) getParentFragment();
        }
        // Injected before super.initView, so the presenter field is already set when the base
        // setup runs.
        DaggerUserRankListPresenterComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new UserRankListPresenterModule(this))
                .build()
                .inject(this);
        super.initView(rootView);
    }

    @Override
    public String getPageType() {
        return getArguments().getString(BUNDLE_PAGE_TYPE_KEY);
    }

    @Override
    public CircleRankListFragment.onDataLoadedListener getOnloadListener() {
        return mDataLoadedListener;
    }

    /** Asks for the board again (the pager's retry). */
    public void requestRankData() {
        // Starts again from DEFAULT_PAGE_MAX_ID, the first page.
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
    }

    /**
     * The board sits inside the pager, so it draws no toolbar and reserves no status bar or
     * toolbar height.
     */
    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public int getstatusbarAndToolbarHeight() {
        return 0;
    }

    /**
     * Each board is one request, so loading more is off.
     */
    @Override
    public boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Uses the circle rank row layout; rows are bound from mListDatas, the list the base class
        // fills.
        CommonAdapter<UserRankBean> adapter = new CommonAdapter<UserRankBean>(getContext(), R.layout.item_circle_rank_list, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, UserRankBean row, int position) {
                // Shows the rank from the data, not the row position.
                holder.setText(R.id.tv_rank, String.valueOf(row.getRank()));
                // Every row is expected to have a user, since both the name and the avatar read
                // it.
                holder.setText(R.id.tv_name, row.getUser().getName());
                // getTotal fills the dynamic_count format string; for example, a total of 12
                // prints that text with 12 in it.
                holder.setText(R.id.tv_gold, getString(R.string.dynamic_count, row.getTotal()));
                ImageUtils.loadCircleUserHeadPic(row.getUser(), holder.getView(R.id.iv_head));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the tapped user's personal center, read from the same list the row was
                // bound from.
                PersonalCenterFragment.startToPersonalCenter(mActivity, mListDatas.get(position).getUser());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long press is not handled, so it returns false.
                return false;
            }
        });
        return adapter;
    }
}
