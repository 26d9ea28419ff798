package com.evratix.thinksnsplus.modules.home.find;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.utils.ColorPhrase;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.search.SearchCircleActivity;
import com.evratix.thinksnsplus.modules.dynamic.list.video.DynamicVideoListActivity;
import com.evratix.thinksnsplus.modules.activities.container.ActivitiesActivity;
import com.evratix.thinksnsplus.modules.home.find.circle.CircleRankActivity;
import com.evratix.thinksnsplus.modules.rank.user.UserRankActivity;
import com.evratix.thinksnsplus.modules.findsomeone.contianer.FindSomeOneContainerActivity;
import com.evratix.thinksnsplus.modules.users.container.UsersActivity;

import javax.inject.Inject;

/**
 * The find tab of the home screen: a row for each screen there is to find things in (its
 * {@code ll_find_entries}); while it has none, the empty view shows.
 */
public class FindFragment extends TSFragment<IBasePresenter> {
    @Inject
    BaseCircleRepository circleRepository;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    /**
     * The text with its parts between "&lt;" and "&gt;" in the theme colour, the marks dropped.
     */
    public static CharSequence formatHighlightText(String text) {
        Context context = AppApplication.getContext();
        return ColorPhrase.from(text).withSeparator("<>")
                .innerColor(ContextCompat.getColor(context, R.color.themeColor))
                .outerColor(ContextCompat.getColor(context, R.color.base_toolbar_text))
                .format();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.home_tab_find);
    }

    @Override
    public int setLeftImg() {
        return 0;
    }

    @Override
    public void initView(View rootView) {
        ViewGroup entries = rootView.findViewById(R.id.ll_find_entries);
        rootView.findViewById(R.id.tv_find_video).setOnClickListener(v -> DynamicVideoListActivity.startDynamicVideoListActivity(mActivity));
        rootView.findViewById(R.id.tv_find_people).setOnClickListener(v -> FindSomeOneContainerActivity.startFindSomeOneContainerActivity(mActivity));
        rootView.findViewById(R.id.tv_find_recommend_users).setOnClickListener(v -> UsersActivity.startUsersActivity(mActivity));
        rootView.findViewById(R.id.tv_find_circle_rank).setOnClickListener(v -> startActivity(new Intent(mActivity, CircleRankActivity.class)));
        rootView.findViewById(R.id.tv_find_user_rank).setOnClickListener(v -> startActivity(new Intent(mActivity, UserRankActivity.class)));
        rootView.findViewById(R.id.tv_find_circle_search).setOnClickListener(v -> SearchCircleActivity.startSearchCircleActivity(mActivity));
        rootView.findViewById(R.id.tv_find_activities).setOnClickListener(v -> ActivitiesActivity.Companion.startActivitiesActivity(mActivity));
        rootView.findViewById(R.id.tv_find_info).setOnClickListener(v -> com.evratix.thinksnsplus.modules.infomation.container.InfoActivity.startInfoActivity(mActivity));
        rootView.findViewById(R.id.tv_find_kownledge).setOnClickListener(v -> startActivity(new Intent(mActivity, com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerActivity.class)));
        rootView.findViewById(R.id.tv_find_shop).setOnClickListener(v -> startActivity(new Intent(mActivity,
                com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeActivity.class)));
        EmptyView emptyView = rootView.findViewById(R.id.ev_find_empty);
        emptyView.setErrorType(entries.getChildCount() == 0 ? EmptyView.STATE_NODATA : EmptyView.STATE_HIDE_LAYOUT);
    }
}
