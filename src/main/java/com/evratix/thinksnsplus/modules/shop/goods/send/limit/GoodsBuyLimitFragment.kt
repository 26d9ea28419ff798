/*
 * Edits three purchase limits on the goods bean: days, total quantity and minimum quantity per
 * order. onCreate takes the bean from the arguments, and initView fills the fields with its
 * positive values. The right-button click parses and range-checks the fields, writes them to the
 * bean and returns it with RESULT_OK. Views are found through a per-fragment cache that
 * onDestroyView clears.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsPresenter

import java.util.HashMap

/**
 * @Describe 商品售购购买限制
 */
class GoodsBuyLimitFragment : TSFragment<SendGoodsPresenter>() {


    /**
     * Set in onCreate; initView and setRightClick depend on that running first.
     */
    lateinit var mSendGoodsBean: SendGoodsDataBean
    private var viewCache: HashMap<Int, View?>? = null

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Only positive values are shown; null or 0 leaves the field empty.
        if (mSendGoodsBean.buy_limit_days != null && mSendGoodsBean.buy_limit_days!! > 0) {
            (getCachedView(R.id.tv_goods_limit_days) as EditText).setText(mSendGoodsBean.buy_limit_days.toString())
        }
        if (mSendGoodsBean.buy_limit_qty != null && mSendGoodsBean.buy_limit_qty!! > 0) {
            (getCachedView(R.id.tv_goods_limit_total_nums) as EditText).setText(mSendGoodsBean.buy_limit_qty.toString())
        }
        if (mSendGoodsBean.order_min_qty != null && mSendGoodsBean.order_min_qty!! > 0) {
            (getCachedView(R.id.tv_goods_limit_once_min_num) as EditText).setText(mSendGoodsBean.order_min_qty.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments throw. Arguments without a bean fall back to a new default bean.
        arguments ?.let {
            mSendGoodsBean = it.getParcelable(GoodsBuyLimitActivity.KEY_GOODS_BEAN_DATA)?: SendGoodsDataBean()
        }?:let {
            throw IllegalArgumentException("params not right!!!")
        }
    }

    override fun setCenterTitle(): String = getString(R.string.set_googs_buy_limit_button_tip)

    override fun setRightClick() {
        // Empty or non-numeric text parses to 0, so "" and "abc" both become 0.
        val day = (getCachedView(R.id.tv_goods_limit_days) as EditText).text.toString().toIntOrNull() ?: 0
        val total = (getCachedView(R.id.tv_goods_limit_total_nums) as EditText).text.toString().toIntOrNull() ?: 0
        // 越界处理
        if (day > 65535 || total > 65535) {
            showSnackWarningMessage(getString(R.string.goods_max_limit_max_num_tip))
            return
        }
        // Days and total are written before the minimum is checked, so a rejected minimum leaves
        // the bean holding the new days and total while the screen stays open.
        mSendGoodsBean.buy_limit_days = day
        mSendGoodsBean.buy_limit_qty = total
        val once = (getCachedView(R.id.tv_goods_limit_once_min_num) as EditText).text.toString().toIntOrNull() ?: 0
        if (once > 65535) {
            showSnackWarningMessage(getString(R.string.goods_max_limit_max_num_tip))
            return
        }
        mSendGoodsBean.order_min_qty = once
        // The raw text is checked after trimming, so spaces count as empty. For example, days "7"
        // with a blank total shows a warning and returns no result.
        if (day > 0 && (getCachedView(R.id.tv_goods_limit_total_nums) as EditText).text.toString().trim().isEmpty()) {
            showSnackWarningMessage(getString(R.string.intput_goods_max_limit_max_num_tip))
        } else {
            // The activity's own launch intent becomes the result. Its bean extra is overwritten
            // with the edited bean under the same key.
            val intent = mActivity.intent
            val bundle = Bundle()
            bundle.putParcelable(GoodsBuyLimitActivity.KEY_GOODS_BEAN_DATA, mSendGoodsBean)
            intent.putExtras(bundle)
            mActivity.setResult(Activity.RESULT_OK, intent)
            mActivity.finish()
        }
    }


    override fun setRightTitle(): String = getString(R.string.determine)

    /**
     * Returns null without caching while the fragment has no root view yet.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!!.get(id)
        if (view == null) {
            val root = this.view ?: return null
            view = root.findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }

    override fun getBodyLayoutId(): Int = R.layout.fragment_goods_buy_limit

    /**
     * Clearing here stops views from a destroyed layout being returned after the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    companion object {

        fun newInstance(bundle: Bundle?): GoodsBuyLimitFragment {
            val fragment = GoodsBuyLimitFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
