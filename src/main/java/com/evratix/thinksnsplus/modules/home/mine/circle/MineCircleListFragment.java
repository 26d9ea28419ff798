/*
 * Shows every circle a user has joined as one list, loaded in a single request with no paging. In
 * onCreate the fragment builds its own MineCircleListPresenter from the app-wide component, using
 * the user id from its arguments, and injects it by hand. Each row shows the circle's name, its
 * counts and its logo, and a tap opens that circle's detail screen.
 */
package com.evratix.thinksnsplus.modules.home.mine.circle;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.ITSListView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The circles a user has joined, one row each with its feed and member counts.
 */
public class MineCircleListFragment extends TSListFragment<MineCircleListPresenter, CircleListBean>
        implements ITSListView<CircleListBean, MineCircleListPresenter> {
    private static final String BUNDLE_USER_ID = "user_id";

    /**
     * The id goes into the arguments bundle, so onCreate can read it back and it survives the
     * fragment being recreated.
     */
    public static MineCircleListFragment newInstance(long userId) {
        MineCircleListFragment fragment = new MineCircleListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent component = AppApplication.AppComponentHolder.getAppComponent();
        // A new BaseCircleRepository is made for each screen from the app's service manager.
        MineCircleListPresenter presenter = new MineCircleListPresenter(this,
                new BaseCircleRepository(component.serviceManager()), getArguments().getLong(BUNDLE_USER_ID));
        // These three calls repeat MinePresenter_MembersInjector's order by hand: application,
        // then method injection, then dynamic repository. component::Application and the lambda
        // act as providers, and the lambda makes a new repository on each get().
        BasePresenter_MembersInjector.injectApplication(presenter, component::Application);
        BasePresenter_MembersInjector.injectMethods(presenter);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(presenter, () -> new BaseDynamicRepository(component.serviceManager()));
        setPresenter(presenter);
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.mine_circles);
    }

    @Override
    public boolean isLoadingMoreEnable() {
        // getUserCircles returns the whole list and requestNetData ignores the max id, so there is
        // never a further page to ask for.
        return false;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter shares mListDatas, so the rows follow whatever the list base class puts into
        // that list.
        return new CommonAdapter<CircleListBean>(getContext(), R.layout.item_search_circle, mListDatas) {
            @Override
            public void convert(ViewHolder holder, CircleListBean circle, int position) {
                holder.setText(R.id.tv_circle_name, circle.getName());
                // Both counts fill one formatted string, with the feed count first and the
                // follower count second.
                holder.setText(R.id.tv_circle_feed_count, getString(R.string.circle_search_counts, circle.getFeeds_count(), circle.getFollowers_count()));
                // The logo is checked for null first, so getUrl is only called on a logo that
                // exists.
                ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_circle_head), circle.getLogo() == null ? "" : circle.getLogo().getUrl());
                // The click listener is set again on every bind and replaces the old one, so a
                // recycled row opens the circle it now shows.
                holder.getConvertView().setOnClickListener(v -> CircleDetailActivity.startCircleDetailActivity(getContext(), circle.getId()));
            }
        };
    }
}
