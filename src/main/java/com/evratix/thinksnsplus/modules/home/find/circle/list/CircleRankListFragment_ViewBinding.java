/*
 * Attaches the fragment's LimitScrollerView field to the view with id limitScroll under the given
 * root. unbind clears that field and drops the target.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.LimitScrollerView;
import com.evratix.thinksnsplus.R;

public class CircleRankListFragment_ViewBinding implements Unbinder {
    public CircleRankListFragment target;

    @UiThread
    public CircleRankListFragment_ViewBinding(CircleRankListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the limitScroll view is missing or has
        // another type.
        target.mLimitScrollerView = Utils.findRequiredViewAsType(source, R.id.limitScroll, "field 'mLimitScrollerView'", LimitScrollerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleRankListFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLimitScrollerView = null;
    }
}
