/*
 * Binds the fragment's history frame to the view with id fragment_container, after the parent
 * binding has done its own lookups, and clears that field again on unbind. This class releases its
 * own field before the parent clears the rest.
 */
package com.evratix.thinksnsplus.modules.shop.goods.search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.shop.goods.container.GoodsContainerViewPagerFragment_ViewBinding;

public final class SearchGoodsContainerViewPagerFragment_ViewBinding extends GoodsContainerViewPagerFragment_ViewBinding {
    public SearchGoodsContainerViewPagerFragment target;

    @UiThread
    public SearchGoodsContainerViewPagerFragment_ViewBinding(SearchGoodsContainerViewPagerFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has the wrong type. The quoted
        // field name appears in that error message.
        target.mHistoryFrame = Utils.findRequiredViewAsType(source, R.id.fragment_container,
                "field 'mHistoryFrame'", FrameLayout.class);

    }

    @Override
    public void unbind() {
        SearchGoodsContainerViewPagerFragment target = this.target;
        // Because target is set to null on the first unbind, a second call throws instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mHistoryFrame = null;

        super.unbind();
    }
}
