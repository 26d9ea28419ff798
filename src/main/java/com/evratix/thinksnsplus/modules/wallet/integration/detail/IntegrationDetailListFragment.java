/*
 * Shows points bills in a paged list. onCreate injects a presenter with this fragment as its view,
 * and the presenter reads getBillAction to filter each page. Each row shows the body or title, a
 * friendly time and a signed amount.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import javax.inject.Inject;

/**
 * A list of points bills: all of them, or only those in or out ({@link #BUNDLE_ACTION}).
 */
public class IntegrationDetailListFragment extends TSListFragment<IntegrationDetailContract.Presenter, RechargeSuccessBean>
        implements IntegrationDetailContract.View {
    /**
     * Int key in the arguments; when it is absent, every bill is listed.
     */
    public static final String BUNDLE_ACTION = "bill_action";

    @Inject
    public IntegrationDetailPresenter presenter;

    public static IntegrationDetailListFragment newInstance(Bundle bundle) {
        IntegrationDetailListFragment fragment = new IntegrationDetailListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every create and builds a new presenter for this fragment.
        DaggerIntegrationDetailComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setPresenterModule(new IntegrationDetailPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public Integer getBillAction() {
        // containsKey matters because getInt returns 0 for a missing key; without the check, an
        // absent action would read as 0 instead of null.
        return getArguments() != null && getArguments().containsKey(BUNDLE_ACTION) ? getArguments().getInt(BUNDLE_ACTION) : null;
    }

    @Override
    public boolean showToolbar() {
        // When the list sits inside another fragment it shows no toolbar.
        return getParentFragment() == null;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.integration_detail);
    }

    @Override
    public int setLeftImg() {
        return R.drawable.ico_base_back;
    }

    @Override
    public String setEmptViewErrorMsg() {
        return getString(R.string.integration_detail_empty);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter wraps mListDatas, so rows reflect whatever that list holds.
        return new CommonAdapter<RechargeSuccessBean>(getContext(), R.layout.item_integration_detail, mListDatas) {
            @Override
            public void convert(ViewHolder holder, RechargeSuccessBean bill, int position) {
                // The body is shown when present; a null body falls back to the title.
                holder.setText(R.id.tv_bill_title, bill.getBody() == null ? bill.getTitle() : bill.getBody());
                holder.setText(R.id.tv_bill_time, TimeUtils.getTimeFriendlyNormal(bill.getCreated_at()));
                // A type above 0 is income: type 1 with amount 20 shows +20, and any other type
                // shows -20.
                holder.setText(R.id.tv_bill_amount, (bill.getType() > 0 ? "+" : "-") + bill.getAmount());
            }
        };
    }
}
