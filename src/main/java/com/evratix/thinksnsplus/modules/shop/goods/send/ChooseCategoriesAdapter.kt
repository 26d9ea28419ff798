/*
 * Renders goods categories for selection, each item a TextView whose background and text colour
 * switch between a chosen and an unchosen style by the bean's isChoosed flag.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class ChooseCategoriesAdapter(context: Context, datas: List<GoodsCategoriesBean>) : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_categories, datas) {

    override fun convert(holder: ViewHolder, categoriesBean: GoodsCategoriesBean, position: Int) {
        // The root of this item layout is cast straight to a TextView.
        val tvCategoryItem = holder.itemView as TextView
        tvCategoryItem.text = categoriesBean.name
        // Both branches set the background and the text colour, so a recycled item view never
        // keeps the previous item's style.
        if (categoriesBean.isChoosed) {
            tvCategoryItem.setBackgroundResource(R.drawable.shape_goods_categories_choosed)
            tvCategoryItem.setTextColor(ContextCompat.getColor(tvCategoryItem.context, R.color.themeColor))
        } else {
            tvCategoryItem.setBackgroundResource(R.drawable.shape_goods_categories_unchoose)
            tvCategoryItem.setTextColor(ContextCompat.getColor(tvCategoryItem.context, R.color.colorW3))
        }
    }
}
