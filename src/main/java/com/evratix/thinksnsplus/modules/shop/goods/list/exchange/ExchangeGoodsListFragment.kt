/*
 * Reuses GoodsListFragment unchanged and differs only in the page type set in its arguments.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list.exchange

import android.os.Bundle
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment

/**
 * A page of the coins screen: the goods that can be had for points (the goods list of type
 * [GoodsListFragment.TYPE_OTHER]).
 */
class ExchangeGoodsListFragment : GoodsListFragment() {

    companion object {
        fun newInstance(): ExchangeGoodsListFragment {
            val fragment = ExchangeGoodsListFragment()
            val bundle = Bundle()
            // Arguments are set before the fragment is attached, so the base class can read
            // TYPE_OTHER from its first lifecycle call.
            bundle.putInt(GoodsListFragment.BUNDLE_PAGE_TYPE, GoodsListFragment.TYPE_OTHER)
            fragment.arguments = bundle
            return fragment
        }
    }
}
