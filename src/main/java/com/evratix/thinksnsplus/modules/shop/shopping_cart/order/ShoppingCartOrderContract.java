/*
 * The view holds the lines being ordered and shows addresses, quantities, limits and pay results.
 * The presenter fetches the address, changes quantities and pays, and reports back only through
 * the view's methods.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order;

import android.app.Activity;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean;
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow;

import java.util.ArrayList;
import java.util.List;

public interface ShoppingCartOrderContract {
    interface View extends IBaseView<Presenter> {
        ArrayList<ShoppingCartOrderBean> getShoppingCartData();

        Activity getCurrentActivity();

        void updateDefaultAddress(List<GoodsAddressBean> goodsAddressBeans);

        void updateGoodsNumSuccess();

        /** 0 paid, 1 failed, 2 too few points; {@code errorTipStr} may be null. */
        void showPayResultPop(int resultCode, String errorTipStr);

        void showGoodsBuyLimitPop(String tipStr);

        /**
         * Shows des in a pop-up and gives it l, so the caller hears the pop-up's item clicks.
         */
        void showBuyingReadingPop(String des, PayReadingPopWindow.CenterPopWindowItemClickListener l);

        void updatePayButtonState();
    }

    interface Presenter extends IBaseTouristPresenter {
        void getAddress();

        /** Sets the quantity of the cart line at {@code position} to {@code quantity}. */
        void updateGoodsNum(int quantity, int position);

        /**
         * Pays for the given lines in one call, with the pay type, the delivery address and the
         * buyer's note.
         */
        void goPay(String payType, ArrayList<ShoppingCartOrderBean> shoppingCartOrderBeans, GoodsAddressBean address, String userRemark);

        /** Whether the error is the server's "integration_check" (too few points). */
        boolean isIntegrationCheck(Throwable throwable);
    }
}
