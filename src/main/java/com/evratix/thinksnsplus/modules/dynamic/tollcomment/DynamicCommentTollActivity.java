/*
 * Opens the comment-toll screen for one feed. The activity injects the presenter, and
 * DynamicCommentTollFragment shows the screen.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * Sets the toll on commenting on one's feed.
 */
public class DynamicCommentTollActivity extends TSActivity<DynamicCommentTollPresenter, DynamicCommentTollFragment> {

    public static void startDynamicCommentTollActivity(Context context, DynamicDetailBean dynamicBean) {
        // The feed travels as a Parcelable under the fragment's argument key.
        context.startActivity(new Intent(context, DynamicCommentTollActivity.class)
                .putExtra(DynamicCommentTollFragment.BUNDLE_DYNAMIC, (android.os.Parcelable) dynamicBean));
    }

    @Override
    public void componentInject() {
        // The presenter module is built with the container fragment, which becomes the presenter's
        // view.
        DaggerDynamicCommentTollComponent.builder()
                .dynamicCommentTollPresenterModule(new DynamicCommentTollPresenterModule(mContanierFragment))
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public DynamicCommentTollFragment getFragment() {
        return DynamicCommentTollFragment.newInstance(getIntent().getExtras());
    }
}
