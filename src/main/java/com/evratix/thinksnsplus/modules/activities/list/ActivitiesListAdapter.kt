/*
 * Binds each ActivitiesBean row of a RecyclerView list: cover image, category, title, date, area
 * with address, cost and a join button. The payload-taking convert forwards to the full bind only
 * when the payload list is empty, so partial-payload updates leave the row as it is. The join
 * button's text, colour and icon depend on isWantJoin and on whether the activity's user_id is the
 * current user's id. Tapping the button opens ChatActivity for that user, except on the user's own
 * activity, where the tap does nothing.
 */
package com.evratix.thinksnsplus.modules.activities.list

import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding.view.RxView
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.modules.chat.ChatActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class ActivitiesListAdapter : IItemViewDelegate<ActivitiesBean> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_activities_list
    }

    /**
     * Returns true for every item, so this delegate binds every row of any adapter it is added to.
     */
    override fun isForViewType(item: ActivitiesBean?, position: Int): Boolean {
        return true
    }

    override fun convert(holder: ViewHolder, data: ActivitiesBean,
                         bean: ActivitiesBean?, position: Int, index: Int, payloads: List<Any>) {
        // A NullPointerException thrown during binding is printed and swallowed, so the row can
        // stay partly bound instead of crashing the list.
        try {
            // Non-empty payloads mean a partial update, and nothing is rebound for them.
            if (payloads.isEmpty()) {
                convert(holder, data, bean, position, index)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }


    override fun convert(holder: ViewHolder, activities: ActivitiesBean,
                         bean: ActivitiesBean?, postion: Int, index: Int) {

        val ivCover = holder.getImageViwe(com.evratix.thinksnsplus.R.id.iv_activities_cover)
        ImageUtils.loadImageDefault(ivCover, activities.avatar?.url)
        holder.setText(R.id.tv_activit_category, activities.category?.name)
        holder.setText(R.id.tv_activit_title, activities.title)

        var activitieTiem = activities.date
        // A value with a midnight time part keeps only its date part, and trim then drops the
        // leftover space; any other time of day is shown unchanged.
        activitieTiem = activitieTiem.replace("00:00:00", "")
        holder.setText(R.id.tv_activit_time, activitieTiem.trim())

        // Area and address are joined by one space. With an empty area and an address "X", the
        // text is " X" with a leading space; with both empty it is "".
        var activitiesAddress = ""
        if (!activities.area.isNullOrEmpty()) {
            activitiesAddress += activities.area!!
        }

        if (!activities.address.isNullOrEmpty()) {
            activitiesAddress += " " + activities.address!!
        }
        holder.setText(R.id.tv_activit_address, activitiesAddress)

        // A positive expense shows the ShopUtils price followed by the yuan and qi strings. Zero
        // or a negative value shows the free string.
        if (activities.expense > 0) {
            val applicationContext = holder.convertView.context
            val price = ShopUtils.convertPriceToStr(applicationContext, activities.expense) + applicationContext.resources.getString(R.string.yuan)
            holder.setText(R.id.tv_activit_cost, price + applicationContext.resources.getString(R.string.qi))
        } else {
            holder.setText(R.id.tv_activit_cost, R.string.free)
        }
        if (activities.isWantJoin) {
            holder.setText(R.id.tv_activities_join, R.string.has_joined)
            holder.setTextColor(R.id.tv_activities_join, ContextCompat.getColor(holder.convertView.context, R.color.colorW3))
            holder.getTextView(R.id.tv_activities_join).setCompoundDrawables(null
                    , UIUtils.getCompoundDrawables(holder.convertView.context, R.mipmap.ico_activity_joined)
                    , null
                    , null)
        } else {
            holder.setText(R.id.tv_activities_join, R.string.want_join)
            holder.setTextColor(R.id.tv_activities_join, ContextCompat.getColor(holder.convertView.context, R.color.colorT1))
            holder.getTextView(R.id.tv_activities_join).setCompoundDrawables(null
                    , UIUtils.getCompoundDrawables(holder.convertView.context, R.mipmap.ico_activity_join)
                    , null
                    , null)
        }

        // The user's own activity overrides the branch above: it shows the want_join text, but
        // with the joined colour and joined icon.
        val mySelf = activities.user_id == AppApplication.getMyUserId()
        if (mySelf) {
            holder.setText(R.id.tv_activities_join, R.string.want_join)
            holder.setTextColor(R.id.tv_activities_join, ContextCompat.getColor(holder.convertView.context, R.color.colorW3))
            holder.getTextView(R.id.tv_activities_join).setCompoundDrawables(null
                    , UIUtils.getCompoundDrawables(holder.convertView.context, R.mipmap.ico_activity_joined)
                    , null
                    , null)
        }

        // A new click subscription is made on each bind of the holder. throttleFirst lets through
        // the first tap and drops further taps within one second.
        RxView.clicks(holder.getTextView(R.id.tv_activities_join))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { aVoid ->
                    // my self item should not join
                    if (mySelf) {
                        return@subscribe
                    }
                    // An already joined activity opens the chat with the user id only; otherwise
                    // the activity itself is passed as well.
                    if (activities.isWantJoin) {
                        ChatActivity.startChatActivity(holder.convertView.context, activities.user_id.toString(), 1)
                    } else {
                        ChatActivity.startChatActivity(holder.convertView.context, activities.user_id.toString(), 1, activities)
                    }

                }
    }
}
