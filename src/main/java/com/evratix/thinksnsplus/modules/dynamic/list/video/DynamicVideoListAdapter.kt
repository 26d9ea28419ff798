/*
 * Binds one feed item into a two-column video grid cell, as a delegate of a multi-type
 * RecyclerView adapter. It sizes the cover image from the cover's aspect ratio and shows a "from"
 * label, the description, the author and the like count. It also wires click handlers, each
 * throttled. A like tap plays a Lottie animation and updates the count text at once, then calls
 * the registered listener only when the animation ends. Nothing happens on a like tap until a
 * listener is set. The label text and its click target are chosen by the same ordered checks, so
 * the two must be changed together.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.IITSListView
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ColorPhrase
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity
import com.evratix.thinksnsplus.modules.home.qatopic.detail.QATopicDetailActivity
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailActivity
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

/**
 * Renders DynamicDetailBean rows into R.layout.item_flex_video_list and keeps the like listener as
 * its only state.
 */
class DynamicVideoListAdapter : IItemViewDelegate<DynamicDetailBean> {

    /**
     * Stays null until setOnLikeClickListener is called; while null, like taps neither animate nor
     * notify.
     */
    private var onLikeClickListener: OnLikeClickLisenler? = null

    fun setOnLikeClickListener(onLikeClickListener: OnLikeClickLisenler) {
        this.onLikeClickListener = onLikeClickListener
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_flex_video_list
    }

    /**
     * Returns true for every item and position, so this delegate claims all rows it is asked
     * about.
     */
    override fun isForViewType(item: DynamicDetailBean?, position: Int): Boolean {
        return true
    }

