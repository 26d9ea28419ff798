/*
 * Builds a four-tab pager of goods, knowledge, information and question lists. initFragments
 * creates the tab fragments once and caches them in the inherited mFragmentList. initTitles
 * returns the labels in the same order, so both lists must change together or tab labels will stop
 * matching their pages. newInstance attaches whatever bundle the hosting activity forwards.
 */
package com.evratix.thinksnsplus.modules.home.mine.collect

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.modules.infomation.list.InfoListFragment
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

class MineCircleContainerViewPagerFragment : TSViewPagerFragment<GoodsListPresenter>(){

    override fun initFragments(): MutableList<Fragment> {
        // The null check keeps the same fragment instances on repeated calls, so pages are not
        // rebuilt.
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            // The numeric arguments here and below are passed unchanged to each list fragment's
            // factory.
            mFragmentList.add(GoodsListFragment.newInstance(
                GoodsCategoriesBean(),
                2
            ))
            mFragmentList.add(KownledgeListFragment.newInstance(
                null,
                2
            ))

            mFragmentList.add(InfoListFragment.newInstance(-3L))
            mFragmentList.add(QAListFragment.newInstance(3))
        }
        return mFragmentList
    }

    /**
     * Titles are rebuilt on every call, unlike the cached fragments; index i labels fragment i.
     */
    override fun initTitles(): MutableList<String> {
        val titles = ArrayList<String>()
        titles.add(getString(R.string.goods))
        titles.add(getString(R.string.kownledge))
        titles.add(getString(R.string.information))
        titles.add(getString(R.string.question))
        return titles
    }

    override fun getOffsetPage(): Int {
        return 2
    }
    companion object {

        /**
         * A null bundle leaves the fragment with no arguments.
         */
        fun newInstance(bundle: Bundle?): MineCircleContainerViewPagerFragment {
            val fragment = MineCircleContainerViewPagerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
