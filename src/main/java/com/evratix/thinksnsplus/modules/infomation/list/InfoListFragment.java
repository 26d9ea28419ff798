/*
 * Shows one page of news as a list. newInstance puts the type in the arguments, onCreate builds
 * the Dagger component with this fragment as the view, and initView adds the advert banner above
 * the list on the "all" page only. Each row binds the title, subject, source and comment count,
 * and a tap opens InfoDetailActivity with that row's item; a banner tap goes to
 * RealAdvertListBean.handleAdervtClick.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.info.InfoListDataBean;
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailActivity;
import com.evratix.thinksnsplus.modules.infomation.list.adapter.InfoBannerHeader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import javax.inject.Inject;

/**
 * A list of news of one type (a category id, 0 for all, -3 for the user's collections); a tap opens
 * the item. The list of all news has the news adverts' banner above it.
 */
public class InfoListFragment extends TSListFragment<InfoListContract.Presenter, InfoListDataBean>
        implements InfoListContract.View, InfoBannerHeader.InfoBannerHeadlerClickEvent {
    public static final String BUNDLE_INFO_TYPE = "info_type";

    @Inject
    InfoListPresenter mInfoListPresenter;

    public static InfoListFragment newInstance(long type) {
        InfoListFragment fragment = new InfoListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_INFO_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here because Fragment.onCreate runs before onCreateView, so the
        // presenter is ready by the time initView uses it.
        DaggerInfoListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .infoListPresenterModule(new InfoListPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Only type 0 asks for adverts; other types keep null and get no header, and so does type
        // 0 when its advert list is empty.
        List<RealAdvertListBean> adverts = getInfoType() == 0 ? mPresenter.getBannerAdvert() : null;
        if (adverts != null && !adverts.isEmpty()) {
            mHeaderAndFooterWrapper.addHeaderView(new InfoBannerHeader(getContext(), adverts, this).getHeaderView());
        }
    }

    @Override
    public void headClick(String link, String title) {
        RealAdvertListBean.handleAdervtClick(mActivity, link, title);
    }

    @Override
    public long getInfoType() {
        // No arguments means type 0, the list of all news.
        return getArguments() == null ? 0 : getArguments().getLong(BUNDLE_INFO_TYPE);
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<InfoListDataBean>(getContext(), R.layout.item_info_list, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, InfoListDataBean info, int position) {
                holder.setText(R.id.tv_info_title, info.getTitle());
                holder.setText(R.id.tv_info_subject, info.getSubject());
                // info_list_from takes the source first and then the comment count.
                holder.setText(R.id.tv_info_from, getString(R.string.info_list_from, info.getFrom(), info.getComment_count()));
                // The listener is set again on every bind, so a recycled row always opens the item
                // it now shows.
                holder.getConvertView().setOnClickListener(v -> InfoDetailActivity.start(mActivity, info));
            }
        };
    }
}
