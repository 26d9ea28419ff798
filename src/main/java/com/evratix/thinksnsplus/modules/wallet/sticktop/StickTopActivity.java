/*
 * Activity hosting the pin screen. Callers pass a type string and the parent id, plus a child id
 * when a comment is to be pinned. getFragment copies those extras into StickTopFragment's
 * arguments. componentInject builds DaggerStickTopComponent around the hosted fragment so the
 * presenter drives it.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Pins the user's post, or the user's comment under a post, paid from the wallet.
 */
public class StickTopActivity extends TSActivity<StickTopPresenter, StickTopFragment> {
    public static final String TYPE_DYNAMIC = "dynamic";
    public static final String BUNDLE_TYPE = "top_type";
    public static final String BUNDLE_PARENT_ID = "parent_id";
    /**
     * The fragment treats the mere presence of this key, not its value, as the sign that a comment
     * is being pinned.
     */
    public static final String BUNDLE_CHILD_ID = "child_id";

    /** Pins the {@code type} item {@code parentId}. */
    public static void startSticTopActivity(Context context, String type, long parentId) {
        context.startActivity(new Intent(context, StickTopActivity.class)
                .putExtra(BUNDLE_TYPE, type)
                .putExtra(BUNDLE_PARENT_ID, parentId));
    }

    /** Pins the comment {@code childId} under the {@code type} item {@code parentId}. */
    public static void startSticTopActivity(Context context, String type, long parentId, long childId) {
        // Only this overload puts the child id, so only it makes the fragment pin a comment
        // instead of the post.
        context.startActivity(new Intent(context, StickTopActivity.class)
                .putExtra(BUNDLE_TYPE, type)
                .putExtra(BUNDLE_PARENT_ID, parentId)
                .putExtra(BUNDLE_CHILD_ID, childId));
    }

    @Override
    public void componentInject() {
        // The hosted fragment is wrapped in the module and becomes the view the presenter reports
        // to.
        DaggerStickTopComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .stickTopPresenterModule(new StickTopPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public StickTopFragment getFragment() {
        StickTopFragment fragment = new StickTopFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
