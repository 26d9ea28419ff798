/*
 * Binds each knowledge item to a card in a two-column grid, filling in its title, subtitle, joined
 * count, price or free label and cover image. The card width is computed once in init from the
 * screen width, and each bind then sizes the cover and container from it. The item's status
 * decides whether the price row and joined count show or a not-published label takes their place.
 */
package com.evratix.thinksnsplus.modules.kownledge.list

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class KownledgeListAdapter(context: Context, datas: List<KownledgeBean>) :
    CommonAdapter<KownledgeBean>(context, R.layout.item_kownledge_list, datas) {

    /**
     * Pixel width of one grid cell, fixed at construction and reused by every bind.
     */
    private val itemWidth: Int
    init {
        val pxtDp = context.resources.getDimensionPixelOffset(R.dimen.spacing_mid)
        // Three spacing gaps come off the screen width and the rest is split in two, with integer
        // division, e.g. (1080 - 3 * 30) / 2 = 495.
        itemWidth = (DeviceUtils.getScreenWidth(context) - pxtDp * 3) / 2
    }

    override fun convert(holder: ViewHolder, data: KownledgeBean, position: Int) {
        holder.getTextView(R.id.tv_kown_title).text = data.title
        holder.getTextView(R.id.tv_kown_sub_title).text = data.subtitle
        holder.getTextView(R.id.tv_kown_join).text = String.format(context.getString(R.string.kown_joined_number), data.orders_count)

        // Status 0 shows the not-published label and hides the price row and joined count; any
        // other status does the reverse.
        holder.setVisible(R.id.rl_gold, if (data.status == 0) View.GONE else View.VISIBLE)
        holder.setVisible(R.id.txt_not_pub, if (data.status == 0) View.VISIBLE else View.GONE)
        holder.setVisible(R.id.tv_kown_join, if (data.status == 0) View.GONE else View.VISIBLE)
        if (data.score > 0) {
            holder.setVisible(R.id.tv_kown_gold, View.VISIBLE)
            holder.setVisible(R.id.tv_kown_gold_name, View.VISIBLE)
            holder.setText(R.id.tv_kown_gold, "${data.score}")
            holder.setText(R.id.tv_kown_gold_name, SystemRepository.getGoldName(mContext!!.applicationContext))
        } else {
            // With no positive score the number is INVISIBLE, so it still takes its space, and the
            // name label shows the free string instead.
            holder.setVisible(R.id.tv_kown_gold, View.INVISIBLE)
            holder.setVisible(R.id.tv_kown_gold_name, View.VISIBLE)
            holder.setText(R.id.tv_kown_gold_name, mContext.resources.getString(R.string.free))
        }
        // TextUtils.isEmpty is true for null as well as "", so a missing cover url goes to the
        // loader as an empty string.
        val url = if (TextUtils.isEmpty(data.cover.url)) "" else data.cover.url
        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_kown_pic), url)

        // The cover is half as tall as the cell is wide, e.g. 495 / 2 = 247.
        holder.getImageViwe(R.id.iv_kown_pic).layoutParams.height = itemWidth / 2
        holder.getView<View>(R.id.fl_kown_coantner).layoutParams.width = itemWidth
    }
}
