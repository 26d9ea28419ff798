/*
 * Binds knowledge-order message rows in a RecyclerView and adds swipe-to-reveal actions. Each row
 * shows the other party's avatar and name, the knowledge cover, price and title, an optional
 * option line, a remark cut to one line, the shipping address and an optional comment button.
 * convert does all binding and attaches the tap handlers. Swipe state lives in one shared
 * itemManager, which both the swipe interface methods and the tap handlers use. The listeners and
 * commentEnabled are plain fields read when a row is bound, so set them before rows are bound.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemMangerImpl
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

import rx.functions.Action1

/**
 * Every swipe interface method is forwarded to itemManager, so open and closed state is tracked by
 * adapter position, not by view.
 */
class KownOrderMsgListAdapter(context: Context, datas: List<KownledgeOrderBean>) : CommonAdapter<KownledgeOrderBean>(context, R.layout.item_order_msg, datas), SwipeAdapterInterface, SwipeItemMangerInterface {

    /**
     * Receives left-part and right-action taps; while it is null those taps only close rows.
     */
    private var swipeItemClickListener: MessageAdapterV2.OnSwipeItemClickListener? = null

    /**
     * Read only in convert, so a change shows only on rows bound after it, for example after a
     * notify call.
     */
    private var commentEnabled: Boolean = false
    private var commentBtClickListener: OnCommentBtClickLisener? = null

    override fun getSwipeLayoutResourceId(i: Int): Int {
        return R.id.swipe
    }

    /**
     * Built with this adapter; it looks up each row's swipe layout through
     * getSwipeLayoutResourceId, which returns R.id.swipe.
     */
    private var itemManager: SwipeItemMangerImpl = SwipeItemRecyclerMangerImpl(this)

    override fun getOpenItems(): List<Int> {
        return itemManager.openItems
    }

    override fun removeShownLayouts(layout: SwipeLayout) {
        itemManager.removeShownLayouts(layout)
    }

    override fun openItem(i: Int) {
        itemManager.openItem(i)
    }

    override fun closeItem(i: Int) {
        itemManager.closeItem(i)
    }

    override fun isOpen(i: Int): Boolean {
        return itemManager.isOpen(i)
    }

    /**
     * Counts as open only when the first reported position is above -1; an empty list, or a first
     * entry of -1, means nothing is open.
     */
    private fun hasOpenItems(): Boolean {
        val items = itemManager.openItems
        return items.isNotEmpty() && items[0] > -1
    }

    override fun closeAllItems() {
        itemManager.closeAllItems()
        itemManager.closeAllItems()
    }

    override fun getMode(): Attributes.Mode {
        return itemManager.mode
    }

