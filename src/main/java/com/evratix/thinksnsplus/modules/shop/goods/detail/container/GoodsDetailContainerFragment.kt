/*
 * Shows a single shop goods item: a square banner pager of video and image pages on top, a two-tab
 * pager below with detail and comment dynamics, a toolbar, and a bottom bar for buying,
 * collecting, chatting and commenting. initData reads the GoodsBean from the arguments, binds
 * whatever is already present, and asks the presenter to reload it. The presenter answers through
 * the View overrides (updateCurrentGoods, updateCollection, checkBuyConditionSuccess,
 * getVipConfigSuccess and others), which replace mGoodsBean and rebind the views. The price area
 * has two layouts, one for "score" goods and one for "member" goods. A purchase runs from
 * checkBuyConditionIsOk through checkBuyConditionSuccess to a limit tip, the order page, or a
 * reading pop and SKU picker that ends in an add-to-cart call. Comments on linked dynamics open
 * one reusable DynamicCommentFragment inside a bottom sheet, and event-bus subscribers apply goods
 * edits and forwarded photo results.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsFragment
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ColorPhrase
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.SkinUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.UIUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppConfigDataHandler
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOptionBean
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean
import com.evratix.thinksnsplus.modules.chat.ChatActivity
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsCommentDynamicFragment
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.home.mine.vip.VipActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsBannerImageFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsBannerVideoFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartActivity
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.utils.VipUtils
import com.evratix.thinksnsplus.widget.coordinatorlayout.GoodsDetailBehavior
import com.evratix.thinksnsplus.widget.popwindow.ChooseOptionsPopWindwow
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_goods_detail_container.*

import org.simple.eventbus.Subscriber

/**
 * Acts as the contract View for the presenter, and also as the comment-click listener for
 * dynamics, the comment-hide listener and the photo-selector callback, so several collaborators
 * call back into this one fragment.
 */
