/*
 * Shows comments for a dynamic by reusing CommentFragment unchanged. It turns on the status-bar
 * option, recolors the shadow view after the base view setup, and wires its own Dagger comment
 * component with this fragment as the view.
 */
package com.evratix.thinksnsplus.modules.dynamic.comment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentPresenterModule;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.DaggerCommentComponent;

public class DynamicCommentFragment extends CommentFragment {

    /**
     * The bundle is attached before the fragment is returned, so it is already in place when a
     * transaction adds the fragment.
     */
    public static DynamicCommentFragment newInstance(Bundle bundle) {
        DynamicCommentFragment fragment = new DynamicCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Runs after super.initView, so any color the base setup gives mVShadow is replaced by
        // this masked status-bar color.
        mVShadow.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.masked_color_status_bar_duplicate));
    }

    @Override
    public void injectDependencies() {
        // Builds the comment component from the app-wide component and a module wrapping this
        // fragment, then injects this fragment's own fields.
        DaggerCommentComponent.builder().setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setCommentPresenterModule(new CommentPresenterModule(this))
                .build()
                .inject(this);
    }
}