    override fun convert(holder: ViewHolder, data: KownledgeOrderBean, position: Int) {
        // When the current user is the buyer (data.user), the row shows the author; otherwise it
        // shows the buyer. Throws if user is null.
        val isSelf = data.user!!.user_id == AppApplication.getMyUserId()

        // 侧滑操作相关的
        val swipeLayout = holder.getView<SwipeLayout>(R.id.swipe)
        // LayDown keeps the hidden action view still beneath the row while the surface slides over
        // it.
        swipeLayout.showMode = SwipeLayout.ShowMode.LayDown
        swipeLayout.addSwipeListener(object : SimpleSwipeListener() {
            override fun onOpen(layout: SwipeLayout?) {}
        })
        // Ties this recycled view's swipe layout to its current position, so a reused view shows
        // the open or closed state of the row it now holds.
        itemManager.bind(holder.convertView, position)
        // 时间
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(data.created_at))
        // Any exception while reading or loading the cover is printed, and the image view keeps
        // whatever it showed before.
        try {
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_goods_pic), data.knowledge.cover.url)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isSelf) {

            ImageUtils.loadUserHead(data.author!!, holder.getView<UserAvatarView>(R.id.iv_headpic), false)
            holder.setText(R.id.tv_name, data.author!!.name)
        } else {
            ImageUtils.loadUserHead(data.user!!, holder.getView<UserAvatarView>(R.id.iv_headpic), false)
            holder.setText(R.id.tv_name, data.user!!.name)
        }

        // Price comes from total_score with the unit from SystemRepository; a null total_score
        // throws here.
        holder.setText(R.id.tv_price, ShopUtils.convertDisplayPriceWithColorForOrder(holder.convertView.context,
                data.total_score!!, SystemRepository.getPriceUnit(context.applicationContext),
                R.color.colorW3, R.color.important_for_content))


        holder.setText(R.id.tv_goods_name, data.knowledge.title)
        // The quantity is always shown as one.
        holder.setText(R.id.tv_goods_num, "x 1")

        // A null or empty option hides the line instead of leaving a blank row.
        if (data.commodity_option == null || data.commodity_option!!.isEmpty()) {
            holder.setVisible(R.id.tv_goods_option, View.GONE)
        } else {
            holder.setText(R.id.tv_goods_option, data.commodity_option)
            holder.setVisible(R.id.tv_goods_option, View.VISIBLE)
        }

        val tvRemark = holder.getView<TextView>(R.id.tv_remarks)
        val tvComment = holder.getView<TextView>(R.id.tv_comment)

        //备注文字可用宽度，评论按钮可见时再减去按钮宽度
        val screenW: Int
        val textViewW: Int
        // tv_comment is updated further down, so the visibility read here is whatever this view
        // was left with when it was last bound. Example: with a 1080 px screen and a spacing_mid
        // of 15 px, the width is 1080 - 45 = 1035 px, minus order_comment_with when the button
        // counts as visible.
        if (tvComment.visibility == View.GONE) {
            screenW = DeviceUtils.getScreenWidth(context) - context.resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 3
            textViewW = screenW
        } else {
            screenW = DeviceUtils.getScreenWidth(context) - context.resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 3
            textViewW = screenW - context.resources.getDimensionPixelOffset(R.dimen.order_comment_with)
        }

        // An empty remark hides the view. Otherwise the formatted remark is cut to one line at the
        // width computed above.
        if (data.user_remark == null || data.user_remark!!.isEmpty()) {
            tvRemark.visibility = View.GONE
        } else {
            tvRemark.visibility = View.VISIBLE
            val text = context.getString(R.string.remarks_format, data.user_remark)
            setLimitedText(tvRemark, 1, text, textViewW)

        }

        // The parts are joined with no separator between them: province, city and county are added
        // only when non-empty, and detail is always added. The result is trimmed before
        // formatting.
        if (data.address != null) {
            var desc = ""
            if (!data.address.province.isNullOrEmpty()) {
                desc += data.address.province
            }

            if (!data.address.city.isNullOrEmpty()) {
                desc += data.address.city
            }
            if (!data.address.county.isNullOrEmpty()) {
                desc += data.address.county
            }
            desc += data.address.detail
            holder.setText(R.id.tv_address, mContext.getString(R.string.recive_goods_address_format, desc.trim()))
            holder.setText(R.id.tv_phone, mContext.getString(R.string.recive_goods_phone_format, data.address.name, data.address.phone))

            holder.getTextView(R.id.tv_address).visibility = View.VISIBLE
            holder.getTextView(R.id.tv_phone).visibility = View.VISIBLE


            // The remark sits 2 dp below the phone line when an address is shown and 12 dp below
            // the goods block when it is not.
            tvRemark.setPadding(0, ConvertUtils.dp2px(context, 2f), 0, 0)

        } else {
            holder.getTextView(R.id.tv_address).visibility = View.GONE
            holder.getTextView(R.id.tv_phone).visibility = View.GONE
            tvRemark.setPadding(0, ConvertUtils.dp2px(context, 12f), 0, 0)
        }


        if (commentEnabled) {
            holder.setVisible(R.id.tv_comment, View.VISIBLE)
            // A comment_id above zero means the order has been commented on. The button turns
            // gray, and its click and long-click listeners are cleared so it no longer reacts.
            if (data.comment_id > 0) {
                holder.setText(R.id.tv_comment, mContext.getString(R.string.had_commentd))
                holder.setBackgroundRes(R.id.tv_comment, R.drawable.shape_circle_box_gray)
                holder.setTextColorRes(R.id.tv_comment, R.color.general_for_loading_more)
                // RxView.clicks works by setting the view's click listener, so clearing it here
                // also drops the subscription made when this view was last bound.
                holder.getView<View>(R.id.tv_comment).setOnClickListener(null)
                holder.getView<View>(R.id.tv_comment).setOnLongClickListener(null)
            } else {
                holder.setText(R.id.tv_comment, mContext.getString(R.string.goods_point_comment))
                holder.setBackgroundRes(R.id.tv_comment, R.drawable.shape_bg_circle_box_themcolor)
                holder.setTextColorRes(R.id.tv_comment, R.color.important_for_content)
                // throttleFirst lets the first tap through and drops any more within one second.
                // comment_id is checked again at tap time in case the bean changed after binding.
                RxView.clicks(holder.getView(R.id.tv_comment)).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
                    override fun call(aVoid: Void?) {
                        if (data.comment_id > 0) {
                            return
                        }
                        if (commentBtClickListener != null) {
                            commentBtClickListener!!.onCommentBtClick(position)
                        }
                    }
                })

                // A long press is passed on even when no comment exists yet; the listener decides
                // what to do.
                RxView.longClicks(holder.getView(R.id.tv_comment)).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
                    override fun call(aVoid: Void?) {
                        if (commentBtClickListener != null) {
                            commentBtClickListener!!.onCommentBtLongClick(position)
                        }
                    }
                })
            }
        } else {
            holder.setVisible(R.id.tv_comment, View.GONE)
        }
        // The avatar and the name both open the profile of the same person the row shows, chosen
        // by isSelf.
        RxView.clicks(holder.getView(R.id.iv_headpic)).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(aVoid: Void?) {
                if (isSelf) {
                    PersonalCenterFragment.startToPersonalCenter(context, data.author!!)
                } else {
                    PersonalCenterFragment.startToPersonalCenter(context, data.user!!)

                }
            }
        })

        RxView.clicks(holder.getView(R.id.tv_name)).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(aVoid: Void?) {
                if (isSelf) {
                    PersonalCenterFragment.startToPersonalCenter(context, data.author!!)
                } else {
                    PersonalCenterFragment.startToPersonalCenter(context, data.user!!)

                }
            }
        })
        // Tapping the goods area opens the detail screen for the order's knowledge item.
        RxView.clicks(holder.getView(R.id.ll_goods)).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(aVoid: Void?) {
                KownledgeDetailActivity.start(context, data.knowledge)
            }
        })
        // The listener gets the position captured at bind time, then every open row is closed, so
        // the revealed action hides after use.
        RxView.clicks(holder.getView(R.id.tv_right)).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(aVoid: Void?) {
                if (swipeItemClickListener != null) {
                    swipeItemClickListener!!.onRightClick(position)
                }
                itemManager.closeAllItems()
            }
        })
        RxView.clicks(holder.getView(R.id.rl_left)).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(aVoid: Void?) {
                // While any row is open, a tap on the left part closes them all (closeAllItems) instead
                // of counting as an item click.
                if (hasOpenItems()) {
                    closeAllItems()
                } else {
                    // The left tap is passed on only when this row is not open; open rows are then
                    // closed.
                    if (!itemManager.isOpen(position)) {
                        if (swipeItemClickListener != null) {
                            swipeItemClickListener!!.onLeftClick(position)
                        }
                    }
                    itemManager.closeAllItems()
                }
            }
        })
    }
    /**
     * 如果要收起只需要针对textview调用 text 重新赋值即可
     *
     * @param view          textview
     * @param maxLineCount  最大展示行数
     * @param desc          text
     * @param textViewWidth 宽度
     */
    private fun setLimitedText(view: TextView, maxLineCount: Int, desc: String, textViewWidth: Int) {
        // The collapsed suffix is the ellipsis resource followed by "查看全部" ("view all").
        var ellipsize = mContext.getString(R.string.ellipsis)
        ellipsize += "查看全部"
        val ellipsizeLinkColor = ContextCompat.getColor(context, R.color.important_for_content)
        val fullLinkColor = ContextCompat.getColor(context, R.color.important_for_content)
        val textPaint = view.paint
        // Lays desc out off screen at the given width, with no extra line spacing, to count how
        // many lines it would take.
        val textLayout = StaticLayout(desc, textPaint, textViewWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
        if (textLayout.lineCount > maxLineCount) {
            val fullResult = desc + " 收起全部"

            val spanFullResult = SpannableString(fullResult)
            // The highlight covers the last four characters, which is exactly the "收起全部"
            // ("collapse") label added above.
            spanFullResult.setSpan(ForegroundColorSpan(fullLinkColor), fullResult.length - 4, fullResult.length , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            //换行位置0开始
            val lineStart = textLayout.getLineStart(maxLineCount) - 1
            var result: String
            // Room for the ellipsis is made only when the cut point is more than twice its length.
            // Example: with a line break at 30, lineStart is 29. If the ellipsis were 7
            // characters, 22 > 7, so 22 characters are kept, giving 29 in all. For a short line,
            // the whole line is kept and the suffix may wrap.
            if (lineStart - ellipsize.length > ellipsize.length) {
                result = desc.substring(0, lineStart - ellipsize.length)
            } else {
                result = desc.substring(0, lineStart)
            }
            //去除ellipsize的长度,文字高亮
            result += ellipsize
            val spanResult = SpannableString(result)
            // Only the appended ellipsis and label get the link color; the remark text keeps the
            // view's own color.
            spanResult.setSpan(ForegroundColorSpan(ellipsizeLinkColor), result.length - ellipsize.length, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = spanResult

            // isSelected means the short form is showing: a tap shows the full text and clears the
            // flag, and the next tap collapses it again.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (view.isSelected) {
                        view.text = spanFullResult
                        view.isSelected = false
                    } else {
                        view.text = spanResult
                        view.isSelected = true
                    }
                }
            })
            // Starts collapsed, to match the short text set just above.
            view.isSelected = true

        } else {
            // Text that fits is shown as is. The toggle listener is removed so a recycled view
            // does not swap in spans from an earlier row.
            view.setText(desc)
            view.setOnClickListener(null)
        }
    }

    override fun getOpenLayouts(): List<SwipeLayout> {
        return itemManager.openLayouts
    }

    override fun closeAllExcept(layout: SwipeLayout) {
        itemManager.closeAllExcept(layout)
    }

    /**
     * Passes the mode to itemManager, which decides whether one or several rows may be open at
     * once.
     */
    override fun setMode(mode: Attributes.Mode) {
        itemManager.mode = mode
    }

    /**
     * 侧滑点击事件监听器
     *
     * @param onSwipeItemClickListener
     */
    fun setSwipeItemClickListener(onSwipeItemClickListener: MessageAdapterV2.OnSwipeItemClickListener) {
        this.swipeItemClickListener = onSwipeItemClickListener
    }

    /**
     * Takes effect on the next bind of each row.
     */
    fun setCommentEnabled(commentEnabled: Boolean) {
        this.commentEnabled = commentEnabled
    }

    fun setCommentBtClickListener(l: OnCommentBtClickLisener) {
        this.commentBtClickListener = l
    }

    /**
     * Both callbacks get the position captured when the row was last bound.
     */
    interface OnCommentBtClickLisener {
        fun onCommentBtClick(position: Int)

        fun onCommentBtLongClick(position: Int)
    }


}
