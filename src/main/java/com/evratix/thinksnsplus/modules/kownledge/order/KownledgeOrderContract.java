/*
 * Contract for paying for a knowledge item: the presenter loads addresses and runs the payment,
 * and the view shows the default address, the pay button state and the result.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import android.app.Activity;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;

import java.util.List;

public interface KownledgeOrderContract {
    interface View extends IBaseView<Presenter> {
        Activity getCurrentActivity();

        void updateDefaultAddress(List<GoodsAddressBean> goodsAddressBeans);

        void updatePayButtonState();

        /** 0 success, 1 failure, 2 not enough points */
        void showPayResultPop(int payTag);
    }

    interface Presenter extends IBaseTouristPresenter {
        void getAddress();

        /**
         * Takes the pay type, item, count, address, remark and points used; payScore may be null.
         */
        void goPay(String payType, KownledgeBean mKownledge, int mChooseNum, GoodsAddressBean mGoodsAddress, String remark, Integer payScore);

        boolean isPayEnabled();

        void clearPayState();

        /**
         * Tells whether the throwable is an integration check error.
         */
        boolean isIntegrationCheckError(Throwable throwable);
    }
}
