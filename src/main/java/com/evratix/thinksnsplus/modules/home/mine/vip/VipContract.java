/*
 * The view shows the tiers and lends an Activity to the payment SDKs. The presenter places orders,
 * pays them, exchanges tiers and exposes config values the page reads.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import android.app.Activity;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;

/**
 * The VIP screen: buy or renew a tier, or exchange the low tier for the middle one.
 */
public interface VipContract {

    interface View extends IBaseView<Presenter> {
        /** The tiers to show, from the app's config. */
        void getVipConfigSuccess(VipConfigBean data);

        /** The activity the payment screens start from. */
        Activity getCurrentActivity();
    }

    interface Presenter extends IBasePresenter {
        /** Buys {@code level} for {@code duration} (month, season or year), paid with Alipay. */
        void goPayWithAlipay(String level, String duration);

        /** Buys {@code level} for {@code duration} (month, season or year), paid with WeChat. */
        void goPayWithWechat(String level, String duration);

        /** Exchanges the user's low-tier membership for the middle tier. */
        void upgradeVip();

        SystemConfigBean getSystemConfigBean();

        String getGoldName();
    }
}
