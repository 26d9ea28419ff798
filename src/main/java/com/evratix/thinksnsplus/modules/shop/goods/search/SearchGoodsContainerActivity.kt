/*
 * Hosts the goods search screen: its content is a fresh search view-pager fragment, and it does no
 * dependency injection for the list presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.search

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

class SearchGoodsContainerActivity : TSActivity<GoodsListPresenter, SearchGoodsContainerViewPagerFragment>() {
    override fun componentInject() = Unit

    override fun getFragment(): SearchGoodsContainerViewPagerFragment = SearchGoodsContainerViewPagerFragment.newInstance()
}
