/*
 * Renders the detail screen of a knowledge item: a header with cover, title, author and follow
 * button, a purchase bar, and a two-tab pager with a chapter list and a comment list. initData
 * reads the item from the arguments, draws it at once when title and intro are already present,
 * and asks the presenter for fresh data. The presenter answers through updateCurrentKownledge,
 * which calls refreshContentView. That method shows or hides sections by author, admin and
 * purchase state, and can build the pager the first time. The app bar's KownDetailBehavior drives
 * the toolbar colours and pull-to-refresh through callbacks. A comment bottom sheet is added on
 * demand when a comment in the pager is tapped. The lateinit kownledgeBean is the shared state:
 * every click handler reads it at click time, so each one sees the latest bean the presenter
 * delivered.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SkinUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.kownledge.chapter.list.ChapterListFragment
import com.evratix.thinksnsplus.modules.kownledge.chapter.publish.PublishChapterActivity
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeActivity
import com.evratix.thinksnsplus.modules.kownledge.detail.KownledgeCommentDynamicFragment
import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.coordinatorlayout.KownDetailBehavior
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.simple.eventbus.Subscriber

/**
 * Acts as the presenter's View, receives comment taps from the embedded dynamic list through
 * showCommentView, and is told when the comment sheet hides through onCommentHide.
 */
