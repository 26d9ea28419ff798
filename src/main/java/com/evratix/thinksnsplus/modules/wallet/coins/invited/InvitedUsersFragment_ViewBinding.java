/*
 * Connects the fragment's annotated view fields to views in the inflated layout and later clears
 * them. The constructor looks up each id in source and casts it where a specific type is declared;
 * a missing view or wrong type makes the lookup throw, naming the field. unbind may run once: it
 * drops the target reference and nulls every bound field, so the fragment keeps no views from a
 * destroyed layout.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class InvitedUsersFragment_ViewBinding implements Unbinder {
    public InvitedUsersFragment target;

    @UiThread
    public InvitedUsersFragment_ViewBinding(InvitedUsersFragment target, View source) {
        this.target = target;

        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.id_comment, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mIvCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'mIvCancle'", ImageView.class);
        target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
        target.mTvInvitedScore = Utils.findRequiredViewAsType(source, R.id.tv_invited_score, "field 'mTvInvitedScore'", TextView.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'mTvTips'", TextView.class);
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        // These two fields are declared as plain View, so their lookups do no type check.
        target.ll_list_container = Utils.findRequiredView(source, R.id.ll_list_container, "field 'll_list_container'");
        target.mTvTotalAll = Utils.findRequiredView(source, R.id.tv_total_all, "field 'mTvTotalAll'");
    }

    @CallSuper
    @Override
    public void unbind() {
        InvitedUsersFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelativeLayout = null;
        target.mIvCancle = null;

        target.mTvTotalCount = null;
        target.mTvInvitedScore = null;
        target.mTvUnit = null;
        target.mTvTips = null;

        target.mFlContainer = null;
        target.ll_list_container = null;
        target.mTvTotalAll = null;
    }
}
