/*
 * Binds the six views the location fragment uses, looking each one up by id under the given root
 * view and storing it in a field of the fragment. unbind clears those fields again. Binding is
 * marked for the UI thread, and each binding can be unbound only once.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.edittext.DeleteEditText;

public class LocationFragment_ViewBinding implements Unbinder {
    public LocationFragment target;

    @UiThread
    public LocationFragment_ViewBinding(LocationFragment target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException if the id is missing under source or the
        // view is of another type, and the quoted field name appears in that message.
        target.mTvSearchCancel = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_cancel,
                "field 'mTvSearchCancel'", TextView.class);
        // The search field is typed as DeleteEditText, so the view under tv_toolbar_center must be
        // that widget or binding fails.
        target.mTvSearch = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_toolbar_center,
                "field 'mTvSearch'", DeleteEditText.class);
        target.mTvNoLocation = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_nolocation,
                "field 'mTvNoLocation'", TextView.class);
        target.mTvCurrentLocation = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_current_location,
                "field 'mTvCurrentLocation'", TextView.class);
        target.mIvAnimation = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_animation,
                "field 'mIvAnimation'", ImageView.class);
        target.mIvLocation = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_location,
                "field 'mIvLocation'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationFragment target = this.target;
        // The target is cleared before the fields, so a second unbind throws here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSearchCancel = null;
        target.mTvSearch = null;
        target.mTvNoLocation = null;
        target.mTvCurrentLocation = null;
        target.mIvAnimation = null;
        target.mIvLocation = null;
    }
}
