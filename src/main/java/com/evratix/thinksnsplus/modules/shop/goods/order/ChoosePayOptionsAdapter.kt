/*
 * Shows each goods option as a tag TextView in a flow layout and marks the tag at choosedPosition
 * with bold, stronger text. Tapping a different tag stores its position, redraws all tags and then
 * reports the choice to the listener. Clicks on each tag are throttled to one per second.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding.view.RxView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsOptionBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import java.util.concurrent.TimeUnit

/**
 * @Describe 商品选择款式
 */
class ChoosePayOptionsAdapter(context: Context, datas: MutableList<GoodsOptionBean>, private var choosedPosition: Int, private var optionNum: Int) : TagAdapter<GoodsOptionBean>(datas) {
    /**
     * Optional. While it is null, taps still change the selection, but nothing is notified.
     */
    private var onItemChoosedListener: OnItemChoosedListener? = null
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(parent: FlowLayout, position: Int, data: GoodsOptionBean): View {
        val tv = layoutInflater.inflate(R.layout.item_pay_choose_options, parent, false) as TextView
        tv.text = data.name
        // If choosedPosition matches no position, for example at startup, every tag is drawn
        // unselected.
        if (choosedPosition == position) {
            tv.setBackgroundResource(R.drawable.shape_goods_categories_unchoose)
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.important_for_content))
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            tv.setBackgroundResource(R.drawable.shape_goods_categories_unchoose)
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.colorW3))
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        // throttleFirst keeps the first tap in each one-second window and drops the rest, so a
        // double tap cannot fire twice. A new subscription is made every time the tag view is
        // built.
        RxView.clicks(tv).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Tapping the tag that is already chosen is ignored, so the listener only hears about
            // real changes.
            if (position == choosedPosition) {
                return@subscribe
            }
            // The position is set before the redraw so that getView styles the new choice as
            // selected and the old one as unselected.
            choosedPosition = position
            notifyDataChanged();
            onItemChoosedListener?.onItemChoosed(position, data)
        }
        return tv
    }

    fun setOptionNum(d: Int) {
        this.optionNum = d
    }

    fun setOnItemChoosedListener(l: OnItemChoosedListener) {
        this.onItemChoosedListener = l
    }

    interface OnItemChoosedListener {
        fun onItemChoosed(positon: Int, data: GoodsOptionBean)
    }
}
