/*
 * Supplies the option tags for a flow layout. The final tag is drawn as an add entry with an add
 * icon and no cancel button, and every other tag shows its text with a cancel icon. Taps on a
 * cancel icon are throttled and reported by position to the listener set through
 * setOnCancelClickListener.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding.view.RxView
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.util.concurrent.TimeUnit

class ChooseOptionsAdapter(private val mContext: Context, datas: List<String>) : TagAdapter<String>(datas) {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Stays null until a listener is set; cancel taps made before then are dropped.
     */
    private var cancelListener: OnCancelClickListener? = null

    interface OnCancelClickListener {
        fun onCancelClick(position: Int)
    }

    fun setOnCancelClickListener(l: OnCancelClickListener) {
        this.cancelListener = l
    }

    override fun getView(parent: FlowLayout, position: Int, data: String): View {
        val view = inflater.inflate(R.layout.item_goods_options, parent, false)
        val tvOptionName = view.findViewById<TextView>(R.id.tv_name)
        val ivCancelOption = view.findViewById<ImageView>(R.id.iv_cancle)
        // The last position is always the add entry, e.g. with 3 items only position 2 gets the
        // add styling and hides its cancel icon.
        if (count - 1 == position) {
            tvOptionName.setTextColor(ContextCompat.getColor(mContext, R.color.colorW3))
            tvOptionName.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.mipmap.ico_goods_add), null, null, null)
            ivCancelOption.visibility = View.INVISIBLE
        } else {
            tvOptionName.setTextColor(ContextCompat.getColor(mContext, R.color.important_for_content))
            tvOptionName.setCompoundDrawables(null, null, null, null)
            ivCancelOption.visibility = View.VISIBLE
            // throttleFirst passes the first tap and drops further taps for one second, so a quick
            // double tap reports one cancel.
            RxView.clicks(ivCancelOption).throttleFirst(1L, TimeUnit.SECONDS).subscribe {
                cancelListener?.onCancelClick(position)
            }
        }
        tvOptionName.text = data
        return view
    }
}
