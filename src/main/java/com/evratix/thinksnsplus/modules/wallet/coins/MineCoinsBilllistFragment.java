/*
 * Reuses the integration detail list unchanged; newInstance only stores the direction under the
 * base class's BUNDLE_ACTION key before the fragment is attached.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import android.os.Bundle;

import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailListFragment;

/**
 * A page of the coins screen: the points bills in (1) or out (-1).
 */
public class MineCoinsBilllistFragment extends IntegrationDetailListFragment {

    public static MineCoinsBilllistFragment newInstance(int action) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_ACTION, action);
        MineCoinsBilllistFragment fragment = new MineCoinsBilllistFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
