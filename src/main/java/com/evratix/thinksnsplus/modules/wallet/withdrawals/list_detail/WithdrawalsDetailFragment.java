/*
 * Shows the user's withdrawal history as a list. The base list fragment does the loading and
 * paging. This class gives the titles, the empty message and an adapter that draws each
 * WithdrawalsListBean from mListDatas as a negative yuan amount, the account, a status text and a
 * friendly time.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;

/**
 * The user's withdrawals: the kept ones at once, then the server's; more pages follow the last id.
 */
public class WithdrawalsDetailFragment extends TSListFragment<WithdrawalsDetailConstract.Presenter, WithdrawalsListBean>
        implements WithdrawalsDetailConstract.View {

    @Override
    public String setCenterTitle() {
        return getString(R.string.withdraw_detail);
    }

    @Override
    public int setLeftImg() {
        return R.drawable.ico_base_back;
    }

    @Override
    public boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    public String setEmptViewErrorMsg() {
        return getString(R.string.withdraw_detail_empty);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Built over mListDatas, the list the base class fills.
        return new CommonAdapter<WithdrawalsListBean>(getContext(), R.layout.item_withdrawals_detail, mListDatas) {
            @Override
            public void convert(ViewHolder holder, WithdrawalsListBean bean, int position) {
                // The value is in hundredths, so 1500 shows as "-15.00".
                holder.setText(R.id.tv_withdraw_amount, "-" + new BigDecimal(bean.getValue()).movePointLeft(2).setScale(2).toPlainString());
                holder.setText(R.id.tv_withdraw_account, bean.getAccount());
                // The status is used as an index into the withdraw_status array, so it must lie
                // within that array.
                holder.setText(R.id.tv_withdraw_status, mActivity.getResources().getStringArray(R.array.withdraw_status)[bean.getStatus()]);
                holder.setText(R.id.tv_withdraw_time, TimeUtils.getTimeFriendlyNormal(bean.getCreated_at()));
            }
        };
    }
}