    /**
     * An empty payload list means a full bind. A REFRESH_LIKE payload only subscribes the like
     * button again with the bean passed in this call. Any other payload does nothing. A
     * NullPointerException during binding is printed rather than thrown.
     */
    override fun convert(holder: ViewHolder, dynamicBean: DynamicDetailBean, bean: DynamicDetailBean?, position: Int, index: Int, payloads: List<Any>) {
        try {
            if (payloads.isEmpty()) {
                return convert(holder, dynamicBean, bean, position, index)
            } else {
                if (payloads.contains(IITSListView.REFRESH_LIKE)) {
                    // This repeats the like-click wiring of the full bind, so both paths route
                    // taps through animateLikeToggle with the same 1500 ms throttle.
                    RxView.clicks(
                        holder.getView(R.id.ll_flex_video_like)).throttleFirst(1500, TimeUnit.MILLISECONDS)
                        .subscribe(
                            {
                                if (onLikeClickListener != null) {
                                    animateLikeToggle(dynamicBean, position, holder)
                                }
                            }, { throwable -> throwable.printStackTrace() }
                           )

                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    override fun convert(holder: ViewHolder, dynamicBean: DynamicDetailBean, bean: DynamicDetailBean?, position: Int, index: Int) {
        // Gives the width of one of two columns: screen width minus three spacing_mid gaps (left,
        // middle, right), halved. For example, a 1080 px screen with 30 px spacing gives (1080 -
        // 90) / 2 = 495.
        val contentWidth = (DeviceUtils.getScreenWidth(holder.convertView.context) - 3 * holder.convertView.context.resources.getDimensionPixelOffset(
            R.dimen.spacing_mid)) / 2
        val video = dynamicBean.video
        val cover = video.cover
        // A missing size of 0 falls back to 400 x 300, a 4:3 shape, which also keeps the division
        // below from being by zero.
        val imageWidth = if (cover.width == 0) 400 else cover.width
        val imageHeight = if (cover.height == 0) 300 else cover.height
        // Integer math keeps the cover's aspect ratio. A 1080 x 1920 cover in a 495 px column
        // gives 1920 * 495 / 1080 = 880.
        var itemHeight = imageHeight * contentWidth / imageWidth
        val imageView = holder.getImageViwe(R.id.iv_tag_head)

        // Covers taller than 4:3 are capped. In the example, 880 / 495 ≈ 1.78 > 1.33, so the
        // height becomes 495 * 4 / 3 = 660 and CENTER_CROP trims the overflow. Shorter covers keep
        // their exact height, so FIT_XY does not distort them.
        if (itemHeight.toFloat() / contentWidth > 4.0 / 3.0) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            itemHeight = contentWidth * 4 / 3
        } else {
            imageView.scaleType = ImageView.ScaleType.FIT_XY
        }
        holder.getView<View>(R.id.ll_flex_video_item_container).layoutParams.width = contentWidth
        imageView.layoutParams.width = contentWidth
        imageView.layoutParams.height = itemHeight
        // Recycled holders keep their old sizes, so the new layout params must be applied on every
        // bind.
        imageView.requestLayout()
        // The label source is picked in this order: Q&A topic, question, first circle topic, then
        // repost types (commodity, knowledge, info, event). A repost type counts only when its
        // bean is present. The click handler below repeats this order.
        if (dynamicBean.qATopicListBean != null) {
            holder.setVisible(R.id.tv_video_from, View.VISIBLE)
            holder.setText(R.id.tv_video_from, buildColoredTitle(holder, dynamicBean.qATopicListBean.title))

        } else if (dynamicBean.qaBean != null) {
            holder.setVisible(R.id.tv_video_from, View.VISIBLE)
            holder.setText(R.id.tv_video_from, buildColoredTitle(holder, dynamicBean.qaBean.title))

        } else if (dynamicBean.topics != null && !dynamicBean.topics.isEmpty()) {
            holder.setVisible(R.id.tv_video_from, View.VISIBLE)
            holder.setText(R.id.tv_video_from, buildColoredTitle(holder, dynamicBean.topics[0].name))

        } else if ("mall_commodities".equals(dynamicBean.repostable_type) && dynamicBean.getCommodity() != null) {
            holder.setVisible(R.id.tv_video_from, View.VISIBLE)
            holder.setText(R.id.tv_video_from, buildColoredTitle(holder, dynamicBean.getCommodity().getTitle()))

        } else if ("knowledge".equals(dynamicBean.repostable_type) && dynamicBean.getKnowledge() != null) {
            holder.setVisible(R.id.tv_video_from, View.VISIBLE)
            holder.setText(R.id.tv_video_from, buildColoredTitle(holder, dynamicBean.getKnowledge().getTitle()))

        } else if ("infos".equals(dynamicBean.repostable_type) && dynamicBean.getInfoBean() != null) {
            holder.setVisible(R.id.tv_video_from, View.VISIBLE)
            holder.setText(R.id.tv_video_from, buildColoredTitle(holder, dynamicBean.getInfoBean().getTitle()))

        } else if ("events".equals(dynamicBean.repostable_type) && dynamicBean.getActivitiesBean() != null) {
            holder.setVisible(R.id.tv_video_from, View.VISIBLE)
            holder.setText(R.id.tv_video_from, buildColoredTitle(holder, dynamicBean.getActivitiesBean().getTitle()))
        } else {
            holder.setVisible(R.id.tv_video_from, View.GONE)

        }
        // 文字描述
        if (dynamicBean.friendlyContent == null || dynamicBean.friendlyContent.isEmpty()) {
            holder.setVisible(R.id.tv_video_des, View.GONE)

        } else {
            holder.setVisible(R.id.tv_video_des, View.VISIBLE)
        }
        holder.setText(R.id.tv_video_des, dynamicBean.friendlyContent)

        val avatarView = holder.getView<UserAvatarView>(R.id.iv_user_head)
        ImageUtils.loadCircleUserHeadPic(dynamicBean.userInfoBean, avatarView)
        holder.setText(R.id.tv_user_name, dynamicBean.userInfoBean.name)


        // A count of zero shows the digg_emty_str resource instead of a number; any other count is
        // formatted by ConvertUtils.numberConvert.
        holder.setText(R.id.tv_video_like_num,
                       if (dynamicBean.feed_digg_count == 0) holder.convertView.resources.getString(
                           R.string.digg_emty_str) else ConvertUtils.numberConvert(
                           dynamicBean.feed_digg_count))
        val likeView = holder.getView<LottieAnimationView>(R.id.iv_video_like)
        likeView.speed = 2.5F
        // Setting a static image resets a recycled Lottie view left on an earlier animation frame.
        // Speed 2.5 only affects the animation started by a tap.
        likeView.setImageResource(if (dynamicBean.isHas_digg) R.mipmap.ico_momentslist_zan_on else R.mipmap.ico_momentslist_zan)
        val requestManager = Glide.with(holder.convertView.context)
        // The request is sized to the computed cell, so the cached bitmap matches what is drawn.
        // The loading image serves as both placeholder and error image.
        requestManager
            .load(cover.url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade())
            .override(contentWidth, itemHeight)
            .placeholder(R.mipmap.img_bg_video_loading)
            .error(R.mipmap.img_bg_video_loading)
            .into(imageView)
        // Taps within 1500 ms of an accepted tap are dropped, so one animation runs per burst of
        // taps.
        RxView.clicks(holder.getView(R.id.ll_flex_video_like)).throttleFirst(1500, TimeUnit.MILLISECONDS)
            .subscribe(
                {
                    if (onLikeClickListener != null) {
                        animateLikeToggle(dynamicBean, position, holder)
                    }
                }, { throwable -> throwable.printStackTrace() }
                  )

        // The avatar and the name both open the author's personal center.
        bindUserClickAction(holder.getView(R.id.iv_user_head), dynamicBean)
        bindUserClickAction(holder.getView(R.id.tv_user_name), dynamicBean)


        // Follows the same order as the label. When no branch matches, the label is GONE and this
        // handler has nothing to open.
        RxView.clicks(holder.getView(R.id.tv_video_from)).throttleFirst(1, TimeUnit.SECONDS).subscribe(
            {
                if (dynamicBean.qATopicListBean != null) {
                    QATopicDetailActivity.startQATopicDetailActivity(holder.convertView.context, dynamicBean.qATopicListBean)
                } else if (dynamicBean.qaBean != null) {
                    QADetailActivity.startQADetailActivity(holder.convertView.context, dynamicBean.qaBean.id)

                } else if (dynamicBean.topics != null && !dynamicBean.topics.isEmpty()) {
                    CircleDetailActivity.startCircleDetailActivity(holder.convertView.context, dynamicBean.topics[0].id)

                } else if ("mall_commodities".equals(dynamicBean.repostable_type) && dynamicBean.getCommodity() != null) {
                    GoodsDetailActivity.start(holder.convertView.context, dynamicBean.getCommodity())

                } else if ("knowledge".equals(dynamicBean.repostable_type) && dynamicBean.getKnowledge() != null) {
                    KownledgeDetailActivity.start(holder.convertView.context, dynamicBean.getKnowledge())

                } else if ("infos".equals(dynamicBean.repostable_type) && dynamicBean.getInfoBean() != null) {
                    InfoDetailActivity.start(holder.convertView.context, dynamicBean.getInfoBean())
                } else if ("events".equals(dynamicBean.repostable_type) && dynamicBean.getActivitiesBean() != null) {
                    ActivitiesDetailActivity.startActivitiesDetailActivity(holder.convertView.context, dynamicBean.getActivitiesBean())
                }
            }, { throwable -> throwable.printStackTrace() }
                                                                                                   )

    }

    /**
     * Formats the from string followed by the title in angle brackets. ColorPhrase is given "<>"
     * as its separator, with themeColor for the inner part and colorW3 for the outer part.
     */
    fun buildColoredTitle(holder: ViewHolder, title: String): CharSequence {
        val prefix = holder.convertView.context.getString(R.string.from) + " <" + title + ">"
        return ColorPhrase.from(prefix).withSeparator("<>").innerColor(ContextCompat.getColor(holder.convertView.context, R.color.themeColor)).outerColor(
            ContextCompat.getColor(holder.convertView.context, R.color.colorW3)).format()
    }

    /**
     * Each view gets its own one-second throttle, so the avatar and the name are throttled
     * separately.
     */
    private fun bindUserClickAction(view: View, dynamicBean: DynamicDetailBean) {
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(
            {
                PersonalCenterFragment.startToPersonalCenter(view.context, dynamicBean.userInfoBean)
            }, { throwable -> throwable.printStackTrace() }
                                                                   )
    }

    /**
     * Items whose id is null or 0 are ignored. Otherwise the dislike animation plays when the item
     * is already liked, and the like animation plays when it is not. The count text shows the
     * value after the toggle, but the bean itself is not changed here. For example, a liked count
     * of 1 shows the empty-count string, and an unliked count of 9 shows 10.
     */
    private fun animateLikeToggle(dynamicBean: DynamicDetailBean, position: Int, holder: ViewHolder) {
        if (dynamicBean.id == null || dynamicBean.id == 0L) {
            return
        }
        val likeView = holder.getView<LottieAnimationView>(R.id.iv_video_like)
        likeView.setAnimation(if (dynamicBean.isHas_digg) R.raw.dislike else R.raw.like)
        likeView.removeAllAnimatorListeners()
        if (dynamicBean.isHas_digg) {
            holder.setText(R.id.tv_video_like_num,
                           if (dynamicBean.feed_digg_count - 1 == 0) holder.convertView.resources.getString(
                               R.string.digg_emty_str) else ConvertUtils.numberConvert(
                               dynamicBean.feed_digg_count - 1))
        } else {
            // Adding one always gives at least 1, so the zero-count string check is not needed on
            // this branch.
            holder.setText(R.id.tv_video_like_num, ConvertUtils.numberConvert(dynamicBean.feed_digg_count + 1))
        }

        // The text turns the disabled gray when a like is being removed and feed_liked when a like
        // is being added.
        holder.setTextColor(R.id.tv_video_like_num,
                            ContextCompat.getColor(
                                holder.convertView.context,
                                if (dynamicBean.isHas_digg) R.color.normal_for_disable_button_text else R.color.feed_liked))
        // The listeners of an earlier tap were removed above, so onLikeClicked fires once a tap.
        likeView.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                // Runs only after the animation finishes, with the bean's like flag and count
                // still as they were before the tap. The listener is read again here, so it must
                // not be null at this point.
                override fun onAnimationEnd(animator: Animator) {
                    if (onLikeClickListener != null) {
                        onLikeClickListener!!.onLikeClicked(likeView, position, dynamicBean)
                    }
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            }                     )
        likeView.playAnimation()
    }

    /**
     * Lets the host act on a like toggle once its animation has finished.
     */
    interface OnLikeClickLisenler {

        /**
         * Called when the like button of an item is clicked
         *
         * @param position item position
         */
        fun onLikeClicked(view: LottieAnimationView, position: Int, data: DynamicDetailBean)
    }
}
