/*
 * Binds goods categories into a horizontal list whose items are TextViews showing the category
 * name, with a theme circle background for chosen categories and an unchosen circle for the rest.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.content.Context
import android.widget.TextView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class CategoriesAdapter(context: Context, datas: List<GoodsCategoriesBean>) : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_categories_horize, datas) {
    override fun convert(holder: ViewHolder, categoriesBean: GoodsCategoriesBean, position: Int) {
        // The item layout's root view must be a TextView, or this cast throws.
        val tvCategoryItem = holder.itemView as TextView
        tvCategoryItem.text = categoriesBean.name
        if (categoriesBean.isChoosed) {
            tvCategoryItem.setBackgroundResource(R.drawable.shape_bg_circle_theme)
        } else {
            tvCategoryItem.setBackgroundResource(R.drawable.shape_goods_categories_unchoose_circle)
        }
    }
}
