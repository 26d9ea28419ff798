/*
 * Hosts the joined-circles list. The user id travels in the launching Intent and is handed on as
 * the fragment's argument.
 */
package com.evratix.thinksnsplus.modules.home.mine.circle;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;

/**
 * The circles a user has joined; a row opens its circle.
 */
public class MineCircleListActivity extends TSActivity<MineCircleListPresenter, MineCircleListFragment> {
    private static final String BUNDLE_USER_ID = "user_id";

    /** The only caller passes {@code false} for {@code isChoose}: the list is a plain one to open a circle from. */
    public static void startMineCircleListActivity(Context context, boolean isChoose, Long userId) {
        context.startActivity(new Intent(context, MineCircleListActivity.class).putExtra(BUNDLE_USER_ID, userId));
    }

    @Override
    public MineCircleListFragment getFragment() {
        // The id is read back as a primitive long; if the extra is absent, 0 is used.
        return MineCircleListFragment.newInstance(getIntent().getLongExtra(BUNDLE_USER_ID, 0L));
    }

    /**
     * Nothing is injected here, because the fragment builds and wires its own presenter in
     * onCreate.
     */
    @Override
    public void componentInject() {
    }
}