class KownledgeDetailContainerFragment : TSViewPagerFragment<KownledgeDetailContanerContract.Presenter>(), KownledgeDetailContanerContract.View, DynamicFragment.OnCommentClickListener,
        CommentFragment.OnCommentHideListener {
    /**
     * The knowledge item on display. It is replaced as a whole by updateCurrentKownledge and
     * updateCurrentKownledgeData, never changed field by field, except isLiked in
     * updateCollection.
     */
    private lateinit var kownledgeBean: KownledgeBean
    /**
     * Taken from the app bar's layout params in bindClickEvents; stays null until then, which
     * stopRefreshAnimation checks for.
     */
    private var behavior: KownDetailBehavior? = null
    /**
     * Index of the selected pager page. Only onPageSelected writes it, so it stays 0 until the
     * user switches tabs.
     */
    private var currentPage: Int = 0
    /**
     * Created on the first showCommentView and reused afterwards; cleared in onDestroyView so a
     * new view starts without it.
     */
    private var commentFragment: DynamicCommentFragment? = null
    /**
     * Id of the dynamic last shown in the comment sheet. It starts at 0 and lets showCommentView
     * skip updateDynamic when the same dynamic is opened again.
     */
    private var dynamicId: Long = 0
    /**
     * Replaced by the list the presenter passes to setChapterListData.
     */
    private var chapters = ArrayList<ChapterBean>()
    /**
     * Rebuilt on every showMoreMenu call; kept so the item handlers and onDestroyView can dismiss
     * it.
     */
    private var popupWindow: ActionPopupWindow? = null

    /**
     * An author_id of 0 counts as no author, so the result is false even if the logged-in user id
     * is also 0.
     */
    private val isAuthor: Boolean
        get() = if (kownledgeBean.author_id != 0L)
            kownledgeBean.author_id == AppApplication.getMyUserId()
        else
            false

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setUseRewardSuccessView(): Boolean {
        return true
    }

    override fun usePermisson(): Boolean {
        return true
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_kownledge_detail_container
    }

    /**
     * Joins the two companion constants with a comma, giving "author,author.verification".
     */
    override fun getWithExtras(): String {
        return "$authorExtra,$verificationExtra"
    }

    /**
     * Returns a dimension resource id, not a pixel size.
     */
    override fun getTabChoosedTextSize(): Int {
        return R.dimen.size_content_comment
    }

    /**
     * Wires the toolbar and buy buttons. Each stream uses throttleFirst(1 s), so further taps
     * within a second of the first are dropped. Only the detail-tab and buy streams are bound to
     * the lifecycle.
     */
    private fun bindClickEvents() {
        RxView.clicks(rootView.findViewById(R.id.iv_back))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { setLeftClick() }

        RxView.clicks(rootView.findViewById(R.id.iv_more))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { showMoreMenu() }

        RxView.clicks(rootView.findViewById(R.id.iv_collect))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // An empty or null deleted_at means the item is still live; otherwise a
                    // warning is shown and nothing is sent.
                    if (TextUtils.isEmpty(kownledgeBean.deleted_at)) {
                        mPresenter.doCollect(kownledgeBean)
                    } else {
                        showSnackWarningMessage(getString(R.string.kown_had_deleted))
                    }
                }
        // Jumps to the tab without a scroll animation. Before the pager exists, mVpFragment is
        // null and the tap does nothing.
        RxView.clicks(rootView.findViewById(R.id.tv_tab_detail))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose<Any>(bindToLifecycle())
                .subscribe { mVpFragment?.setCurrentItem(tabDetailIndex, false) }

        RxView.clicks(rootView.findViewById(R.id.tv_tab_comment))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { mVpFragment?.setCurrentItem(tabCommentIndex, false) }

        val appBarLayout = rootView.findViewById<AppBarLayout>(R.id.al_appbar)

        // The layout must attach a KownDetailBehavior to the app bar, because the next line
        // dereferences it with !!.
        behavior = (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as KownDetailBehavior?
        behavior!!.setOnRefreshChangeListener(object : KownDetailBehavior.onRefreshChangeListener {
            override fun stopRefresh() {
                // Stops and hides the top-left refresh spinner when the behavior ends a refresh.
                val iv_goods_detail_refresh = rootView.findViewById<ImageView>(R.id.iv_goods_detail_refresh)
                (iv_goods_detail_refresh.drawable as AnimationDrawable).stop()
                rootView.findViewById<View>(R.id.iv_goods_detail_refresh).visibility = View.GONE
            }

            override fun onRefreshShow() = Unit

            // Runs when the user pulls to refresh in the header.
            override fun doRefresh() {
                // currentPage is updated only by the page listener added in initKownViewPager, so
                // before the pager exists it stays 0 and the first fragment is refreshed. Only
                // pages that implement RefreshListener take part.
                if (mFragmentList[currentPage] is RefreshListener) {
                    (mFragmentList[currentPage] as RefreshListener).onRefresh()
                }
                // Refetches the item detail after the page refresh, then stops the animation right
                // away instead of waiting for the result.
                mPresenter?.getCurrentKownledgeDetail(kownledgeBean)
                stopRefreshAnimation()
            }

            // point is the scroll fraction reported by the behavior. Above 0.4 the toolbar turns
            // solid white with a divider line; at 0.4 or below it takes the bgColor computed by
            // the behavior.
            override fun alphaChange(point: Float, titleColor: Int, bgColor: Int, titleIconColor: Int) {
                rootView.findViewById<TextView>(R.id.tv_name).setTextColor(titleColor)
                if (point > 0.4) {
                    rootView.findViewById<RelativeLayout>(R.id.rl_toolbar).setBackgroundResource(R.color.white)
                    rootView.findViewById<View>(R.id.v_line_toolbar).visibility = View.VISIBLE
                } else {
                    rootView.findViewById<View>(R.id.v_line_toolbar).visibility = View.GONE
                    rootView.findViewById<RelativeLayout>(R.id.rl_toolbar).setBackgroundColor(bgColor)
                }
                setToolBarLeftImage(R.mipmap.ico_title_back_white, titleIconColor)
                setToolBarRightImage(R.mipmap.topbar_more_white, titleIconColor)
                rootView.findViewById<View>(R.id.iv_collect).visibility = View.VISIBLE
                // The collect icon is only re-tinted while the item is not liked, so the filled
                // icon set by refreshToolBarCollect is kept for liked items.
                if (!kownledgeBean.isLiked) {
                    setToolBarRightLeftImage(R.mipmap.ico_collect_white, titleIconColor)
                }
            }
        })

        // Opens the order screen with the whole bean parcelled under "kownledge_data", unless the
        // item is deleted.
        RxView.clicks(rootView.findViewById(R.id.tv_kown_buy))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose<Any>(bindToLifecycle())
                .subscribe {
                    if (TextUtils.isEmpty(kownledgeBean.deleted_at)) {
                        val intent = Intent(mActivity, KownledgeOrderActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("kownledge_data", kownledgeBean)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    } else {
                        showSnackWarningMessage(getString(R.string.kown_had_deleted))
                    }
                }
    }

    /**
     * Builds the overflow menu each time it opens. A menu entry gets an empty label when its
     * condition fails. Example: an owner viewing status 0 sees Publish, Edit and, when there are
     * no likes, orders or comments, Delete; the share label stays empty. Once status is 1, Publish
     * is empty and share is offered.
     */
    private fun showMoreMenu() {
        val isOwner = kownledgeBean.author_id == AppApplication.getMyUserId()
        val isKownAdmin = TSUerPerMissonUtil.getInstance().hasKownMAdmin()
        val canPublish = (isOwner && kownledgeBean.status != 1)
        val canEdit = isOwner || isKownAdmin
        // Deletion needs owner or admin rights and zero likes, zero orders and zero comments; a
        // single order hides the entry.
        val canDelete = (isOwner || isKownAdmin) && kownledgeBean.likes_count == 0L && kownledgeBean.orders_count == 0L && kownledgeBean.comments_count == 0L
        // Counts as topped only when topped_at is non-null and non-empty; the same rule applies to
        // category_topped_at on the next line.
        val isTopToAll = !((kownledgeBean.topped_at == null) || kownledgeBean.topped_at.isEmpty())
        val isTopToClassify = !((kownledgeBean.category_topped_at == null) || kownledgeBean.category_topped_at.isEmpty())
        /* initialize pop window */
        popupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(if (canPublish) getString(R.string.publish) else getString(R.string.empty))
                // show edit button
                .item2Str(if (canEdit) getString(R.string.edit) else getString(R.string.empty))
                .item3Str(if (canDelete) getString(R.string.delete) else getString(R.string.empty))
                // show report button
                .item4Str(if (!isOwner && !isKownAdmin) getString(R.string.report) else getString(R.string.empty))
                // show goods_top_to_all button
                .item5Str(if (isKownAdmin) if (isTopToAll) getString(R.string.cancel_goods_top_to_all) else getString(R.string.goods_top_to_all) else "")
                // show goods_top_to_classify button
                .item6Str(if (isKownAdmin) if (isTopToClassify) getString(R.string.cancel_goods_top_to_classify) else getString(R.string.goods_top_to_classify) else "")
                .item7Str(if (canPublish) getString(R.string.empty) else getString(R.string.share_to_wechat))
                // bottom cancel button
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener {
                    // Sends the publish request; the menu only offers it to the owner while status
                    // is not 1.
                    mPresenter.publishKown(kownledgeBean)
                    popupWindow!!.dismiss()
                }.item2ClickListener {
                    popupWindow!!.dismiss()
                    CreateKownledgeActivity.start(context, kownledgeBean)
                }.item3ClickListener {
                    popupWindow!!.dismiss()
                    // Asks for confirmation first. isKownAdmin is passed on so the presenter can
                    // tell an admin removal from an owner's.
                    showDeleteTipPopupWindow(getString(R.string.delete_kownledge), { mPresenter.deleteKownledge(kownledgeBean, isKownAdmin) }, true)
                }.item4ClickListener {
                    // Stays empty when the item has no cover: cover!! throws, the exception is
                    // caught, and the report goes out without an image.
                    var url = ""

                    try {
                        url = kownledgeBean.cover!!.url
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The report carries the author, the id as a string, the title, the cover url
                    // and the subtitle. id must be non-null here because of !!.
                    ReportActivity.start(context,
                            ReportResourceBean(
                                    kownledgeBean.getUser(),
                                    kownledgeBean.id!!.toString() + "",
                                    kownledgeBean.getTitle(),
                                    url,
                                    kownledgeBean.getSubtitle(),
                                    ReportType.KNOWLEDGE))
                    popupWindow!!.dismiss()
                }.item5ClickListener {
                    // Passes the current topped state so the presenter can either top the item or
                    // cancel its topping.
                    mPresenter.topAllOrCancel(isTopToAll, kownledgeBean)
                    popupWindow!!.dismiss()
                }.item6ClickListener {
                    // Same toggle as the line above, but for the category-level topping flag.
                    mPresenter.topClassifyOrCancel(isTopToClassify, kownledgeBean)
                    popupWindow!!.dismiss()
                }.item7ClickListener {
                    // The share image is made from whatever drawable the banner ImageView
                    // currently shows, drawn onto a white background.
                    mPresenter.share(kownledgeBean, ConvertUtils.drawable2BitmapWithWhiteBg(context, rootView.findViewById<ImageView>(R.id.item_banner)
                            .drawable,
                            R.mipmap.icon))
                    popupWindow!!.dismiss()
                }
                .bottomClickListener { popupWindow!!.dismiss() }
                .build()
        popupWindow!!.show()
    }

    /**
     * Extends the toolbar under the status bar. With a toolbar_height of 144 px and a 72 px status
     * bar, the toolbar becomes 216 px tall with 72 px of top padding, so its icons sit below the
     * status bar.
     */
    private fun applyStatusBarPadding() {
        if (setUseSatusbar()) {
            rootView.findViewById<RelativeLayout>(R.id.rl_toolbar).layoutParams.height = resources
                    .getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
            rootView.findViewById<RelativeLayout>(R.id.rl_toolbar).setPadding(
                    rootView.findViewById<RelativeLayout>(R.id.rl_toolbar).paddingLeft,
                    DeviceUtils.getStatuBarHeight(mActivity),
                    rootView.findViewById<RelativeLayout>(R.id.rl_toolbar).paddingRight,
                    rootView.findViewById<RelativeLayout>(R.id.rl_toolbar).paddingBottom
            )
        }
    }

    /**
     * Queried again on every call, so a change in the user's permissions shows up at the next
     * redraw.
     */
    private fun isKownAdmin(): Boolean {
        return TSUerPerMissonUtil.getInstance().hasKownMAdmin()
    }

    /**
     * Resets the toolbar icons to their untinted form. The filled collect icon marks a liked item
     * and the outline icon an unliked one.
     */
    private fun refreshToolBarCollect() {
        setToolBarLeftImage(R.mipmap.ico_title_back_white)
        setToolBarRightImage(R.mipmap.topbar_more_white)
        rootView.findViewById<View>(R.id.iv_collect).visibility = View.VISIBLE
        if (kownledgeBean.isLiked) {
            setToolBarRightLeftImage(R.mipmap.ico_collect_fill)
        } else {
            setToolBarRightLeftImage(R.mipmap.ico_collect_white)
        }
    }

    /**
     * Hides and stops the spinner; the presenter calls this alongside showLeftTopLoading.
     */
    override fun hideLeftTopLoading() {
        val iv_goods_detail_refresh = rootView.findViewById<ImageView>(R.id.iv_goods_detail_refresh)
        iv_goods_detail_refresh.visibility = View.GONE
        (iv_goods_detail_refresh.drawable as AnimationDrawable).stop()
    }

    /**
     * If the argument bundle lacks a bean under bundleKey, an empty KownledgeBean is used instead.
     */
    override fun initData() {
        super.initData()
        if (getArguments() != null) {
            kownledgeBean = arguments!!.getParcelable(bundleKey) ?: KownledgeBean()
        }
        // Deleted items get the deleted overlay and are never fetched. Live items are drawn from
        // the passed bean only when title and intro are both present, so a partial bean waits for
        // the presenter's reply.
        if (kownledgeBean.deleted_at.isNullOrEmpty()) {
            if (!kownledgeBean.title.isNullOrEmpty() &&
                    !kownledgeBean.intro.isNullOrEmpty()) {
                // false keeps the pager unbuilt here; the presenter decides through
                // updateCurrentKownledge whether to build it.
                refreshContentView(false)
            }

            mPresenter.getCurrentKownledgeDetail(kownledgeBean)
        } else {
            kownledgeHasBeDeleted()
        }
    }

    /**
     * Builds the page list only once; later calls return the same list. The order fixes the tab
     * indices: 0 is the chapter list and 1 is the comments, matching tabDetailIndex,
     * tabCommentIndex and the index used by updateChapterList. The bean's id must be non-null.
     */
    override fun initFragments(): List<Fragment> {
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            mFragmentList.add(ChapterListFragment.newInstance(kownledgeBean))
            mFragmentList.add(KownledgeCommentDynamicFragment.instance(kownledgeBean.id!!, this))
        }
        return mFragmentList
    }

    /**
     * Titles are matched to fragments by position, so the array's order must follow initFragments.
     */
    override fun initTitles(): List<String> {
        var array = mActivity.resources.getStringArray(R.array.kownledge_detail_tab_array)
        return listOf(*array)
    }

    /**
     * Sets up the header geometry and click wiring before any data arrives.
     */
    override fun initView(rootView: View) {
        rootView.findViewById<TextView>(R.id.tv_name).setTextColor(Color.BLACK)

        bindClickEvents()
        applyStatusBarPadding()
        val top_layout_size = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
        val fl_deleted = rootView.findViewById<FrameLayout>(R.id.fl_deleted)
        val paramsDeleted = fl_deleted.layoutParams as RelativeLayout.LayoutParams
        // Pushes the deleted overlay down by the toolbar plus status-bar height, so the overlay
        // starts below the toolbar.
        paramsDeleted.setMargins(0, top_layout_size, 0, 0)
        val view_behavior_scale = rootView.findViewById<FrameLayout>(R.id.view_behavior_scale)
        val view_behavior_scale_params = view_behavior_scale.layoutParams
        // Makes the header image area half the screen width tall, for example 540 px on a 1080 px
        // wide screen.
        view_behavior_scale_params.height = DeviceUtils.getScreenWidth(context) / 2
    }

    /**
     * Switches to a white toolbar with a dark back icon and shows the overlay that covers the
     * content.
     */
    override fun kownledgeHasBeDeleted() {
        setToolBarLeftImage(R.mipmap.ico_title_back_black, R.color.white)
        rootView.findViewById<RelativeLayout>(R.id.rl_toolbar).setBackgroundResource(R.color.white)
        rootView.findViewById<FrameLayout>(R.id.fl_deleted).visibility = View.VISIBLE
    }

    /**
     * Removes the sheet callback before the view goes away, so sheet events can no longer reach
     * this fragment's hide and collapse logic. The comment fragment is then dropped so a new view
     * creates a fresh one.
     */
    override fun onDestroyView() {
        dismissPop(popupWindow)
        if (commentFragment != null) {
            commentFragment!!.setBottomSheetCallback(null)
        }
        commentFragment = null
        super.onDestroyView()
    }

    /**
     * Does nothing until bindClickEvents has found the behavior. It leaves the spinner INVISIBLE,
     * while stopRefresh and hideLeftTopLoading use GONE.
     */
    fun stopRefreshAnimation() {
        if (behavior != null) {
            behavior!!.stopRefreshing()
            (rootView.findViewById<ImageView>(R.id.iv_goods_detail_refresh).drawable as AnimationDrawable).stop()
            rootView.findViewById<View>(R.id.iv_goods_detail_refresh).visibility = View.INVISIBLE
        }
    }

    override fun setChapterListData(chapters: ArrayList<ChapterBean>) {
        this.chapters = chapters
    }

    /**
     * The tinted variants are used by alphaChange and kownledgeHasBeDeleted; the one-argument
     * overloads further down leave the icons untinted.
     */
    override fun setToolBarLeftImage(resImg: Int, color: Int) {
        rootView.findViewById<ImageView>(R.id.iv_back).setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightImage(resImg: Int, color: Int) {
        rootView.findViewById<ImageView>(R.id.iv_more).setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightLeftImage(resImg: Int, color: Int) {
        rootView.findViewById<ImageView>(R.id.iv_collect).setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    /**
     * A null bean or a null id is ignored. The first call creates the sheet fragment with the bean
     * under "dynamic" and adds it to comment_content. Later calls show the existing fragment, swap
     * the dynamic when its id differs from the last one, and open the sheet. The listeners and a
     * new BottomSheetCallback are attached on every call.
     */
    override fun showCommentView(dynamicDetailBean: DynamicDetailBean?, position: Int, onCommentCountUpdateListener: CommentFragment.OnCommentCountUpdateListener) {
        if (dynamicDetailBean == null || dynamicDetailBean.id == null) {
            return
        }
        if (commentFragment == null) {
            val bundle = Bundle()
            bundle.putParcelable("dynamic", dynamicDetailBean)
            commentFragment = DynamicCommentFragment.newInstance(bundle)
        } else {
            commentFragment!!.setDynamicDetailBean(dynamicDetailBean)
        }
        commentFragment!!.setOnCommentCountUpdateListener(onCommentCountUpdateListener)
        commentFragment!!.setOnCommentHideListener(this)
        commentFragment!!.setBottomSheetCallback(BottomSheetCallback())
        val fm = fragmentManager
        if (fm != null) {
            // Shows the fragment again after BottomSheetCallback hid it on STATE_HIDDEN, instead
            // of adding it a second time.
            if (!commentFragment!!.isAdded) {
                val ft = fm.beginTransaction()
                ft.add(R.id.comment_content, commentFragment!!)
                ft.commit()
            } else {
                val ft = fm.beginTransaction()
                ft.show(commentFragment!!)
                ft.commit()
                // Compares with the id recorded on the previous call, so reopening the same
                // dynamic skips updateDynamic.
                if (dynamicId != dynamicDetailBean.id) {
                    commentFragment!!.updateDynamic(dynamicDetailBean)
                }
                commentFragment!!.showCommentSheet()
            }
            // Recorded only when a fragment manager was available and the sheet was actually
            // shown.
            dynamicId = dynamicDetailBean.id!!
        }
    }

    /**
     * Starts the frame animation of the top-left spinner and makes it visible.
     */
    override fun showLeftTopLoading() {
        val iv_goods_detail_refresh = rootView.findViewById<ImageView>(R.id.iv_goods_detail_refresh)
        iv_goods_detail_refresh.visibility = View.VISIBLE
        (iv_goods_detail_refresh.drawable as AnimationDrawable).start()
    }

    /**
     * Closes the screen once the success message for a deletion times out. The message text is
     * compared, so only the delete_success string triggers this.
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        if (mActivity != null && prompt == Prompt.SUCCESS && getString(R.string.delete_success) == message) {
            mActivity.finish()
        }
    }

    override fun setDefaultTabLineHeight(): Int {
        return R.integer.line_height
    }

    override fun tabSpacing(): Int {
        return resources.getDimensionPixelOffset(R.dimen.spacing_normal)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Refreshes the chapter list at page 0 when the chapter-list event arrives. Page 0 must
     * implement RefreshListener for the cast to work.
     */
    @Subscriber(tag = "event_update_chapter_list")
    fun updateChapterList(string: String) {
        (mFragmentList[0] as RefreshListener).onRefresh()
    }

    /**
     * Stores the new collected flag on the bean and redraws the collect icon.
     */
    override fun updateCollection(isCollected: Boolean) {
        kownledgeBean.isLiked = isCollected
        refreshToolBarCollect()
    }

    /**
     * Replaces the bean and redraws the whole screen; isNeedInitViewPager is passed through to
     * decide whether the pager is built.
     */
    override fun updateCurrentKownledge(data: KownledgeBean, isNeedInitViewPager: Boolean) {
        this.kownledgeBean = data
        refreshContentView(isNeedInitViewPager)
    }

    /**
     * Replaces the bean without redrawing; the views keep the old values until the next
     * refreshContentView.
     */
    override fun updateCurrentKownledgeData(kownledgeBean: KownledgeBean) {
        this.kownledgeBean = kownledgeBean
    }

    /**
     * Three states. isFollower and isFollowing both true gives the mutual label; only isFollower
     * gives "followed"; anything else, including a null user, gives the follow button.
     */
    override fun updateFollowState() {
        if (kownledgeBean.user != null &&
                kownledgeBean.user!!.isFollower &&
                kownledgeBean.user!!.isFollowing) {
            (rootView.findViewById<TextView>(R.id.iv_user_follow)).setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
            (rootView.findViewById<TextView>(R.id.iv_user_follow)).setText(R.string.followed_eachother)
            (rootView.findViewById<TextView>(R.id.iv_user_follow)).setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))
        } else if (kownledgeBean.user != null &&
                kownledgeBean.user!!.isFollower) {
            (rootView.findViewById<TextView>(R.id.iv_user_follow)).setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
            (rootView.findViewById<TextView>(R.id.iv_user_follow)).setText(R.string.followed)
            (rootView.findViewById<TextView>(R.id.iv_user_follow)).setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))

        } else {
            (rootView.findViewById<TextView>(R.id.iv_user_follow)).setBackgroundResource(R.drawable.shape_button_user_follow_stroke)
            (rootView.findViewById<TextView>(R.id.iv_user_follow)).setText(R.string.follow)
            (rootView.findViewById<TextView>(R.id.iv_user_follow)).setTextColor(SkinUtils.getColor(R.color.important_for_content))
        }
    }

    /**
     * Refetches the detail whenever the detail-update event is posted.
     */
    @Subscriber(tag = "event_update_kownledge_detail")
    fun updateKownledgeDetail(string: String) {
        mPresenter.getCurrentKownledgeDetail(kownledgeBean)
    }

    /**
     * The selected tab gets the strong text colour and the other tab the disabled grey. Positions
     * other than 0 and 1 change nothing.
     */
    private fun updateTabColors(position: Int) {
        when (position) {
            0 -> {
                (rootView.findViewById<TextView>(R.id.tv_tab_detail)).setTextColor(getColor(R.color.important_for_content))
                (rootView.findViewById<TextView>(R.id.tv_tab_comment)).setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
            }
            1 -> {
                (rootView.findViewById<TextView>(R.id.tv_tab_comment)).setTextColor(getColor(R.color.important_for_content))
                (rootView.findViewById<TextView>(R.id.tv_tab_detail)).setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
            }
        }
    }

    /**
     * Redraws everything from kownledgeBean. For the author, the bottom bar and follow button are
     * hidden; the tabs appear only when the pager is being built, otherwise the add-section prompt
     * shows when chapters_count is 0. For everyone else, tabs and the follow button are shown and
     * the bottom bar is hidden for admins.
     */
    private fun refreshContentView(isNeedInitViewPager: Boolean) {
        if (isAuthor) {
            rootView.findViewById<RelativeLayout>(R.id.ll_bottom_container).visibility = View.GONE
            if (isNeedInitViewPager) {
                rootView.findViewById<RelativeLayout>(R.id.ll_tab_contaner).visibility = View.VISIBLE
                rootView.findViewById<FrameLayout>(R.id.fl_tab_viewpager).visibility = View.VISIBLE
                rootView.findViewById<FrameLayout>(R.id.ll_add_section).visibility = View.GONE
                // getView() is passed in; initKownViewPager returns at once if the pager is
                // already built.
                initKownViewPager(getView())
            } else {
                rootView.findViewById<FrameLayout>(R.id.ll_add_section).visibility = if (kownledgeBean.chapters_count == 0L) View.VISIBLE else View.GONE
                rootView.findViewById<RelativeLayout>(R.id.ll_tab_contaner).visibility = View.GONE
                rootView.findViewById<FrameLayout>(R.id.fl_tab_viewpager).visibility = View.GONE
            }
            rootView.findViewById<TextView>(R.id.iv_user_follow).visibility = View.GONE
        } else {
            rootView.findViewById<FrameLayout>(R.id.ll_add_section).visibility = View.GONE
            rootView.findViewById<RelativeLayout>(R.id.ll_tab_contaner).visibility = View.VISIBLE
            rootView.findViewById<FrameLayout>(R.id.fl_tab_viewpager).visibility = View.VISIBLE
            if (isKownAdmin()) {
                rootView.findViewById<RelativeLayout>(R.id.ll_bottom_container).visibility = View.GONE
            } else {
                rootView.findViewById<RelativeLayout>(R.id.ll_bottom_container).visibility = View.VISIBLE
            }
            if (isNeedInitViewPager) {
                initKownViewPager(getView())
            }
            rootView.findViewById<TextView>(R.id.iv_user_follow).visibility = View.VISIBLE
            updateFollowState()
        }
        // A count of 0 or less shows the plain comment label; otherwise the label shows the count
        // formatted by numberConvert.
        rootView.findViewById<TextView>(R.id.tv_tab_comment).text = (if (kownledgeBean.comments_count <= 0) getString(R.string.goods_comment) else getString(R.string.comment_num_format, ConvertUtils.numberConvert(kownledgeBean.comments_count.toInt())))
        rootView.findViewById<LinearLayout>(R.id.ll_kownledge_content).setBackgroundResource(R.color.white)
        rootView.findViewById<TextView>(R.id.tv_kown_title).text = kownledgeBean.title
        rootView.findViewById<TextView>(R.id.tv_kown_intro).text = kownledgeBean.subtitle
        rootView.findViewById<TextView>(R.id.tv_kown_desc).text = kownledgeBean.intro
        rootView.findViewById<TextView>(R.id.tv_name).text = kownledgeBean.title
        // A null cover passes a null url to Glide.
        Glide.with(this).load(kownledgeBean.cover?.url).into(rootView.findViewById<ImageView>(R.id.item_banner))
        if (kownledgeBean.user != null) {
            rootView.findViewById<TextView>(R.id.tv_user_name).text = kownledgeBean.user!!.name
            val borderSize = resources.getDimensionPixelOffset(R.dimen.border)
            val borderColor = ContextCompat.getColor(context!!, R.color.white)
            val width = resources.getDimensionPixelOffset(R.dimen.right_tool_user_avatar)
            ImageUtils.loadCircleUserHeadPicWithBorder(
                    kownledgeBean.user!!,
                    rootView.findViewById(R.id.iv_user_avatar),
                    borderSize,
                    borderColor,
                    width
            )
        }
        rootView.findViewById<TextView>(R.id.bt_learn_num).text = ShopUtils.getColorText(
                getString(R.string.kownledge_learn_num, kownledgeBean.chapters_count, kownledgeBean.orders_count),
                R.color.colorW1,
                R.color.colorW3)
        // The balance is read from the logged-in user's currency, which must be non-null because
        // of !!.
        val kownUserBean = AppApplication.getmCurrentLoginAuth()
        val balance = kownUserBean.getUser().currency!!.getSum()
        // This block decides the bottom bar last and overrides the earlier settings in this
        // method. A purchased, non-admin viewer has it set VISIBLE above, then GONE here. Only a
        // non-author, non-admin viewer who has not purchased keeps it.
        if (!isAuthor) {
            if (kownledgeBean.isPurchased.not() && !isKownAdmin()) {
                rootView.findViewById<RelativeLayout>(R.id.ll_bottom_container).visibility = View.VISIBLE
                rootView.findViewById<TextView>(R.id.tv_kown_price).text = ShopUtils.convertDisplayPriceWithColorForKownledge(
                        mActivity.applicationContext, kownledgeBean.score, mPresenter.goldName,
                        R.color.colorShopMoney, R.color.colorW1)
                if (kownledgeBean.score > 0) {
                    rootView.findViewById<TextView>(R.id.tv_kown_tips).visibility = View.VISIBLE
                    // Shows the shortfall when the price exceeds the balance. For a score of 100
                    // and a balance of 30, the difference of 70 goes through currency2Fen before
                    // being formatted as a price.
                    if (kownledgeBean.score > balance) {
                        rootView.findViewById<TextView>(R.id.tv_kown_tips).text = getString(R.string.kown_pay_score_not_enough,
                                mPresenter.goldName,
                                balance,
                                ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(kownledgeBean.score - balance)))
                    } else {
                        rootView.findViewById<TextView>(R.id.tv_kown_tips).text = getString(R.string.kown_pay_score_enough, mPresenter.goldName, balance)
                    }
                } else {
                    rootView.findViewById<TextView>(R.id.tv_kown_tips).visibility = View.GONE
                }
            } else {
                rootView.findViewById<RelativeLayout>(R.id.ll_bottom_container).visibility = View.GONE
            }
        } else {
            rootView.findViewById<RelativeLayout>(R.id.ll_bottom_container).visibility = View.GONE
        }

        // Avatar and user-name taps both open the author's personal center, and only when the bean
        // has a user.
        RxView.clicks(rootView.findViewById<UserAvatarView>(R.id.iv_user_avatar))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    if (kownledgeBean.user != null) {
                        PersonalCenterFragment.startToPersonalCenter(context, kownledgeBean.user)
                    }
                }
        RxView.clicks(rootView.findViewById<TextView>(R.id.tv_user_name))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    if (kownledgeBean.user != null) {
                        PersonalCenterFragment.startToPersonalCenter(context, kownledgeBean.user)
                    }
                }
        // The presenter toggles the follow state and later calls updateFollowState to redraw the
        // button.
        RxView.clicks(rootView.findViewById<TextView>(R.id.iv_user_follow))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    if (kownledgeBean.user != null) {
                        mPresenter.handleUserFollowState(kownledgeBean.user!!)
                    }
                }

        RxView.clicks(rootView.findViewById<TextView>(R.id.tv_add_section))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Opens the chapter editor for this item, passing null as the last argument.
                    PublishChapterActivity.start(context, kownledgeBean.id, null)
                }

        // Runs last so the collect icon matches isLiked after the redraw.
        refreshToolBarCollect()
    }

    override fun setToolBarLeftImage(resImg: Int) {
        rootView.findViewById<ImageView>(R.id.iv_back).setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarRightImage(resImg: Int) {
        rootView.findViewById<ImageView>(R.id.iv_more).setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarRightLeftImage(resImg: Int) {
        rootView.findViewById<ImageView>(R.id.iv_collect).setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    /**
     * Ignores positions outside the adapter's range; with two pages only 0 and 1 are accepted. The
     * adapter must already exist because of !!.
     */
    fun selectPage(position: Int) {
        if (position >= 0 && position <= tsViewPagerAdapter!!.count - 1) {
            mVpFragment!!.setCurrentItem(position, false)
        }
    }

    /**
     * Called from onSlide when the sheet reaches offset 0; it does nothing here.
     */
    override fun onCommentHide() {
    }


    /**
     * Tracks the comment sheet created in showCommentView. When it becomes STATE_HIDDEN, the
     * comment fragment is hidden with commitAllowingStateLoss, which does not throw if the state
     * has already been saved.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            //隐藏评论
            if (commentFragment != null && newState == BottomSheetBehavior.STATE_HIDDEN) {
                val fm = fragmentManager
                if (fm != null) {
                    val ft = fm.beginTransaction()
                    ft.hide(commentFragment!!)
                    ft.commitAllowingStateLoss()
                }
            }
        }

        /**
         * Only the exact end offsets are handled: 0 for collapsed and 1 for expanded. Offsets in
         * between are ignored.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (slideOffset == 0f) {
                onCommentHide()
                if (commentFragment != null) {
                    commentFragment!!.onSheetCollapsed()
                }
            } else if (slideOffset == 1f) {
                if (commentFragment != null) {
                    commentFragment!!.onSheetExpanded()
                }
            }
        }
    }

    /**
     * 内嵌页面的刷新监听
     */
    interface RefreshListener {

        /**
         * Implemented by pager pages. It is called for the current page on pull-to-refresh, and
         * for page 0 when the chapter-list event arrives.
         */
        fun onRefresh()
    }

    /**
     * Builds the tab strip and pager once; a second call returns early as soon as both the pager
     * and the adapter exist. The adapter uses the child fragment manager and the cached list from
     * initFragments. The page listener keeps currentPage and the tab colours in step with swipes.
     */
    private fun initKownViewPager(rootView: View?) {
        if (mVpFragment != null && tsViewPagerAdapter != null) {
            return
        }
        initFragments()
        mTsvToolbar = rootView!!.findViewById(R.id.tsv_toolbar)
        mVpFragment = rootView.findViewById(R.id.vp_fragment)
        mTsvToolbar.xOffset = xOffset
        mTsvToolbar.yOffset = yOffset
        mTsvToolbar.tabChoosedTextSize = mTsvToolbar.tabChoosedTextSize
        mTsvToolbar.showDivider(false)
        mTsvToolbar.defaultTabLinehegiht = setDefaultTabLineHeight()
        mTsvToolbar.isAdjustMode = isAdjustMode
        mTsvToolbar.tabSpacingStart = tabSpacing()
        mTsvToolbar.indicatorMode = setIndicatorMode()
        mTsvToolbar.setLeftClickListener(this) { setLeftClick() }
        mTsvToolbar.initTabView(mVpFragment, initTitles())
        mTsvToolbar.setLeftImg(0)
        tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
        tsViewPagerAdapter!!.bindData(initFragments())
        mVpFragment!!.adapter = tsViewPagerAdapter
        // offsetPage comes from the base class and sets how many neighbouring pages the pager
        // keeps alive.
        mVpFragment!!.offscreenPageLimit = offsetPage
        // The pager starts on page 0, so the tab colours are set for it before any page event
        // fires.
        this.updateTabColors(0)
        mVpFragment!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                updateTabColors(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    companion object {
        /**
         * Argument key that initData reads the parcelled KownledgeBean from.
         */
        const val bundleKey = "bundle_data_kownledge"
        const val tabDetailIndex = 0
        const val tabCommentIndex = 1
        const val authorExtra = "author"
        const val verificationExtra = "author.verification"

        /**
         * Callers should put a KownledgeBean into the bundle under bundleKey; a null bundle leaves
         * the fragment without arguments.
         */
        fun newInstance(bundle: Bundle?): KownledgeDetailContainerFragment {
            return KownledgeDetailContainerFragment().apply {
                arguments = bundle
            }
        }
    }
}
