/*
 * Looks up twelve views inside a source view by resource id and stores each one, cast to its
 * widget type, in a field of a CoinsFragment. unbind later clears those same fields. The
 * constructor is meant for the UI thread and needs a layout that holds every listed id.
 * Utils.findRequiredViewAsType throws when a view is missing or has another type, and it names the
 * quoted field in its message. unbind works once per binding, because the first call drops the
 * target reference and any later call throws.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evratix.thinksnsplus.R;

public class CoinsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled. unbind reads this field and then sets it to null,
     * which is how a second unbind is detected.
     */
    public CoinsFragment target;

    @UiThread
    public CoinsFragment_ViewBinding(CoinsFragment target, View source) {
        this.target = target;

        target.mTvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'mTvCoins'", TextView.class);
        target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
        target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
        target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
        // The fully qualified R is the same class as the imported one, so tv_title, iv_back and
        // al_appbar resolve just like the other ids.
        target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_title, "field 'mTvToolbarCenter'", TextView.class);
        target.mTvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
        target.mTvToolbarRightLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right_left, "field 'mTvToolbarRightLeft'", TextView.class);
        // Despite its name, this field is typed ImageView and is bound to iv_back. Changing either
        // the field type or the layout view type makes the lookup throw.
        target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_back, "field 'mTvToolbarLeft'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mCoins = Utils.findRequiredViewAsType(source, R.id.ll_coins, "field 'mCoins'", LinearLayout.class);
        target.mIvBgView = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg, "field 'mIvBgView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local so the fields can still be cleared after this.target is set to null.
        CoinsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields means a repeated unbind call fails at the check
        // above instead of nulling the fields again.
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment stops holding these
        // views once it is unbound.
        target.mTvCoins = null;
        target.mTvWithdraw = null;
        target.mTvRecharge = null;
        target.mIvRefresh = null;
        target.mTvToolbarCenter = null;
        target.mTvToolbarRight = null;
        target.mTvToolbarRightLeft = null;
        target.mTvToolbarLeft = null;
        target.mToolbar = null;
        target.mAppBarLayout = null;
        target.mCoins = null;
        target.mIvBgView = null;
    }
}
