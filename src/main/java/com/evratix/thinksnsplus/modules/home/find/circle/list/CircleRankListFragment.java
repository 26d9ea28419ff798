/*
 * Shows one circle ranking page, chosen by a page type string stored in the fragment's arguments.
 * Each loaded ranking is split: the first three entries fill fixed header views, and the rest go
 * to the base list through the adapter. The user's own circles are fed to a LimitScrollerView
 * through MyCatScrollAdapter. initView wires injection and reads the page type, and then the
 * presenter answers through onNetResponseSuccess and updateMyCatList. Refresh and load-more are
 * off, so data arrives from the initial load or a call to requestRankData. A parent fragment that
 * implements onDataLoadedListener is told how each load ended.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.load.model.GlideUrl;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.LimitScrollerView;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CircleRankListFragment extends TSListFragment<CircleRankListContract.Presenter,
        CircleRankListBean>
        implements CircleRankListContract.View {

    /**
     * Argument key under which newInstance stores the page type and initView reads it back.
     */
    public static final String BUNDLE_PAGE_TYPE_KEY = "bundle_page_type";

    @Inject
    public CircleRankListPresenter mCircleRankPresenter;
    @BindView(R.id.limitScroll)
    public LimitScrollerView mLimitScrollerView;
    public MyCatScrollAdapter mMyCatAdapter;

    /**
     * Set only when the parent fragment implements the interface, and otherwise left null, so
     * callers must null-check it as the presenter does.
     */
    public onDataLoadedListener mDataLoadedListener;
    /**
     * Page type string such as "24hours", "week", "month" or "city". The presenter reads it to
     * pick the ranking, and both tip switches read it to pick their labels.
     */
    public String mPageType;   // city 地区排行榜

    /**
     * Gold label from the presenter, appended to each header tip. It stays empty until initView
     * has run.
     */
    public String mGoldName = "";

    /**
     * The type goes into the arguments rather than a field so it is still there when the system
     * recreates the fragment.
     */
    public static CircleRankListFragment newInstance(String type) {
        CircleRankListFragment circleRankListFragment = new CircleRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_PAGE_TYPE_KEY, type);
        circleRankListFragment.setArguments(bundle);
        return circleRankListFragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_circle_rank_list;
    }

    @Override
    public int getstatusbarAndToolbarHeight() {
        return 0;
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public onDataLoadedListener getOnloadListener() {
        return mDataLoadedListener;
    }

    /**
     * With pull-to-refresh and load-more both disabled, the list changes only when a full ranking
     * request is made.
     */
    @Override
    public boolean isRefreshEnable() {
        return false;
    }

    @Override
    public boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    public void initView(View rootView) {
        // Taken from the parent before anything loads, so the first result can already be
        // reported.
        if (getParentFragment() instanceof onDataLoadedListener) {
            mDataLoadedListener = (onDataLoadedListener) getParentFragment();
        }
        // Injection and the page type are both set up before super.initView, so they are ready for
        // anything the base setup starts.
        DaggerCircleRankListPresenterComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new CircleRankListPresenterModule(this))
                .build()
                .inject(this);

        mPageType = getArguments().getString(BUNDLE_PAGE_TYPE_KEY);
        super.initView(rootView);
        mRlListContainer.setBackgroundResource(R.color.transparent);
        mMyCatAdapter = new MyCatScrollAdapter();
        mLimitScrollerView.setDataAdapter(mMyCatAdapter);
        // Read through mPresenter after injection, and cached for the header tips in
        // populateRankViews.
        mGoldName = mPresenter.getGoldName();
        mRlListContainer.setBackgroundResource(R.color.white);
    }

    @Override
    public void onDestroyView() {
        // The field is null if binding never ran or has been cleared. cancel stops the scroller
        // before the view is torn down.
        if (mLimitScrollerView != null){
            mLimitScrollerView.cancel();
        }
        super.onDestroyView();
    }

    /**
     * 前三名显示在顶部，其余的交给列表
     *
     * @param data
     * @param isRefresh
     */
    @Override
    public void onNetResponseSuccess(@NonNull List<CircleRankListBean> data, boolean
            isRefresh) {
        // Example: with 10 entries, entries 0 to 2 go to the header and the other 7 go to the
        // list. With 2 entries, both go to the header and an empty list is passed, so old list
        // rows are cleared. The loading view is closed in both cases.
        if (data.size() > 3) {
            populateRankViews(data.subList(0, 3));
            super.onNetResponseSuccess(data.subList(3, data.size()), isRefresh);
        } else {
            populateRankViews(data);
            super.onNetResponseSuccess(new ArrayList<>(), isRefresh);
        }
        closeLoadingView();
    }

    /**
     * Reloads from the first page with isLoadMoreData false, so the presenter treats it as a fresh
     * load.
     */
    public void requestRankData() {
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
    }

    /**
     * 跟新我的圈子列表
     *
     * @param myTopics
     */
    @Override
    public void updateMyCatList(List<CircleRankListBean> myTopics) {
        // A null list leaves the scroller showing what it already had.
        if (myTopics == null) {
            return;
        }
        mMyCatAdapter.setRankList(myTopics);
    }

    @Override
    public CommonAdapter<CircleRankListBean> getAdapter() {
        // The adapter shares mListDatas with the base list, so the base class's changes to that
        // list are what it shows.
        return new CircleRankListAdapter(getContext(), R.layout.item_circle_rank_list,
                mListDatas);
    }

    @Override
    public boolean isNeedRefreshAnimation() {
        return false;
    }

    @Override
    public boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    @Override
    public boolean setUseCenterLoading() {
        return false;
    }

    /**
     * Header views are found by building resource names from the 1-based index, e.g. index 2 gives
     * "iv_rank2_avatar" and "iv_rank2_container". The layout must therefore define these ids for
     * each index up to data.size(), at most 3 here. The logo size comes from the dp70 dimension.
     */
    private void populateRankViews(@NonNull final List<CircleRankListBean> data) {
        int screenWidth = getResources().getDimensionPixelOffset(R.dimen
                .dp70);

        for (int i = 0; i < data.size(); i++) {
            // A final copy of the loop index lets the click lambda read the right entry after the
            // loop has moved on.
            final int position = i;
            int index = i + 1;
            final int containerId = UIUtils.getResourceByName("iv_rank" + index + "_container", "id",
                    getContext());
            int avatarId = UIUtils.getResourceByName("iv_rank" + index + "_avatar", "id",
                    getContext());
            int nameId = UIUtils.getResourceByName("iv_rank" + index + "_name", "id", getContext());
            int tipId = UIUtils.getResourceByName("iv_rank" + index + "_tip", "id", getContext());
            int goldId = UIUtils.getResourceByName("iv_rank" + index + "_gold", "id", getContext());

            // The logo is loaded just as in CircleRankListAdapter, with an empty path when there
            // is none.
            if (data.get(i).getTopic().getLogo() != null) {
                GlideUrl imageResizeGlideUrl = ImageUtils.getImageResizeGlideUrl(data.get(i)
                                .getTopic().getLogo().getVendor(), data.get(i).getTopic().getLogo().getUrl(), screenWidth,
                        screenWidth, 100);
                ImageUtils.loadImageDefault(getView().findViewById(avatarId), imageResizeGlideUrl);
            } else {
                ImageUtils.loadImageDefault(getView().findViewById(avatarId), "");

            }
            ((TextView) getView().findViewById(nameId)).setText(data.get(i).getTopic().getName());

            String tipContent;
            // The tip label follows the page type, and any type that no case matches gets the
            // cumulative label.
            switch (getPageType()) {
                case "24hours":
                    tipContent = "24时获得" + mGoldName;
                    break;
                case "week":
                    tipContent = "7天获得" + mGoldName;
                    break;
                case "month":
                    tipContent = "30天获得" + mGoldName;
                    break;
                case "city":
                    tipContent = "24时获得" + mGoldName;
                    break;
                default:
                    tipContent = "累计获得" + mGoldName;
                    break;
            }

            ((TextView) getView().findViewById(tipId)).setText(tipContent);
            ((TextView) getView().findViewById(goldId)).setText(data.get(i).getTotal());
            // Each header slot opens its own entry's circle detail, with clicks throttled to one
            // per second.
            RxView.clicks(getView().findViewById(containerId))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> CircleDetailActivity.startCircleDetailActivity(mActivity,
                            data.get(position)
                                    .getTopic()
                                    .getId()));
        }
    }

    @Override
    public String getPageType() {
        return mPageType;
    }

    /**
     * Implemented by a parent fragment that wants load results. The presenter calls these methods
     * only on the "24hours" page.
     */
    public interface onDataLoadedListener {
        void onDataLoaded();

        void onDataLoadedFail(String tip, int code);

        void onDataLoadedException(Throwable throwable);
    }


    /**
     * Feeds the user's own circles to the LimitScrollerView, one item view per position.
     */
    public class MyCatScrollAdapter implements LimitScrollerView.LimitScrollAdapter {

        public List<CircleRankListBean> rankList;

        /**
         * Called from updateMyCatList after each successful load. It swaps in the list and then
         * restarts scrolling.
         */
        public void setRankList(List<CircleRankListBean> rankList) {
            this.rankList = rankList;

            mLimitScrollerView.startScroll();
        }

        @Override
        public int getCount() {
            // Reports 0 until a list has been set, so the scroller asks for no views before data
            // arrives.
            return rankList == null ? 0 : rankList.size();
        }

        @Override
        public View getView(int position) {
            // Returns null when the activity is gone, so no inflation happens against a destroyed
            // context.
            if (mActivity == null || mActivity.isDestroyed()) {
                return null;
            }
            // A new item view is inflated on every call, with no reuse. Its name, icon and message
            // views are each wired to open the circle's detail.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.limit_mycircle_scroller_item, null, false);
            ImageView imageView = view.findViewById(R.id.iv_head);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvMsg = view.findViewById(R.id.tv_msg);
            final CircleRankListBean rankListBean = rankList.get(position);
            // The bean is stored as the view's tag, so it can be read back from the view later.
            view.setTag(rankListBean);
            // 圈子图标
            ImageUtils.loadRoundImageDefault(imageView, rankListBean.getTopic().getLogo() == null ? "" : rankListBean.getTopic().getLogo().getUrl(),
                    getResources().getDimensionPixelSize(R.dimen.spacing_tiny), getResources().getDimensionPixelSize(R.dimen.mengbang_bottom_icon_size),
                    getResources().getDimensionPixelSize(R.dimen.mengbang_bottom_icon_size));
            // 昵称
            tvName.setText(rankListBean.getTopic().getName());
            // 排名描述
            switch (getPageType()) {
                // Each format string takes the rank as its argument, and any type that no case
                // matches uses the 24-hour format.
                case "24hours":
                    tvMsg.setText(getString(R.string.mycircle_rank_tip_24hour_format, rankListBean.getRank()));
                    break;
                case "week":
                    tvMsg.setText(getString(R.string.mycircle_rank_tip_week_format, rankListBean.getRank()));
                    break;
                case "month":
                    tvMsg.setText(getString(R.string.mycircle_rank_tip_month_format, rankListBean.getRank()));
                    break;
                case "city":
                    tvMsg.setText(getString(R.string.mycircle_rank_tip_city_format, rankListBean.getRank()));
                    break;
                default:
                    tvMsg.setText(getString(R.string.mycircle_rank_tip_24hour_format, rankListBean.getRank()));
                    break;
            }
            // 跳转到圈子详情
            RxView.clicks(tvName)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> CircleDetailActivity.startCircleDetailActivity(mActivity,
                            rankListBean.getTopic().getId()));
            RxView.clicks(imageView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> CircleDetailActivity.startCircleDetailActivity(mActivity,
                            rankListBean.getTopic().getId()));
            RxView.clicks(tvMsg)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> CircleDetailActivity.startCircleDetailActivity(mActivity,
                            rankListBean.getTopic().getId()));
            return view;
        }
    }

}
