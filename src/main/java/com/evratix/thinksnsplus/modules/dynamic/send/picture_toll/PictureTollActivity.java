/*
 * Screen that prices one picture through PictureTollFragment and gives the price back to
 * SendDynamicFragment as an activity result. It takes no injected presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.picture_toll;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * Prices one picture of a feed being written; answers the toll (RESULT_OK).
 */
public class PictureTollActivity extends TSActivity<IBasePresenter, PictureTollFragment> {

    /**
     * @param index  the picture's place in the feed
     * @param amount its toll now, or null
     * @param type   what its toll buys now ("read" or "download"), or null
     */
    public static Intent newIntent(Context context, int index, Long amount, String type) {
        Intent intent = new Intent(context, PictureTollActivity.class)
                .putExtra(PictureTollFragment.BUNDLE_INDEX, index)
                .putExtra(PictureTollFragment.BUNDLE_TYPE, type);
        // The amount extra is added only when a toll exists. The fragment tests for the key, so an
        // unpriced picture opens with an empty box.
        if (amount != null) {
            intent.putExtra(PictureTollFragment.BUNDLE_AMOUNT, (long) amount);
        }
        return intent;
    }

    @Override
    public void componentInject() {
    }

    @Override
    public PictureTollFragment getFragment() {
        // All intent extras pass straight through as the fragment's arguments.
        return PictureTollFragment.newInstance(getIntent().getExtras());
    }
}
