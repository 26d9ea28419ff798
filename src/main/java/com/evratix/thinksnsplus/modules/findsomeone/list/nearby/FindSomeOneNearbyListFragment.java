/*
 * Holds the nearby list, which waits for a position before loading. initData does nothing while
 * mLatLonPoint is null, and setLocation triggers the base load once the list view exists.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.NearbyBean;

import javax.inject.Inject;

/**
 * The users around a position; it loads once the position is known ({@link #setLocation}).
 */
public class FindSomeOneNearbyListFragment extends TSListFragment<FindSomeOneNearbyListContract.Presenter, NearbyBean>
        implements FindSomeOneNearbyListContract.View {
    /**
     * Filled by the Dagger call in onCreate.
     */
    @Inject
    FindSomeOneNearbyListPresenter presenter;

    private LatLonPoint mLatLonPoint;

    public static FindSomeOneNearbyListFragment newInstance() {
        return new FindSomeOneNearbyListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerFindSomeOneNearbyListPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new FindSomeOneNearbyListPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // mPresenter goes to the adapter together with the shared mListDatas.
        return new FindSomeOneNearbyListAdapter(getContext(), R.layout.item_find_some_list, mListDatas, mPresenter);
    }

    @Override
    public void initData() {
        // Without a position, the first load is skipped; setLocation starts it later.
        if (mLatLonPoint != null) {
            super.initData();
        }
    }

    /**
     * The position the list is around: the list loads again from the first page.
     */
    public void setLocation(LatLonPoint latLonPoint) {
        mLatLonPoint = latLonPoint;
        // If the list view is not built yet, the stored position is used when initData runs;
        // otherwise the list reloads now. A later position reloads the list again.
        if (mRvList != null) {
            super.initData();
        }
    }

    @Override
    public LatLonPoint getLocation() {
        return mLatLonPoint;
    }
}
