/*
 * Binds each area entry's name to a row and highlights the entry that matches the address being
 * chosen. The entry's code is compared with the leading characters of the chosen postcode. The
 * number of characters taken equals the fragment's level value of 2, 4 or 6, so the level
 * constants also act as prefix lengths.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.BaseAddressBean
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListFragment.Companion.LEVEL_CITY
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListFragment.Companion.LEVEL_COUNTY
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListFragment.Companion.LEVEL_PROVINCE
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class AreaListAdapter  (fragment: AreaListFragment,data: List<BaseAddressBean>)
    : CommonAdapter<BaseAddressBean>(fragment.activity, R.layout.item_area, data) {
    /**
     * Kept so that every bind can read the fragment's current level and chosen address.
     */
    val mFragment: AreaListFragment = fragment

    override fun convert(holder: ViewHolder, data: BaseAddressBean, position: Int) {
        holder.getView<TextView>(R.id.tv_area).text = data.name
        val currenChooseAddressBean=mFragment.currenChooseAddressBean
        // Highlight the entry whose code prefixes the currently chosen postcode
        val isBold =when (mFragment.currenLevel){
            LEVEL_PROVINCE->{
                 // The length check keeps substring from throwing when the postcode has fewer than
                 // 2 characters.
                 currenChooseAddressBean.postcode!=null&&currenChooseAddressBean.postcode!!.length>=2&&data.code==currenChooseAddressBean.postcode!!.substring(0,2)
            }
            LEVEL_CITY->{
                currenChooseAddressBean.postcode!=null&&currenChooseAddressBean.postcode!!.length>=4&&data.code==currenChooseAddressBean.postcode!!.substring(0,4)
            }
            LEVEL_COUNTY->{
                currenChooseAddressBean.postcode!=null&&currenChooseAddressBean.postcode!!.length>=6&&data.code==currenChooseAddressBean.postcode!!.substring(0,6)
            }
            else->{false}
        }
        // Colour and typeface are both set on every bind, so a recycled row never keeps the bold
        // style of an earlier item.
        holder.setTextColor(R.id.tv_area,
                ContextCompat.getColor(holder.convertView.context,if (isBold){R.color.important_for_content} else{R.color.colorW3}))
        holder.getView<TextView>(R.id.tv_area).typeface=Typeface.defaultFromStyle(if(isBold)Typeface.BOLD else Typeface.NORMAL)
    }
}
