/*
 * Shows a list of Q&A topics, with up to three advert images in a horizontal header row above it.
 * After the activity is created, a background task builds the Dagger component, injects the
 * fragment and reads the cached topic adverts. Then, on the main thread, initData builds the
 * header, wraps the adapter and starts loading. While the headers are added, advert links of the
 * form theme:<value> are split into numeric ids and other names. The presenter reads these back
 * through getAdvertIds and getAdvertNames when it requests topics. Whether the toolbar shows comes
 * from the fragment arguments, read in onCreate.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.imageview.RoundImageView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.modules.home.qatopic.detail.QATopicDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class QATopicListFragment extends TSListFragment<QATopicListContract.Presenter, QATopicListBean>
        implements QATopicListContract.View, MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Argument key read in onCreate into toolbarShown; without arguments the field keeps its
     * default of false.
     */
    public static final String BUNDLE_SHOW_TOOLBAR = "bundle_show_toolbar";

    /**
     * Horizontal row holding the advert items; setupHeaderAdapter creates a new one each time and
     * adds it as the wrapper's only header, even when there are no adverts.
     */
    public LinearLayout headerContainer;

    /**
     * Set by the members injector when the component built in injectAndLoadAdverts injects this
     * fragment.
     */
    @Inject
    public QATopicListPresenter presenter;

    public boolean toolbarShown;

    /**
     * Assigned on the background thread before initData runs; null or empty means the header row
     * gets no items.
     */
    public List<RealAdvertListBean> adverts;

    /**
     * Filled from advert links while headers are added: theme:<value> links with a numeric value
     * land here, and any other value lands in advertNames.
     */
    public List<Long> advertIds = new ArrayList<>();
    public List<String> advertNames = new ArrayList<>();

    /**
     * Kept so onDestroyView can cancel the background load before it calls initData on a destroyed
     * view.
     */
    private Subscription mAdvertSubscription;

    public static QATopicListFragment newInstance(boolean showToolbar) {

        Bundle args = new Bundle();
        args.putBoolean(BUNDLE_SHOW_TOOLBAR, showToolbar);

        QATopicListFragment fragment = new QATopicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommonAdapter<QATopicListBean> getAdapter() {
        // The adapter is built over the base class's mListDatas, so changes to that list show
        // after a refresh.
        QATopicListAdapter adapter = new QATopicListAdapter(getContext(), R.layout.item_qa_topic, mListDatas);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Both 8dp values are converted to pixels for the current screen density.
        return new LinearDecoration(ConvertUtils.dp2px(getContext(), 8), ConvertUtils.dp2px(getContext(), 8), 0, 0);
    }

    @Override
    public boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }

    @Override
    public boolean showToolbar() {
        return toolbarShown;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.the_qa_topic);
    }

    /** The questions (QAMainActivity) and the user's own Q&A (QAMineActivity) open from the toolbar. */
    @Override
    public String setRightTitle() {
        return getString(R.string.qa_main_entry);
    }

    @Override
    public void setRightClick() {
        startActivity(new android.content.Intent(mActivity, com.evratix.thinksnsplus.modules.qa.main.QAMainActivity.class));
    }

    @Override
    public String setRightLeftTitle() {
        return getString(R.string.qa_mine_entry);
    }

    @Override
    public void setRightLeftClick() {
        startActivity(new android.content.Intent(mActivity, com.evratix.thinksnsplus.modules.qa.mine.QAMineActivity.class));
    }

    @Override
    public boolean autoLoadInitData() {
        // The base class does not load on its own; loading starts from initData once injection and
        // the advert read have finished.
        return false;
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Adapter positions count the header row first. With the single header, a click at
        // position 1 maps to mListDatas index 0.
        position = position - mHeaderAndFooterWrapper.getHeadersCount();
        QATopicDetailActivity.startQATopicDetailActivity(mActivity, (QATopicListBean) mListDatas.get(position));
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mRlListContainer.setBackgroundResource(R.color.white);

        // The horizontal spacing_mid padding is the same margin subtracted twice when the header
        // image widths are computed.
        mRvList.setPadding(getResources().getDimensionPixelOffset(R.dimen.spacing_mid),
                0, getResources().getDimensionPixelOffset(R.dimen.spacing_mid), 0);
    }

    @Override
    public void initData() {
        // The header wrapper is installed on the list before the base initialisation runs.
        setupHeaderAdapter();
        super.initData();
    }

    private void injectAndLoadAdverts(){
        mAdvertSubscription = Observable.create(new Action1<Emitter<Object>>() {
            @Override
            public void call(Emitter<Object> entryEmitter) {
                // Injection runs on the io thread, so the presenter is null until this line
                // completes.
                DaggerQATopicListComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).qATopicListPresenterModule(new QATopicListPresenterModule(QATopicListFragment.this)).build().inject(QATopicListFragment.this);
                // Reads the cached topic adverts through the freshly injected presenter, still off
                // the main thread.
                adverts = mPresenter.getQATopicHeadAdvert();
                entryEmitter.onCompleted();
            }
        }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Runs on the main thread after injection and the advert read, which is
                        // what starts the list loading.
                        initData();
                    }

                    // On failure the list still loads without adverts when injection succeeded.
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // If injection itself failed there is no presenter, so the list is left
                        // unloaded.
                        if (mPresenter != null) {
                            initData();
                        }
                    }

                    @Override
                    public void onNext(Object entry) {

                    }
                });
    }

    private void setupHeaderAdapter(){
        // Wrapping mAdapter shifts item positions down by the header count, which onItemClick
        // undoes.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        headerContainer = new LinearLayout(getContext());
        headerContainer.setOrientation(LinearLayout.HORIZONTAL);
        addAdvertHeaders();
        mHeaderAndFooterWrapper.addHeaderView(headerContainer);
        mRvList.setAdapter(mHeaderAndFooterWrapper);
        // Starts a reload once the wrapped adapter is attached.
        refreshData();
    }

    private void addAdvertHeaders(){
        // No cached adverts leaves the container empty, but it is still added as a header.
        if(adverts==null||adverts.isEmpty()){
            return;
        }
        int topPadding = getResources().getDimensionPixelOffset(R.dimen.spacing_mid_offset);
        headerContainer.setPadding(0, topPadding, 0, 0);
        int gap = getResources().getDimensionPixelOffset(R.dimen.spacing_normal);
        // Three images with two gaps fill the screen width minus both side paddings. For example,
        // a 1080px screen with 30px padding and a 20px gap gives (1080 - 60 - 40) / 3 = 326px.
        int imageWidth = (DeviceUtils.getScreenWidth(getContext().getApplicationContext())-getResources().getDimensionPixelOffset(R.dimen.spacing_mid)*2-gap*2)/3;
        // The height is three fifths of the width; 326px wide gives 978 / 5 = 195px after integer
        // division.
        int imageHeight = 3 * imageWidth / 5;
        for(int i=0;i<adverts.size();i++){
            // Only the first three adverts are shown; returning here also skips link parsing for
            // the rest.
            if(i>2){
                return;
            }
            View headerItem = mLayoutInflater.inflate(R.layout.view_qa_list_header_item,
                    null);
            headerContainer.addView(headerItem);

            ImageView iv_head = (RoundImageView) headerItem.findViewById(R.id.iv_head);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_head.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            ImageUtils.loadRoundImageDefault(iv_head, adverts.get(i).getAdvertFormat().getImage().getImage(), getResources().getDimensionPixelOffset(R.dimen.spacing_normal_8dp), 0, 0, R.drawable.shape_default_image_raduis8, R.drawable.shape_default_image_raduis8);
            // The trailing spacer shows after the first and second images and is hidden after the
            // third, so no gap follows the last slot.
            headerItem.findViewById(R.id.iv_spacing).setVisibility(i>1?View.GONE:View.VISIBLE);

            String link = adverts.get(i).getAdvertFormat().getImage().getLink();
            // An empty link adds no topic id or name; the advert is still shown.
            if (!TextUtils.isEmpty(link) && link.startsWith("theme:")) {
                String id = link.replaceFirst("theme:", "");
                try {
                    advertIds.add(Long.valueOf(id));
                } catch (Exception e) {
                    advertNames.add(id);
                }

            }

            // The index is copied for the lambda, and the advert is looked up again in adverts
            // when the image is clicked.
            final int position = i;
            iv_head.setOnClickListener((v) -> {
                RealAdvertListBean.handleAdervtClick(mActivity, adverts.get(position).getAdvertFormat().getImage().getLink(), adverts.get(position).getTitle());
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before injection finishes there is no presenter, so an early visibility change is
        // ignored.
        if (mPresenter != null) {
            mPresenter.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        // Any range insert reloads the whole list instead of notifying only the inserted rows.
        refreshData();
    }

    @Override
    public List<Long> getAdvertIds() {
        // Returns a fresh empty list when there are no ids; otherwise it returns the fragment's
        // own list, not a copy.
        if(advertIds.isEmpty()){
            return new ArrayList<>();
        }else {
            return advertIds;
        }
    }

    @Override
    public List<String> getAdvertNames() {
        if(advertNames.isEmpty()){
            return new ArrayList<>();
        }else {
            return advertNames;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is forwarded again on resume, so a refresh held back by the presenter runs
        // when the page returns.
        if (mPresenter != null) {
            mPresenter.setUserVisibleHint(getUserVisibleHint());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The advert load and injection start here instead of in onCreate.
        injectAndLoadAdverts();
    }

    @Override
    public void onDestroyView() {
        if (mAdvertSubscription != null) {
            // Stops a pending load so its callback cannot call initData after the view is
            // destroyed.
            mAdvertSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            toolbarShown = getArguments().getBoolean(BUNDLE_SHOW_TOOLBAR);
        }
    }
}