class GoodsDetailContainerFragment : TSViewPagerFragment<GoodsDetailContanerContract.Presenter>(),GoodsDetailContanerContract.View,DynamicFragment.OnCommentClickListener
        , CommentFragment.OnCommentHideListener, PhotoSelectorImpl.IPhotoBackListener {

    // TAB_DETAIL and TAB_COMMENT are page indices that match the order in which initFragments adds
    // its pages. The BANNER_TYPE values are page indices in the banner pager, where
    // buildBannerFragments adds the video page before the image page.
    companion object {
        const val TAB_DETAIL = 0
        const val TAB_COMMENT = 1
        const val BANNER_TYPE_VIDEO = 0
        const val BANNER_TYPE_IMAGE = 1

        /**
         * The bundle is expected to carry a GoodsBean under "bundle_data_goods", which initData
         * reads back.
         */
        fun newInstance(bundle: Bundle?): GoodsDetailContainerFragment {
            return GoodsDetailContainerFragment().apply { arguments = bundle }
        }

        /**
         * Passed to SendGoodsActivity when the owner picks edit from the more menu.
         */
        const val REQUEST_CODE_EDIT_GOODS = 1058
    }

    // Created on the first showCommentView call and reused afterwards. It is detached when the
    // sheet is hidden and dropped in onDestroyView.
    private var commentFragment: DynamicCommentFragment? = null

    /**
     * 对应的动态 ID
     */
    private var dynamicId: Long = 0L

    // Index of the selected lower tab, kept in step by the tab pager's onPageSelected; doRefresh
    // uses it to pick which page to refresh.
    private var currentIndex = 0

    // Holds the goods being shown. Every binding method reads from it, and presenter callbacks and
    // the goods_updated event replace it.
    private lateinit var mGoodsBean: GoodsBean

    // 刷新头部
    private var detailBehavior: GoodsDetailBehavior? = null

    // The popup windows are kept in fields so that their click handlers can dismiss them and
    // onDestroyView can close any that are still open.
    private var moreWindow: ActionPopupWindow? = null
    private var buyLimitWindow: ActionPopupWindow? = null
    private var photoSelector: PhotoSelectorImpl? = null
    private var sendDynamicWindow: ActionPopupWindow? = null

    // Recreated on every initBanner call and bound to the child fragment manager.
    private lateinit var bannerPagerAdapter: TSViewPagerAdapter
    // Reused list that buildBannerFragments clears and refills, so the adapter always gets the
    // current media pages.
    private var bannerFragments = ArrayList<Fragment>()
    private lateinit var bannerViewPager: ViewPager

    // Starts from the globally cached config. It is replaced by getVipConfigSuccess, and while it
    // is null bindPriceInfo asks the presenter to load it.
    private var vipConfig: VipConfigBean? = null

    // 规格选择
    private var optionsPopWindow: ChooseOptionsPopWindwow? = null
    // The buying-notice window shown before the SKU picker for member goods.
    private var payReadingWindow: PayReadingPopWindow? = null

    // Currency label from the presenter, shown beside the score amount in the exchange price bar.
    private var goldName: String? = null

    // Order matters here: the goods must be read and checked before any view binding or presenter
    // call, because everything below dereferences mGoodsBean and its id.
    override fun initData() {
        super.initData()
        vipConfig = AppConfigDataHandler.getInstance().vipConfig
        // A missing parcelable becomes an empty GoodsBean, whose null id then closes the screen.
        // Because let is inline, the return leaves initData itself, so nothing after this block
        // runs for incomplete goods.
        arguments?.let {
            mGoodsBean = it.getParcelable("bundle_data_goods") ?: GoodsBean()
            if (mGoodsBean.id == null) {
                LogUtils.e("商品信息不完整")
                mActivity.finish()
                return
            }
        }

        // A user_id of 0 counts as unknown, so the chat button stays visible. Only goods owned by
        // the logged-in user hide chat and its split line; bindGoodsInfo repeats the same check
        // after each reload.
        val hasSelfGoods = (mGoodsBean.user_id != 0L && mGoodsBean.user_id == AppApplication.getMyUserId())

        if (hasSelfGoods) {
            v_bootom_bt_split_line.visibility = View.GONE
            bt_chat.visibility = View.GONE
        } else {
            v_bootom_bt_split_line.visibility = View.VISIBLE
            bt_chat.visibility = View.VISIBLE
        }

        // Read before any price binding, because bindExchangePriceViews shows goldName.
        goldName = mPresenter.getGoldName()

        // With title, user and content images present, the bean is complete enough to build the
        // tab pager and the banner at once, and the presenter only refreshes it. Otherwise only
        // the title, the collect state and a banner built from existing photos are shown, and the
        // presenter is asked to load the rest. The last argument tells it whether the banner could
        // not be built here.
        if (!TextUtils.isEmpty(mGoodsBean.title) && mGoodsBean.user != null && mGoodsBean.content_images != null) {
            bindGoodsInfo(true, true)
            mPresenter.updateCurrentGoods(mGoodsBean, false, false, false)
        } else {
            if (!mGoodsBean.title.isNullOrEmpty()) {
                refreshTitleViews()
                refreshCollectButton()
            }
            val isPhotosEmpty = mGoodsBean.photos.isNullOrEmpty()
            if (!isPhotosEmpty) {
                initBanner(view)
            }
            mPresenter.updateCurrentGoods(mGoodsBean, true, false, isPhotosEmpty)
        }

        // The id is non-null at this point because of the check above. The buyer list comes back
        // through showGoodsBuedOrderSubtitles.
        mPresenter.getGoodsOrderSubtitles(mGoodsBean.id!!)

        // Has an effect only for "member" goods; other types keep the layout defaults.
        updateMemberBuyButtons()

    }

    // The base class's toolbar hooks are redirected to this layout's own icons: left to iv_back,
    // right to iv_more, and right-left (further down) to iv_share.
    override fun setToolBarLeftImage(resImg: Int, color: Int) {
        iv_back.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarLeftImage(resImg: Int) {
        iv_back.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarRightImage(resImg: Int) {
        iv_more.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    // Built only once. Detail is added first and comments second, which fixes the TAB_DETAIL and
    // TAB_COMMENT indices. The comment page is given this fragment along with the goods id.
    override fun initFragments(): List<Fragment> {
        if (mFragmentList == null) {
            //详情
            mFragmentList = ArrayList()
            mFragmentList.add(GoodsDetailFragment.newInstance(mGoodsBean))
            //评论
            mFragmentList.add(GoodsCommentDynamicFragment.newInstance(mGoodsBean.id!!, this))
        }
        return mFragmentList
    }

    // The titles come from a string array resource and are handed to the tab view by initTabBar.
    override fun initTitles(): List<String> {
        return mActivity.resources.getStringArray(R.array.qa_topic_detial_array).toList()
    }

    override fun setToolBarRightImage(resImg: Int, color: Int) {
        iv_more.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightLeftImage(resImg: Int, color: Int) {
        iv_share.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    // Sets up layout geometry. toolbarHeight is the toolbar dimension plus the status bar height;
    // the deleted overlay and the buy-tip strip are pushed below it. The banner pager is made
    // square, for example 1080 px tall on a screen 1080 px wide.
    override fun initView(rootView: View) {
        tv_name.setTextColor(Color.BLACK)
        bindClickEvents()
        adjustToolbarPadding()

        val toolbarHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)

        val fl_layoutParams = fl_deleted.layoutParams as RelativeLayout.LayoutParams
        fl_layoutParams.setMargins(0, toolbarHeight, 0, 0)
        val deviceWidth = DeviceUtils.getScreenWidth(mActivity)
        vp_banner_fragment.layoutParams.height = deviceWidth
        val broadCastlayoutParams = ll_goods_buy_tip.layoutParams as RelativeLayout.LayoutParams
        broadCastlayoutParams.setMargins(resources.getDimensionPixelOffset(R.dimen.spacing_mid), resources.getDimensionPixelOffset(R.dimen.spacing_mid) + toolbarHeight, resources.getDimensionPixelOffset(R.dimen.spacing_large), 0)

    }

    /**
     * 调整 Toolbar 的 padding（去除状态栏）
     */
    private fun adjustToolbarPadding() {
        // setUseSatusbar always returns true here, so the toolbar grows by the status bar height
        // and gets that much top padding, which keeps its icons below the status bar.
        if (setUseSatusbar()) {
            rl_toolbar.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
            rl_toolbar.setPadding(rl_toolbar.paddingLeft, DeviceUtils.getStatuBarHeight(mActivity), rl_toolbar.paddingBottom, rl_toolbar.paddingBottom)
        }
    }

    // Every click stream uses throttleFirst of one second, so repeated taps within a second are
    // dropped. Streams composed with bindToLifecycle stop with the fragment's lifecycle.
    private fun bindClickEvents() {
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            setLeftClick()
        }

        RxView.clicks(iv_shopping_cart).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            ShoppingCartActivity.start(mActivity)
        }

        RxView.clicks(iv_share).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            mPresenter.share(mGoodsBean)
        }

        RxView.clicks(iv_more).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            showMoreMenu()
        }

        // The banner switch tabs jump to a page without animation; the banner pager's page
        // listener then restyles the tabs.
        RxView.clicks(txt_tab_video).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            bannerViewPager.setCurrentItem(BANNER_TYPE_VIDEO, false)
        }

        RxView.clicks(txt_tab_image).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            bannerViewPager.setCurrentItem(BANNER_TYPE_IMAGE, false)
        }
        // The detail and comment labels drive the lower pager the same way, and onPageSelected
        // recolours them.
        RxView.clicks(tv_tab_detail).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            mVpFragment?.setCurrentItem(TAB_DETAIL, false)
        }

        RxView.clicks(tv_tab_comment).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            mVpFragment?.setCurrentItem(TAB_COMMENT, false)
        }

        // The pull-to-refresh and fade logic lives in the app bar's CoordinatorLayout behavior,
        // which must be a GoodsDetailBehavior for the non-null assertion below to hold.
        detailBehavior = (al_appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior as GoodsDetailBehavior?

        detailBehavior!!.setOnRefreshChangeListener(object : GoodsDetailBehavior.onRefreshChangeListener {
            // Past a point value of 0.4 the toolbar turns solid white and shows its divider; below
            // that it takes the background colour supplied by the behavior. Exceptions are caught
            // and printed so a failed view update does not end the scroll handling.
            override fun alphaChange(point: Float, titleColor: Int, bgColor: Int, titleIconColor: Int) {
                try {
                    if (point > 0.4) {
                        rl_toolbar.setBackgroundResource(R.color.white)
                        v_line_toolbar.visibility = View.VISIBLE
                    } else {
                        v_line_toolbar.visibility = View.GONE
                        rl_toolbar.setBackgroundColor(bgColor)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Refreshes the visible tab page only when it implements RefreshListener, reloads the
            // goods without rebuilding the pager or the banner, and then stops the pull indicator
            // at once rather than waiting for the reply.
            override fun doRefresh() {
                val fragment = mFragmentList[currentIndex]
                if (fragment is RefreshListener) {
                    (fragment as RefreshListener).onRefresh()
                }
                if (mPresenter != null) mPresenter.updateCurrentGoods(mGoodsBean, false, false, false)
                stopPullRefresh()
            }

            // Stopping the frame animation and hiding the view go together here, as in
            // hideLeftTopLoading.
            override fun stopRefresh() {
                (iv_goods_detail_refresh.drawable as AnimationDrawable).stop()
                iv_goods_detail_refresh.visibility = View.GONE
            }

            override fun onRefreshShow() {
            }
        })

        // When isCan_comment is false, a one-comment-per-order tip is shown and the presenter is
        // not asked.
        RxView.clicks(bt_comment).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe {
            if (mGoodsBean.isCan_comment) {
                mPresenter.checkCanComment(mGoodsBean)
            } else {
                showAuditTipPopupWindow(getString(R.string.one_order_can_comment_once))
            }
        }

        // Chat and collect work only while deleted_at is empty; deleted goods get a warning snack
        // instead.
        RxView.clicks(bt_chat).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe {
            if (TextUtils.isEmpty(mGoodsBean.deleted_at)) {
                ChatActivity.startChatActivity(mActivity, mGoodsBean.user_id.toString(), 1, mGoodsBean)
            } else {
                showSnackWarningMessage(getString(R.string.goods_had_deleted))
            }
        }

        RxView.clicks(bt_collect).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe {
            if (TextUtils.isEmpty(mGoodsBean.deleted_at)) {
                mPresenter.doCollect(mGoodsBean)
            } else {
                showSnackWarningMessage(getString(R.string.goods_had_deleted))
            }
        }

        // For member goods this button is relabelled as add-to-cart, so the type check sends it
        // down the reading-notice and SKU path. For other types it goes straight to the order page
        // like bt_buy, since both pass isFromOrigin as false.
        RxView.clicks(bt_buy_origin).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe {

            checkBuyConditionIsOk(isFromOrigin = false, isAddShoppingCart = mGoodsBean.type == "member")

        }
        RxView.clicks(iv_user_follow).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe {
            mPresenter.handleUserFollowState(mGoodsBean.user)
        }
        RxView.clicks(tv_be_vip).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe {
            VipActivity.start(mActivity)
        }
        RxView.clicks(bt_buy).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Void>()).subscribe {
            checkBuyConditionIsOk()
        }
    }

    // Forwarded so that the photo selector created in showSendCommentMenu can handle results for
    // its own requests.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoSelector?.onActivityResult(requestCode, resultCode, data)
    }


    // Goods edited elsewhere are applied only when the ids match. The banner is rebuilt with the
    // new media, while the tab pager is kept.
    @Subscriber(tag = "goods_updated")
    fun goodsEdited(data: GoodsBean?) {
        data?.let {
            val thisId = mGoodsBean.id
            val otherId = it.id!!

            if (thisId != null && thisId == otherId) {
                updateCurrentGoods(data, false, true)
            }
        }
    }

    // Several pages can receive this event. Only the page whose class name was stored in the
    // shared CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME (set by the image item of the send menu) passes
    // the intent to its selector, as request 1000 with RESULT_OK.
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent) {
        if (photoSelector != null && GoodsDetailContainerFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            photoSelector!!.onActivityResult(1000, Activity.RESULT_OK, data)
        }
    }

    override fun hideLeftTopLoading() {
        iv_goods_detail_refresh.visibility = View.GONE
        (iv_goods_detail_refresh.drawable as AnimationDrawable).stop()
    }

    // The selected photos become a dynamic with the goods attached; it differs from
    // openSendDynamic's text dynamic only in dynamicType 0 and the pre-filled photos.
    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        val dynamicBean = SendDynamicDataBean()
        dynamicBean.dynamicBelong = 0
        dynamicBean.dynamicPrePhotos = photoList
        dynamicBean.dynamicType = 0
        dynamicBean.goodsBean = mGoodsBean
        SendDynamicActivity.start(context, dynamicBean)
    }

    override fun getPhotoFailure(errorMsg: String) {
    }

    // Shows the deleted overlay, which initView placed just below the toolbar, and forces a white
    // toolbar with a black back icon so the header stays readable over it.
    override fun goodsHasBeDeleted() {
        setToolBarLeftImage(R.mipmap.ico_title_back_black, R.color.white)
        rl_toolbar.setBackgroundResource(R.color.white)
        fl_deleted.visibility = View.VISIBLE
    }

    // Caching the config means later bindPriceInfo calls bind member prices directly instead of
    // requesting it again.
    override fun getVipConfigSuccess(data: VipConfigBean) {
        vipConfig = data

        bindMemberPrices(data)

    }

    // The screen closes only after a success snack whose text is exactly the delete-success
    // string, so other success messages leave it open.
    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        if (mActivity != null && prompt == Prompt.SUCCESS && getString(R.string.delete_success) == message) {
            mActivity.finish()
        }
    }

    /**
     * 刷新收藏
     *
     * @param isCollected
     */
    override fun updateCollection(isCollected: Boolean) {
        // The local flag is updated first because refreshCollectButton reads it.
        mGoodsBean.isLiked = isCollected
        refreshCollectButton()
    }

    // The icon and the label both follow isLiked, switching between the collected and
    // not-collected pairs.
    private fun refreshCollectButton() {
        bt_collect.setCompoundDrawables(null, UIUtils.getCompoundDrawables(context, if (mGoodsBean.isLiked) R.mipmap.ico_goods_collected else R.mipmap.ico_goods_collect), null, null)
        bt_collect.text = getString(if (mGoodsBean.isLiked) R.string.dynamic_list_collected_dynamic else R.string.dynamic_list_collect_dynamic)
    }

    // Nothing happens without a dynamic id. The fragment is created on the first call and only
    // given the new bean later; the listeners and the sheet callback are set again on every call.
    override fun showCommentView(dynamicDetailBean: DynamicDetailBean?, position: Int, onCommentCountUpdateListener: CommentFragment.OnCommentCountUpdateListener) {
        if (dynamicDetailBean == null || dynamicDetailBean.id == null) {
            return
        }

        if (commentFragment == null) {
            commentFragment = Bundle().let {
                it.putParcelable("dynamic", dynamicDetailBean)
                DynamicCommentFragment.newInstance(it)
            }
        } else {
            commentFragment!!.setDynamicDetailBean(dynamicDetailBean)
        }

        commentFragment!!.setOnCommentCountUpdateListener(onCommentCountUpdateListener)
        commentFragment!!.setOnCommentHideListener(this@GoodsDetailContainerFragment)
        commentFragment!!.setBottomSheetCallback(BottomSheetCallback())

        // The first show adds the fragment into comment_content. Later shows reattach the fragment
        // that the hidden-sheet callback detached, switch it to the new dynamic only when the id
        // changed, and always reload its comments. Example: open dynamic 5 and hide it, then open
        // 7: it is attached, updated because 7 differs from 5, refreshed, and dynamicId becomes 7.
        fragmentManager?.let {
            when {
                !commentFragment!!.isAdded -> {
                    it.beginTransaction().apply {
                        add(R.id.comment_content, commentFragment!!)
                    }.commit()
                }
                else -> {
                    it.beginTransaction().apply {
                        attach(commentFragment!!)
                    }.commit()

                    if (dynamicId != dynamicDetailBean.id) {
                        commentFragment!!.updateDynamic(dynamicDetailBean)
                    }

                    commentFragment!!.refreshComments()
                }
            }
            dynamicId = dynamicDetailBean.id!!
        }

    }

    override fun onCommentHide() {
    }

    // The rotating last-buyer strip starts only when buyers were returned and the goods have at
    // least one order.
    override fun showGoodsBuedOrderSubtitles(data: List<UserInfoBean>) {
        if (data.isNotEmpty() && mGoodsBean.orders_count != 0L) {
            showLastBuyer(0, data)
        }
    }

    // Replaces the bean without touching any view; updateCurrentGoods is the variant that rebinds.
    override fun updateCurrentGoodsData(mGoodsBean: GoodsBean) {
        this.mGoodsBean = mGoodsBean
    }

    // Rebinds this screen and then pushes the new bean into the detail page, which is at index 0
    // of the tab pager.
    override fun updateCurrentGoods(data: GoodsBean, isNeedInitViewPager: Boolean, isNeedRefreshBanner: Boolean) {
        mGoodsBean = data
        bindGoodsInfo(isNeedInitViewPager, isNeedRefreshBanner)
        val fragmentList = mFragmentList
        fragmentList?.let {
            if (it[0] is GoodsDetailFragment) {
                val fragment = it[0] as GoodsDetailFragment
                fragment.updateGoods(mGoodsBean)
            }
        }
    }

    // Reached after the comment check passes, and opens the menu for choosing the kind of dynamic
    // to post.
    override fun goSendComment() {
        showSendCommentMenu()
    }

    // There are three states. isFollower together with isFollowing shows mutual follow; isFollower
    // alone shows followed; anything else shows the follow button in the content colour.
    override fun updateFollowState() {
        if (mGoodsBean.user.isFollower) {
            if (mGoodsBean.user.isFollowing) {
                iv_user_follow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
                iv_user_follow.setText(R.string.followed_eachother)
                iv_user_follow.setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))
            } else {
                iv_user_follow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
                iv_user_follow.setText(R.string.followed)
                iv_user_follow.setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))
            }
        } else {
            iv_user_follow.setBackgroundResource(R.drawable.shape_button_user_follow_stroke)
            iv_user_follow.setText(R.string.follow)
            iv_user_follow.setTextColor(SkinUtils.getColor(R.color.important_for_content))
        }
    }

    // Shows the corner spinner and starts its frame animation; hideLeftTopLoading reverses both.
    override fun showLeftTopLoading() {
        iv_goods_detail_refresh.visibility = View.VISIBLE
        (iv_goods_detail_refresh.drawable as AnimationDrawable).start()
    }

    // Read by initTabBar as the start spacing of the tab view.
    override fun tabSpacing(): Int {
        return resources.getDimensionPixelOffset(R.dimen.spacing_normal)
    }

    /**
     * 绑定数据
     */
    private fun bindGoodsInfo(isNeedInitViewPager: Boolean, isNeedRefreshBanner: Boolean) {

        val hasSelfGoods = (mGoodsBean.user_id != 0L && mGoodsBean.user_id == AppApplication.getMyUserId())

        if (hasSelfGoods) {
            v_bootom_bt_split_line.visibility = View.GONE
            bt_chat.visibility = View.GONE
        } else {
            v_bootom_bt_split_line.visibility = View.VISIBLE
            bt_chat.visibility = View.VISIBLE
        }

        // Collect is hidden in the layout until the first full bind, and from then on it is always
        // shown.
        bt_collect.visibility = View.VISIBLE

        // The banner and the tab pager are rebuilt only when the caller asks, so ordinary
        // refreshes leave the existing pages in place.
        if (isNeedRefreshBanner) {
            initBanner(view)
        }

        if (isNeedInitViewPager) {
            initTabBar(view)
        }

        refreshTitleViews()

        val borderWidth = resources.getDimensionPixelOffset(R.dimen.border)
        val borderColor = ContextCompat.getColor(requireContext(), R.color.white)
        val headSize = resources.getDimensionPixelOffset(R.dimen.right_tool_user_avatar)

        // The owner avatar gets a white border of the border dimension at the right-tool avatar
        // size.
        ImageUtils.loadCircleUserHeadPicWithBorder(mGoodsBean.user, iv_user_avatar, borderWidth, borderColor, headSize)
        iv_user_avatar.setVerifyVisible(View.GONE)
        // The avatar and the name both open the owner's personal center, reading mGoodsBean.user
        // when tapped, so a later reload is picked up.
        RxView.clicks(iv_user_avatar).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { PersonalCenterFragment.startToPersonalCenter(context, mGoodsBean.user) }
        tv_user_name.text = mGoodsBean.user.name
        RxView.clicks(tv_user_name).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { PersonalCenterFragment.startToPersonalCenter(context, mGoodsBean.user) }
        updateFollowState()

        // The buy area is set up only when the goods have media. With stock, the buy buttons are
        // shown; without stock, only the out-of-stock button is.
        if (!mGoodsBean.photos.isNullOrEmpty()) {
            refreshCollectButton()
            tv_user_goods_num.text = getString(R.string.goods_num_format, mGoodsBean.user.commodities_count)
            if (hasStock()) {
                ll_buy_button_container.visibility = View.VISIBLE
                bt_not_enough.visibility = View.GONE
            } else {
                ll_buy_button_container.visibility = View.GONE
                bt_not_enough.visibility = View.VISIBLE
            }
        }

    }

    /**
     * 刷新标题
     */
    private fun refreshTitleViews() {
        // The title fills both the goods name and the toolbar title. The comment tab reads just
        // the label at zero or fewer comments, and otherwise the count passed through
        // numberConvert.
        tv_goods_name.text = mGoodsBean.title
        tv_name.text = mGoodsBean.title
        tv_tab_comment.text =
                if (mGoodsBean.comments_count <= 0) getString(R.string.goods_comment)
                else getString(R.string.comment_num_format, ConvertUtils.numberConvert(mGoodsBean.comments_count.toInt()))

        // Prices are rebound together with the title, because both change when the goods reload.
        bindPriceInfo()
    }

    // Menu entries depend on the user's role. The owner gets edit and delete, a shop admin gets
    // delete and the two top toggles, and the report label is set only for users who are neither.
    private fun showMoreMenu() {
        // 是否是自己发布的商品
        val hasSelfGoods = (mGoodsBean.user_id == AppApplication.getMyUserId())

        // 管理员
        val isGoogsAdmin = TSUerPerMissonUtil.getInstance().hasShopAdmin()

        // Pinning is judged from non-empty timestamps, and the same flags are passed to the
        // presenter so that it can choose between pinning and cancelling.
        val hasTopAll = !mGoodsBean.topped_at.isNullOrEmpty()
        val hasTopClassify = !mGoodsBean.category_topped_at.isNullOrEmpty()

        moreWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(if (hasSelfGoods) getString(R.string.edit) else getString(R.string.empty))
                .item2Str(if (hasSelfGoods || isGoogsAdmin) getString(R.string.delete) else getString(R.string.empty))
                .item3Str(if (hasSelfGoods || isGoogsAdmin) getString(R.string.empty) else getString(R.string.report))
                .item4Str(if (isGoogsAdmin) (if (hasTopAll) getString(R.string.cancel_goods_top_to_all) else getString(R.string.goods_top_to_all)) else "")
                .item5Str(if (isGoogsAdmin) (if (hasTopClassify) getString(R.string.cancel_goods_top_to_classify) else getString(R.string.goods_top_to_classify)) else "")
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        moreWindow!!.dismiss()
                        SendGoodsActivity.startEditForResult(mActivity, mGoodsBean, REQUEST_CODE_EDIT_GOODS)

                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        moreWindow!!.dismiss()
                        // The confirm step passes the admin flag along, so the presenter can tell
                        // an admin delete from an owner delete.
                        showDeleteTipPopupWindow(getString(R.string.delete_goods), object : ActionPopupWindow.ItemClickListener {
                            override fun onItemClicked() {
                                mPresenter.deleteGoods(mGoodsBean, isGoogsAdmin)
                            }
                        }, true)
                    }
                })
                .item3ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        // Uses the first media's image URL as the report thumbnail. An empty list,
                        // a missing image or any other exception yields an empty string instead.
                        val bannerUrl = try {
                            (mGoodsBean.photos[0] as GoodsBean.MediaBean).image.url
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        ReportActivity.start(context, ReportResourceBean(
                                mGoodsBean.user,
                                mGoodsBean.id!!.toString(),
                                mGoodsBean.title,
                                bannerUrl,
                                mGoodsBean.top_text,
                                ReportType.GOODS))
                        moreWindow!!.dismiss()
                    }
                })
                .item4ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mPresenter.topAllOrCancel(hasTopAll, mGoodsBean)
                        moreWindow!!.dismiss()
                    }
                })
                .item5ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mPresenter.topClassifyOrCancel(hasTopClassify, mGoodsBean)
                        moreWindow!!.dismiss()
                    }
                })
                .item6ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mPresenter.share(mGoodsBean)
                        moreWindow!!.dismiss()
                    }
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        moreWindow!!.dismiss()
                    }
                })
                .build()


        moreWindow!!.show()

    }

    /**
     * 统一检查购买状态
     */
    private fun checkBuyConditionIsOk(isFromOrigin: Boolean = false, isAddShoppingCart: Boolean = false) {
        // When ShopUtils finds no buy conditions to show, the server check is skipped and the
        // success path runs with fullCondition false; otherwise the presenter checks and calls
        // checkBuyConditionSuccess itself.
        if (!ShopUtils.checkGoodsConditionShow(mGoodsBean)) {
            checkBuyConditionSuccess(mGoodsBean, isFromOrigin, isAddShoppingCart, false)
        } else {
            mPresenter.checkBuyCondition(mGoodsBean, isFromOrigin, isAddShoppingCart)
        }
    }

    override fun checkBuyConditionSuccess(data: GoodsBean, isFromOrigin: Boolean, isAddShoppingCart: Boolean, fullCondition: Boolean) {
        // Deleted goods always end in a warning. Otherwise a condition flagged by the presenter,
        // or one ShopUtils finds on the bean, shows the limit popup with its tip text, and only
        // goods with neither go on to the buy page.
        if (TextUtils.isEmpty(data.deleted_at)) {
            if (fullCondition || ShopUtils.checkGoodsConditionShow(data)) {
                showGoodsBuyLimitPop(ShopUtils.getBuyGoodsConditionWithDoneTip(context, data))
            } else {
                goBuyGoodsPage(isFromOrigin, isAddShoppingCart)
            }
        } else {
            showSnackWarningMessage(getString(R.string.goods_had_deleted))
        }
    }

    // True when at least one media item has an image and no video. Every entry in photos is cast
    // to MediaBean.
    private fun hasImageMedia(): Boolean {
        var hasImage = false
        mGoodsBean.photos.forEach {
            if ((it as GoodsBean.MediaBean).video == null && it.image != null) {
                hasImage = true
            }
        }
        return hasImage
    }

    // True when any media item carries a video, whatever its image.
    private fun hasVideoMedia(): Boolean {
        var hasVideo = false

        mGoodsBean.photos.forEach {
            if ((it as GoodsBean.MediaBean).video != null) {
                hasVideo = true
            }
        }

        return hasVideo
    }

    // Adds at most two pages, video first when any video exists and image second when any
    // image-only item exists. Goods with only images therefore have the image page at index 0.
    private fun buildBannerFragments(): List<Fragment> {
        bannerFragments.clear()
        if (hasVideoMedia()) {
            bannerFragments.add(GoodsBannerVideoFragment.newInstance(mGoodsBean))
        }
        if (hasImageMedia()) {
            bannerFragments.add(GoodsBannerImageFragment.newInstance(mGoodsBean))
        }
        return bannerFragments
    }


    // Reloads on every resume, for example after returning from editing or ordering. The last
    // argument is whether the goods have no media yet.
    override fun onResume() {
        super.onResume()
        mPresenter.updateCurrentGoods(mGoodsBean, false, false, mGoodsBean.photos.isNullOrEmpty())
    }

    // Closes any open popups and breaks the comment sheet link before the views go. Cancelling the
    // buy-tip animation stops the showLastBuyer loop, because ViewPropertyAnimator does not run
    // end actions for cancelled animations.
    override fun onDestroyView() {
        dismissPop(optionsPopWindow)
        dismissPop(buyLimitWindow)
        dismissPop(moreWindow)
        dismissPop(sendDynamicWindow)
        dismissPop(payReadingWindow)

        commentFragment?.setBottomSheetCallback(null)
        commentFragment = null

        ll_goods_buy_tip.animate()?.cancel()
        super.onDestroyView()
    }

    // Detaches the comment fragment once its sheet is fully hidden, so the next showCommentView
    // can reattach it. commitAllowingStateLoss is used because this callback can fire after the
    // state has been saved.
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (commentFragment != null && newState == BottomSheetBehavior.STATE_HIDDEN) {
                fragmentManager?.let {
                    it.beginTransaction().apply {
                        detach(commentFragment!!)
                    }.commitAllowingStateLoss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Only the exact end points react: 0f reports collapse and 1f reports expansion to the
            // comment fragment, and offsets in between are ignored.
            when (slideOffset) {
                0f -> {
                    onCommentHide()
                    commentFragment?.onSheetCollapsed()
                }
                1f -> {
                    commentFragment?.onSheetExpanded()
                }
                else -> {
                }
            }
        }
    }

    // Shows one buyer, fades the strip in after a 4000 ms delay over 500 ms, then fades it out and
    // calls itself with the next index. The index goes back to 0 once it reaches either the list
    // size or orders_count; with 3 buyers and 2 orders it cycles 0, 1, 0, 1.
    private fun showLastBuyer(lastIndex: Int, data: List<UserInfoBean>) {
        var index = lastIndex
        if (index < data.size && index < mGoodsBean.orders_count) {
        } else {
            index = 0
        }
        val currentUser = data[index]
        ImageUtils.loadCircleUserHeadPic(currentUser, iv_last_goods_buy_user_avatar)
        tv_goods_buy_tip.text = getString(R.string.goods_order_subtitles_format,
                currentUser.name, TimeUtils.getTimeFriendlyNormal(currentUser.updated_at))

        ll_goods_buy_tip.animate().alpha(1f).setDuration(500L).setStartDelay(4000L).withEndAction {
            ll_goods_buy_tip?.animate()?.alpha(0f)?.setDuration(500L)?.withEndAction {
                showLastBuyer(++index, data)
            }?.start()
        }.start()
    }

    // An information-only popup whose single button just hides it; it can also be closed by
    // touching outside.
    private fun showGoodsBuyLimitPop(tipStr: String) {
        buyLimitWindow = ActionPopupWindow.builder()
                .desStr(tipStr)
                .bottomStr(getString(R.string.get_it))
                .isOutsideTouch(true)
                .isFocus(true)
                .with(activity)
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        buyLimitWindow!!.hide()
                    }
                })
                .build()
        buyLimitWindow!!.show()
    }

    // A saved draft counts only when its video file still exists on disk.
    private fun isVideoFileExists(sendDynamicDataBean: SendDynamicDataBean?): Boolean{
        return sendDynamicDataBean != null && FileUtils.isFileExists(sendDynamicDataBean.videoInfo.path)
    }

    // The photo selector is built once through Dagger, with this fragment as both host and
    // callback. The menu has three items: text, images and video.
    private fun showSendCommentMenu() {
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent
                    .builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                    .build().photoSelectorImpl()
        }
        val builder = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.send_word_dynamic))
                .item2Str(getString(R.string.send_image_dynamic))
                .item3Str(getString(R.string.send_vidoe))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        sendDynamicWindow!!.hide()
                        openSendDynamic()
                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        sendDynamicWindow!!.hide()
                        // Records this class as the requesting page before opening the selector,
                        // so the sendDynamicPhotFirstOpenSendDynamicPage subscriber handles the
                        // result here. At most 9 photos can be chosen.
                        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = GoodsDetailContainerFragment::class.java.simpleName
                        photoSelector!!.getPhotoListFromSelector(9, null)
                    }
                })
                .item3ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        sendDynamicWindow!!.hide()
                        // Video needs both camera and microphone permission, plus at least 100 of
                        // available space as reported by getSDCardAvailableSize. A saved video
                        // draft whose file exists is reopened with these goods attached; otherwise
                        // video selection starts fresh.
                        mRxPermissions
                                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                .subscribe { granted ->
                                    if (granted) {
                                        if (DeviceUtils.getSDCardAvailableSize() >= 100) {
                                            // 本地保存的视频动态草稿
                                            val localSaveDraft = SharePreferenceUtils.getObject(mActivity, "video_dynamic") as SendDynamicDataBean?
                                            if (isVideoFileExists(localSaveDraft)){
                                                localSaveDraft!!.goodsBean = mGoodsBean
                                               SendDynamicActivity.start(context, localSaveDraft)
                                            } else {
                                                VideoSelectActivity.start(mActivity, false, mGoodsBean)
                                            }
                                        } else {
                                            showSnackErrorMessage(getString(R.string.storage_no_free))
                                        }
                                    } else {
                                        showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion))
                                    }
                                }
                    }

                })
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        sendDynamicWindow!!.hide()
                    }
                })

        sendDynamicWindow = builder.build()
        sendDynamicWindow!!.show()
    }

    // Opens the post editor for a text dynamic, dynamicType 1, that carries the current goods.
    private fun openSendDynamic() {
        val dynamicBean = SendDynamicDataBean()
        dynamicBean.dynamicBelong = 0
        dynamicBean.dynamicType = 1
        dynamicBean.goodsBean = mGoodsBean
        SendDynamicActivity.start(context, dynamicBean)
    }

    // With the reading flag set, a non-empty buying notice is shown first and its right button
    // leads to the SKU picker, while the left does nothing. Without it, the order page opens with
    // the goods under "goods_data" and the origin flag under "is_origin".
    private fun goBuyGoodsPage(isFromOrigin: Boolean, needReadingPop: Boolean = false) {
        if (needReadingPop) {
            if (!mGoodsBean.buying_read.isNullOrEmpty()) {
               showBuyingReadingPop(mGoodsBean.buying_read, object : PayReadingPopWindow.CenterPopWindowItemClickListener{
                   override fun onLeftClicked() {}

                   override fun onRightClicked() {
                     showSkuPicker()
                   }

               })
            } else {
                showSkuPicker()
            }
        } else {
            val intent = Intent(mActivity, com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("goods_data", mGoodsBean)
            bundle.putBoolean("is_origin", isFromOrigin)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    // The notice window is not focusable but closes on an outside touch; the caller's listener
    // decides what each button does.
    private fun showBuyingReadingPop(des: String, l: PayReadingPopWindow.CenterPopWindowItemClickListener) {
        payReadingWindow = PayReadingPopWindow.builder().isFocus(false).desStr(des)
                .isOutsideTouch(true).with(activity)
                .buildCenterPopWindowItem1ClickListener(l)
                .build()
        payReadingWindow!!.show()
    }

    // Goods without SKUs go straight into the cart. Otherwise a single-choice picker is shown at
    // the price for the current user, and confirming needs at least one option, whose name is used
    // as the SKU.
    private fun showSkuPicker() {
        if (mGoodsBean.sku.isNullOrEmpty()) {
            addCartItem()

        } else {
            optionsPopWindow = ChooseOptionsPopWindwow
                    .builder()
                    .with(mActivity)
                    .bindData(mGoodsBean.sku)
                    .currentPrice(GoodsBean.getUserPrice(mGoodsBean, AppApplication.getmCurrentLoginAuth().user))
                    .isMultipleChoose(false)
                    .setOnSureClickListener(object : ChooseOptionsPopWindwow.OnSureClickListener {
                        override fun onSureClick(data: List<GoodsOptionBean>) {
                            if (data.isNotEmpty()) {
                                addCartItem(data.get(0).name)
                                optionsPopWindow?.dismiss()
                            } else {
                                showSnackWarningMessage(getString(R.string.please_choose_options))
                            }
                        }
                    })
                    .build()
            optionsPopWindow?.show()
        }

    }

    // The quantity is order_min_qty when it is positive and 1 otherwise, so a minimum of 3 adds 3
    // units. A missing id is sent as 0.
    private fun addCartItem(sku: String? = null) {
        mPresenter.addToShoppingCart(mGoodsBean.id ?: 0L, if (mGoodsBean.order_min_qty > 0) mGoodsBean.order_min_qty else 1, sku)
    }

    // Only the "score" and "member" types bind a price area. Member goods without a cached VIP
    // config request it, and getVipConfigSuccess finishes the binding when it arrives.
    private fun bindPriceInfo() {
        mGoodsBean.type?.let {
            if (it == "score") {
                bindExchangePriceViews()
            } else if (it == "member") {
                vipConfig?.let {
                    bindMemberPrices(it)
                } ?: let {
                    mPresenter.getVipCongifgBean()
                }
            }
        }
    }

    // Splits the price between money and the user's currency. totalPrice is the money price plus
    // the score converted through currency2Fen. A user holding at least the full score pays just
    // the price, and the bar shows 100.
    private fun bindExchangePriceViews() {
        ll_exchange_goods_price_container.visibility = View.VISIBLE
        ll_member_goods_price_container.visibility = View.GONE
        var otherTip = ""
        val nowPrice: Long
        var percent = 100
        val user = AppApplication.getmCurrentLoginAuth().user
        var currencySum = user.currency!!.sum
        val totalPrice = mGoodsBean.price + mPresenter.currency2Fen(mGoodsBean.score)
        // The currency used is capped at the score. With less, the percent is the integer share;
        // for example a score of 50 with 20 held gives 40, the price drops by the converted 20,
        // and the tip states the missing 30.
        if (currencySum >= mGoodsBean.score) {
            nowPrice = totalPrice - mPresenter.currency2Fen(mGoodsBean.score)
            currencySum = mGoodsBean.score
        } else {
            if (mGoodsBean.score == 0L) {
                percent = 0
            } else {
                percent = (100 * currencySum / mGoodsBean.score).toInt()
            }
            nowPrice = totalPrice - mPresenter.currency2Fen(currencySum)
            otherTip =
                getString(
                    R.string.goods_price_des_format_exchange,
                    ShopUtils.convertPriceToStr(
                        context,
                        mGoodsBean.score - currencySum
                    )
                )
        }
        // Animated progress needs API 24 or later; older devices set the value directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pb_exchange_price.setProgress(percent, true)
        } else {
            pb_exchange_price.progress = percent
        }
        tv_exchange_bottom_total_price.text = ShopUtils.convertPriceDisplay(context, mGoodsBean.price)
        // Goods with a zero score hide the currency amount, its label and the plus sign, leaving
        // only the money price.
        if (mGoodsBean.score == 0L) {
            tv_exchange_bottom_gold.visibility = View.GONE
            tv_exchange_bottom_gold_tip.visibility = View.GONE
            tv_exchange_bottom_total_price_add.visibility = View.GONE
        } else {
            tv_exchange_bottom_gold.visibility = View.VISIBLE
            tv_exchange_bottom_gold_tip.visibility = View.VISIBLE
            tv_exchange_bottom_total_price_add.visibility = View.VISIBLE
            tv_exchange_bottom_gold.text = mGoodsBean.score.toString()
            tv_exchange_bottom_gold_tip.text = goldName
        }

        // The market price, the currency used, its name and its money value are joined with the
        // shortfall tip. ColorPhrase colours the parts inside the [] separators with the content
        // colour and the rest with the lighter one.
        val priceStr = getString(
            R.string.goods_price_des_format,
            ShopUtils.convertPriceToStr(context, mGoodsBean.market_price),
            currencySum,
            mPresenter.getGoldName(),
            ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(currencySum))
        )
        val orginPriceColor = ColorPhrase.from(priceStr + otherTip)
            .withSeparator("[]")
            .innerColor(ContextCompat.getColor(requireContext(), R.color.important_for_content))
            .outerColor(ContextCompat.getColor(requireContext(), R.color.colorW3))
            .format()
        tv_exchange_goods_orgin_price.text = orginPriceColor


        val nowPriceStr = getString(
            R.string.goods_now_price_format,
            ShopUtils.convertPriceToStr(context, nowPrice)
        )
        // For exchange goods the secondary buy button shows the price actually payable, in small
        // text.
        bt_buy_origin.textSize = 10f
        bt_buy_origin.text = nowPriceStr

        tv_exchange_sale_num.text = getString(
            R.string.sale_num_format, ConvertUtils.numberConvert(
                mGoodsBean.orders_count.toInt()
            )
        )

        // Positive freight shows its amount and zero shows the free-shipping text. A non-empty
        // purchase-limit text is appended after a dot separator.
        val freightStr = if (mGoodsBean.freight > 0) {
            getString(
                R.string.freight_format_with_dot_on_member,
                ShopUtils.convertPriceToStr(requireContext(), mGoodsBean.freight)
            )
        } else {
            getString(R.string.free_frieght)
        }
        val limitTip = SendGoodsFragment.buildLimitText(requireContext(), mGoodsBean.order_min_qty, mGoodsBean.buy_limit_days,
                mGoodsBean.buy_limit_qty, "")
        val options =
            if (limitTip.isNotEmpty()) "$freightStr  ·  $limitTip" else freightStr
        tv_exchange_othre_des.text = options
    }

    /**
     * 设置购买 按钮的 状态
     */
    private fun updateMemberBuyButtons() {
        // For member goods, the become-VIP entry is shown unless the logged-in user is a valid
        // member. The main button is relabelled as buy with money, and the secondary button, with
        // its divider, becomes add-to-cart.
        if (mGoodsBean.type == "member") {
            val user = AppApplication.getmCurrentLoginAuth().user
            val isMember = user != null && VipUtils.checkIsMember(user.vip)
            tv_be_vip.visibility = if (isMember) View.GONE else View.VISIBLE
            bt_buy.text = getString(R.string.buy_now_use_money)
            bt_buy_origin.visibility = View.VISIBLE
            v_line_button.visibility = View.VISIBLE
            bt_buy_origin.text = getString(R.string.add_to_shopping_cart)
        }
    }

    /**
     * 设置购物车 图标 状态
     */
    private fun setShoppingCartIcon(@DrawableRes resImg: Int, @ColorRes color: Int) {
        iv_shopping_cart.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    // Requires extra to be present. The headline saving is market_price minus extra.mine, shown as
    // 0 when negative; a market price of 5000 with 4200 for this user shows 800.
    private fun bindMemberPrices(vipConfigBean: VipConfigBean) {
        // 刷新按钮
        updateMemberBuyButtons()
        ll_exchange_goods_price_container.visibility = View.GONE
        ll_member_goods_price_container.visibility = View.VISIBLE

        val saveMoneyEntity = mGoodsBean.extra!!
        val orginMoney = mGoodsBean.market_price - saveMoneyEntity.mine
        val orginMoneyStr = getString(
            R.string.member_price_tip_format,
            ShopUtils.convertPriceToStr(requireContext(), mGoodsBean.market_price),
            ShopUtils.convertPriceToStr(requireContext(), if (orginMoney >= 0) orginMoney else 0L)
        )
        val orginMoneyColor = ColorPhrase.from(orginMoneyStr)
            .withSeparator("[]")
            .innerColor(ContextCompat.getColor(requireContext(), R.color.important_for_content))
            .outerColor(ContextCompat.getColor(requireContext(), R.color.colorW3))
            .format()
        tv_member_goods_orgin_price.text = orginMoneyColor
        tv_member_sale_num.text = getString(
            R.string.sale_num_format, ConvertUtils.numberConvert(
                mGoodsBean.orders_count.toInt()
            )
        )

        val freightStr = if (mGoodsBean.freight > 0) {
            getString(
                R.string.freight_format_with_dot,
                ShopUtils.convertPriceToStr(requireContext(), mGoodsBean.freight)
            )
        } else {
            getString(R.string.member_exclusive)
        }
        val limitTip = SendGoodsFragment.buildLimitText(requireContext(), mGoodsBean.order_min_qty, mGoodsBean.buy_limit_days,
                mGoodsBean.buy_limit_qty, "")
        val options =
            if (limitTip.isNotEmpty()) "$freightStr  ·  $limitTip" else freightStr
        tv_member_othre_des.text = options

        // Each tier row, low and middle, is shown only when the goods carry a price for it,
        // together with that tier's name from the config and its saving against market_price, also
        // never below zero.
        if (saveMoneyEntity.low != null) {
            ll_member_low.visibility = View.VISIBLE
            tv_member_low.text = ShopUtils.convertPriceDisplay(requireContext(), saveMoneyEntity.low.toInt())
            var saveMoney = mGoodsBean.market_price - saveMoneyEntity.low
            saveMoney = if (saveMoney >= 0) saveMoney else 0L
            tv_member_low_tip.text = getString(
                R.string.member_card_save_money_format, vipConfigBean.config.low.name,
                ShopUtils.convertPriceToStr(requireContext(), saveMoney)
            )
        } else {
            ll_member_low.visibility = View.GONE
        }

        if (saveMoneyEntity.middle != null) {
            ll_member_middle.visibility = View.VISIBLE
            tv_member_middle.text = ShopUtils.convertPriceDisplay(requireContext(), saveMoneyEntity.middle.toInt())
            var saveMoney = mGoodsBean.market_price - saveMoneyEntity.middle
            saveMoney = if (saveMoney >= 0) saveMoney else 0L
            tv_member_middle_tip.text = getString(
                R.string.member_card_save_money_format, vipConfigBean.config.middle.name,
                ShopUtils.convertPriceToStr(requireContext(), saveMoney)
            )
        } else {
            ll_member_middle.visibility = View.GONE
        }
    }

    // Indices outside the pager view's current child count are ignored, so out-of-range calls do
    // nothing.
    fun setCurrentTab(i: Int){
        if (i < 0 || i > mVpFragment.childCount - 1){
            return
        }
        mVpFragment.setCurrentItem(i, false)
    }

    // The selected tab label gets the content colour and the other gets the disabled grey.
    private fun refreshTabColor(pos: Int){
        when (pos) {
            TAB_DETAIL -> {
                tv_tab_detail.setTextColor(getColor(R.color.important_for_content))
                tv_tab_comment.setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
            }
            TAB_COMMENT -> {
                tv_tab_comment.setTextColor(getColor(R.color.important_for_content))
                tv_tab_detail.setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
            }
        }
    }

    // The video/image switch bar appears only when there is more than one media item and the first
    // one is a video. The adapter is rebuilt from the current media, and both banner pages are
    // kept alive, starting with tab 0 styled.
    private fun initBanner(view: View?) {
        var tabBanner = ll_tab_banner
        if (mGoodsBean.photos.size > 1 && mGoodsBean.photos[0].video != null) {
            tabBanner.visibility = View.VISIBLE
        } else {
            tabBanner.visibility = View.GONE
        }

        bannerViewPager = view!!.findViewById(R.id.vp_banner_fragment)
        bannerPagerAdapter = TSViewPagerAdapter(childFragmentManager)

        bannerPagerAdapter.bindData(buildBannerFragments())

        bannerViewPager.adapter = bannerPagerAdapter
        bannerViewPager.offscreenPageLimit = 2
        applyBannerTabStyle(0)

        bannerViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                applyBannerTabStyle(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }

    // The selected banner tab gets the theme circle background and the other the unselected one;
    // both keep the same text colour.
    private fun applyBannerTabStyle(index: Int) {
        when (index) {
            BANNER_TYPE_VIDEO -> {
                txt_tab_video.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_bg_circle_theme
                )
                txt_tab_image.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_goods_categories_unchoose_circle
                )
                txt_tab_video.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.important_for_content
                    )
                )
                txt_tab_image.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.important_for_content
                    )
                )
            }
            BANNER_TYPE_IMAGE -> {
                txt_tab_video.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_goods_categories_unchoose_circle
                )
                txt_tab_image.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_bg_circle_theme
                )
                txt_tab_video.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.important_for_content
                    )
                )
                txt_tab_image.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.important_for_content
                    )
                )
            }
        }
    }

    // Builds the lower tab bar from the base-class hooks, then binds the pager to the fragments
    // from initFragments. Tab 0 is styled to match the pager's starting page.
    private fun initTabBar(view: View?) {
        mTsvToolbar = view!!.findViewById(R.id.tsv_toolbar)
        mVpFragment = view!!.findViewById(R.id.vp_fragment)

        mTsvToolbar.setXOffset(getXOffset())
        mTsvToolbar.setYOffset(getYOffset())
        mTsvToolbar.setTabChoosedTextSize(mTsvToolbar.getTabChoosedTextSize())
        mTsvToolbar.showDivider(false)
        mTsvToolbar.setDefaultTabLinehegiht(setDefaultTabLineHeight())
        mTsvToolbar.setAdjustMode(isAdjustMode())
        mTsvToolbar.setTabSpacingStart(tabSpacing())
        mTsvToolbar.setIndicatorMode(setIndicatorMode())
        mTsvToolbar.setLeftClickListener(this@GoodsDetailContainerFragment, object : TabSelectView.TabLeftRightClickListener {
                override fun buttonClick() {
                    setLeftClick()
                }
        })
        mTsvToolbar.initTabView(
            mVpFragment,
            initTitles()
        )

        mTsvToolbar.setLeftImg(0)

        tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)

        tsViewPagerAdapter.bindData(initFragments())

        mVpFragment.adapter = tsViewPagerAdapter

        // 缓存页面，页面全在内存中，减少创建次数
        mVpFragment.offscreenPageLimit = 2

        refreshTabColor(0)

        mVpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Kept in step so that doRefresh refreshes the page the user is looking at.
                currentIndex = position
                refreshTabColor(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    // Runs only once the app bar behavior was found. It makes the spinner INVISIBLE, while the
    // other stop paths use GONE.
    fun stopPullRefresh() {
        detailBehavior?.let {
            it.stopRefreshing()
            (iv_goods_detail_refresh.drawable as AnimationDrawable).stop()
            iv_goods_detail_refresh.visibility = View.INVISIBLE
        }
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_detail_container
    }

    // Returns a dimension resource id, not a pixel size.
    override fun getTabChoosedTextSize(): Int {
        return R.dimen.size_content_comment
    }

    // Returns an integer resource id rather than a height value.
    override fun setDefaultTabLineHeight(): Int {
        return R.integer.line_height
    }

    override fun setUseRewardSuccessView(): Boolean {
        return true
    }

    // True here, which makes adjustToolbarPadding extend the toolbar under the status bar.
    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    // Event bus and permission support are switched on. The @Subscriber methods receive events
    // through the bus, and mRxPermissions serves the video item of the send menu.
    override fun useEventBus(): Boolean {
        return true
    }

    override fun usePermisson(): Boolean {
        return true
    }

    // Tab pages that implement this are refreshed by the app bar's pull-to-refresh in doRefresh.
    interface RefreshListener {
        fun onRefresh()
    }

    /**
     * 是否有库存
     */
    private fun hasStock(): Boolean {
        // Goods without SKUs always count as in stock. Otherwise one SKU with positive inventory
        // is enough: inventories 0, 0 and 2 give true, and 0 and 0 give false.
        if (mGoodsBean.sku == null || mGoodsBean.sku!!.isEmpty()) {
            return true
        }
        for (sku in mGoodsBean.sku!!) {
            if (sku.inventory > 0) {
                return true
            }
        }
        return false
    }
}
