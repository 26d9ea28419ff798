/*
 * Builds a tabbed pager of order lists: bought goods, sold goods, bought knowledge and sold
 * knowledge. The sold-goods tab appears only with goods-sending permission, and the sold-knowledge
 * tab only with knowledge-publishing permission. initFragments and initTitles check the same
 * permissions in the same order, so each title lines up with its page. When the user can send
 * goods, the toolbar's right button opens a withdraw popup that shows the wallet balance. That
 * popup is dismissed when the view is destroyed.
 */
package com.evratix.thinksnsplus.modules.shop.goods.paied

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListFragment
import com.evratix.thinksnsplus.modules.kownledge.order.paid.PurchaseHistoryKownListFragment
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListFragment
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListPresenter
import com.evratix.thinksnsplus.modules.shop.goods.paied.purchasehistory.PurchaseHistoryListFragment
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.popwindow.WalletWithdrawPopWindwow

class MineOrderContainerViewPagerFragment : TSViewPagerFragment<GoodsOrderMsgListPresenter>() {
    override fun initFragments(): MutableList<Fragment> {
        // The list is built once and then reused, so later calls return the same pages even if
        // permissions have changed since.
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            mFragmentList.add(PurchaseHistoryListFragment.newInstance(Bundle()))
            if (TSUerPerMissonUtil.getInstance().canSendGoods()) {
                mFragmentList.add(GoodsOrderMsgListFragment.newInstance())
            }
            mFragmentList.add(PurchaseHistoryKownListFragment.newInstance(Bundle()))
            if (TSUerPerMissonUtil.getInstance().canPublishKnowledge()) {
                mFragmentList.add(KownOrderMsgListFragment.newInstance("author"))
            }
        }
        return mFragmentList
    }

    /**
     * Titles are rebuilt on every call and must follow the same order and conditions as
     * initFragments, or tabs would show the wrong labels.
     */
    override fun initTitles(): MutableList<String> {
        val titles: MutableList<String> = ArrayList()
        titles.add(getString(R.string.mine_paied_order))
        if (TSUerPerMissonUtil.getInstance().canSendGoods()) {
            titles.add(getString(R.string.mine_sale_order))
        }
        titles.add(getString(R.string.mine_paied_kown_order))
        if (TSUerPerMissonUtil.getInstance().canPublishKnowledge()) {
            titles.add(getString(R.string.mine_sale_kown_order))
        }
        return titles
    }

    override fun getOffsetPage(): Int {
        return 2
    }
    override fun initView(rootView: View) {
        super.initView(rootView)
        if (TSUerPerMissonUtil.getInstance().canSendGoods()){
            mTsvToolbar.rightTextView.text = getString(R.string.withdraw)
            mTsvToolbar.rightTextView.visibility = View.VISIBLE
            mTsvToolbar.setRightClickListener(this, object : TabSelectView.TabLeftRightClickListener {
                override fun buttonClick() {
                    val userInfoBean = AppApplication.getmCurrentLoginAuth().user
                    // The wallet balance is run through ConvertUtils.fen2yuan and then
                    // money_format; a missing user or wallet shows the literal "0.00" instead.
                    val balance =  if (userInfoBean!=null&&userInfoBean.wallet!=null){
                       getString(R.string.money_format, ConvertUtils.fen2yuan(userInfoBean.wallet.balance))
                    }else
                        "0.00"

                    // A new popup is built on each click and replaces the field, so only the
                    // latest one is kept for dismissal.
                    withdrawPopWindow = WalletWithdrawPopWindwow.builder()
                            .total(balance)
                            .with(mActivity)
                            .animationStyle(R.style.style_actionPopupAnimation)
                            .backgroundAlpha(0.8f)
                            .build()
                    withdrawPopWindow!!.show()
                }
            })
        }
    }
    private var withdrawPopWindow: WalletWithdrawPopWindwow? = null
    /**
     * The popup is dismissed before the base teardown so that it does not outlive the fragment's
     * view.
     */
    override fun onDestroyView() {
        dismissPop(withdrawPopWindow)
        super.onDestroyView()
    }
    companion object {
        /**
         * The bundle may be null; the activity passes its intent extras straight through as
         * arguments.
         */
        fun newInstance(bundle: Bundle?): MineOrderContainerViewPagerFragment {
            val mineOrderContainerViewPagerFragment = MineOrderContainerViewPagerFragment()
            mineOrderContainerViewPagerFragment.arguments = bundle
            return mineOrderContainerViewPagerFragment
        }
    }
}
