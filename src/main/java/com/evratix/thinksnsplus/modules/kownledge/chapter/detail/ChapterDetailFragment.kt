/*
 * Shows one knowledge chapter. The chapter comes from the fragment arguments and is reloaded
 * through the presenter. Its free part and its paid part are drawn in two rich-text web views, and
 * the paid part is shown only to the author, a buyer or a knowledge admin. The presenter answers
 * through the view-contract callbacks. Each fresh chapter rebinds the views and, for non-authors,
 * fetches the order once and schedules a read update. mChapterBean is the shared state that every
 * click, timer and popup handler reads. The previous and next buttons replace it, and EventBus
 * tags link this screen to the chapter list and the knowledge detail.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.jakewharton.rxbinding.view.RxView
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.sdk.WebView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.eidtor.EditorSizeBean
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor
import com.evratix.thinksnsplus.modules.kownledge.chapter.publish.PublishChapterActivity
import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderActivity
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.coordinatorlayout.ChapterDetailBehavior
import kotlinx.android.synthetic.main.fragment_chapter_detail.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import rx.Observable
import rx.Subscription
import rx.functions.Action1
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

/**
 * Acts as the presenter's view for a chapter, and also listens for the first load of either web
 * view so it can dismiss the loading indicator.
 */
class ChapterDetailFragment : TSFragment<ChapterDetailContract.Presenter>(), ChapterDetailContract.View, TSRichTextEditor.AfterInitialLoadListener {

    /**
     * Set in initView from the arguments, then replaced by each presenter reload and by the
     * previous and next clicks. Because it is lateinit, the fragment must be created with
     * arguments (see newInstance), or the first read throws.
     */
    private lateinit var mChapterBean: ChapterBean
    private var actionPopup: ActionPopupWindow? = null
    /**
     * Stays null until getKownledgeOrderSuccess runs. Once it is set it is not fetched again, even
     * when the user moves to another chapter of the same knowledge.
     */
    private var orderBean: KownledgeOrderBean? = null
    /**
     * Read in initListeners from the app bar's CoordinatorLayout params. Its callbacks drive the
     * title colour and the toolbar background.
     */
    private var behavior: ChapterDetailBehavior? = null
    /**
     * Holds the most recent five-second read timer, which is unsubscribed in onDestroy. An earlier
     * timer does nothing once the chapter has changed, because its callback compares chapters.
     */
    private var orderSubscription : Subscription?= null

    override fun initView(rootView: View) {

        if (arguments != null) {
            val bundle = arguments
            // A missing parcelable falls back to an empty ChapterBean, so the presenter still
            // receives a non-null chapter to reload.
            mChapterBean = bundle!!.getParcelable(chapterDataKey) ?: ChapterBean()
        }

        tv_name.setTextColor(Color.BLACK)
        initListeners()
        adjustToolbarPadding()
        // The deleted overlay starts below the toolbar. For example, a 150px toolbar and a 60px
        // status bar give a top margin of 210px.
        val defaultHeadOffset = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
        val lp = fl_deleted.layoutParams as RelativeLayout.LayoutParams
        lp.setMargins(0, defaultHeadOffset, 0, 0)
    }

    private fun adjustToolbarPadding() {
        // setUseSatusbar always returns true here. The toolbar grows by the status-bar height and
        // gets the same amount of top padding, so its icons sit under the status bar and not
        // behind it.
        if (setUseSatusbar()) {
            rl_toolbar.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
            rl_toolbar.setPadding(rl_toolbar.paddingLeft, DeviceUtils.getStatuBarHeight(mActivity), rl_toolbar.paddingRight, rl_toolbar.paddingBottom)
        }
    }


    /**
     * Returns 1 for any viewer other than the author and null for the author. knowledge must be
     * non-null here, or the !! throws.
     */
    override fun setQueryChapterStatus(): Int? {
        return if (this.mChapterBean.knowledge!!.author_id != AppApplication.getMyUserId()) {
            1
        } else null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (orderSubscription != null) {
            orderSubscription?.unsubscribe()
        }
    }

    /**
     * Any post with this tag reloads the chapter now on screen. The posted id is ignored.
     */
    @Subscriber(tag = "event_update_chapter_detail")
    fun updateChapterDetail(toUpdateChapterId: String) {
        requestChapterUpdate()
    }

    /**
     * Called after a successful reload. The order of steps matters: views are bound first, the
     * order is fetched once for non-authors, and then the read timer starts. The overlay is hidden
     * and the more icon restored, because onResponseError cleared it to 0.
     */
    override fun updateCurrentChapterData(chapterBean: ChapterBean) {
        this.mChapterBean = chapterBean
        bindChapterViews()
        if (!isAuthor() && orderBean == null) {
            mPresenter.getKownOrder(chapterBean)
        }

        scheduleOrderRead()
        fl_deleted.visibility = View.GONE
        setToolBarRightImage(R.mipmap.topbar_more_black)
    }

    /**
     * Authors never get a read update. The chapter is captured now and compared after five
     * seconds. For example, if the user opens A and taps next to B at the third second, A's timer
     * finds B in place, equals fails, and nothing is sent. RxJava's timer runs its callback on the
     * computation scheduler.
     */
    private fun scheduleOrderRead() {
        if (isAuthor()){
            return
        }
        val chapter = this.mChapterBean
        orderSubscription = Observable.timer(5, TimeUnit.SECONDS)
                .subscribe(object:Action1<Long> {
                    override fun call(aLong: Long) {
                        if (orderBean != null && mChapterBean == chapter){
                            mPresenter.updOrderChapterRead(orderBean!!)
                        }
                    }
                })
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_chapter_detail
    }

    /**
     * Joins the three companion constants with commas into "prev,next,knowledge.author" for the
     * presenter's request.
     */
    override fun getWithExtras(): String {
        return "$prevExtra,$nextExtra,$authorExtra"
    }

    override fun setUseCenterLoading(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun getChapterBean(): ChapterBean {
        return mChapterBean
    }

    override fun getKownledgeId(): Long {
        return mChapterBean.knowledge_id
    }

    override fun getKownledgeOrderSuccess(kownledgeOrderBean: KownledgeOrderBean?) {
        orderBean = kownledgeOrderBean
    }

    /**
     * Uses the same comparison as setQueryChapterStatus but without the !!, so a null knowledge
     * fails here with a plain null dereference.
     */
    override fun isAuthor(): Boolean {
        return mChapterBean.knowledge.author_id == AppApplication.getMyUserId()
    }

    override fun setToolBarLeftImage(resImg: Int) {
        iv_back.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarLeftImage(resImg: Int, color: Int) {
        iv_back.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightImage(resImg: Int) {
        iv_more.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarRightImage(resImg: Int, color: Int) {
        iv_more.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }


    private fun requestChapterUpdate(){
        mPresenter.updateCurrentChapter(mChapterBean)
    }

    /**
     * Rebuilds every content view from mChapterBean. It runs after each reload, so every branch
     * sets both the visible and the gone state explicitly.
     */
    private fun bindChapterViews() {
        tv_chapter_title.text = mChapterBean.title
        tv_name.text = mChapterBean.title
        // A null or empty free_content hides the free web view. hasFree is used again at the end
        // to decide whether any web view will load.
        var hasFree  = !mChapterBean.free_content.isNullOrEmpty()
        if (hasFree) {
            webview_free.visibility = View.VISIBLE
            TSRichTextEditor.loadPreview(webview_free, mChapterBean.free_content)
        } else {
            webview_free.visibility = View.GONE
        }
        var authorIsLoginUser = mChapterBean.knowledge.author_id == AppApplication.getMyUserId()
        // Content is unlocked for the author, for a buyer, or for a knowledge admin. In that case
        // the buy bar and the pay tips are hidden, and the paid web view appears only when the
        // chapter has paid content.
        if (authorIsLoginUser || mChapterBean.knowledge.isPurchased || TSUerPerMissonUtil.getInstance().hasKownMAdmin()) {
            ll_bottom_container.visibility = View.GONE
            ll_pay_tips.visibility = View.GONE
            if (mChapterBean.has_paid_content) {
                webview_pay.visibility = View.VISIBLE
                TSRichTextEditor.loadPreview(webview_pay, mChapterBean.paid_content)
            } else {
                webview_pay.visibility = View.GONE
            }
        } else {
            // Locked view: the paid content is never loaded. The pay tips appear only when there
            // is paid content to hide.
            if (mChapterBean.has_paid_content) {
                webview_pay.visibility = View.GONE
                ll_pay_tips.visibility = View.VISIBLE
            } else {
                webview_pay.visibility = View.GONE
                ll_pay_tips.visibility = View.GONE
            }
            val mLoginAuth = AppApplication.getmCurrentLoginAuth()

            // The logged-in user's currency balance, compared below with the knowledge's score
            // price.
            val score = mLoginAuth.user.currency.sum
            tv_kown_price.text = ShopUtils.convertDisplayPriceWithColorForKownledge(mActivity.applicationContext,
                    mChapterBean.knowledge.score,
                    mPresenter.goldName,
                    R.color.colorShopMoney,
                    R.color.colorW1)

            mChapterBean.knowledge.price
            mPresenter.currency2Fen(mChapterBean.knowledge.score)
            // Price 0 hides the tips. With price 100 and balance 30, the not-enough message shows
            // the gold name, 30, and the shortfall of 70 after currency2Fen and convertPriceToStr.
            // With a balance of 150, the enough message shows the gold name and 150.
            if (mChapterBean.knowledge.score > 0) {
                tv_kown_tips.visibility = View.VISIBLE
                if (mChapterBean.knowledge.score > score) {
                    mPresenter.currency2Fen(score)
                    tv_kown_tips.text = getString(R.string.kown_pay_score_not_enough, mPresenter.goldName, score, ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(mChapterBean.knowledge.score - score)))

                } else {
                    tv_kown_tips.text = getString(R.string.kown_pay_score_enough, mPresenter.goldName, score)
                }
            } else {
                tv_kown_tips.visibility = View.GONE
            }
        }



        // The toolbar icons are reset on every bind, which undoes the white tint that
        // chapterHasBeDeleted applies.
        setToolBarLeftImage(R.mipmap.ico_title_back_black)
        setToolBarRightImage(R.mipmap.topbar_more_black)
        updateNavButtons()

        // When no web view loads (no free part, and no paid part shown), onAfterInitialLoad will
        // not fire to close the loading view, so it is closed directly.
        if (!hasFree && !((authorIsLoginUser || mChapterBean.knowledge.isPurchased || TSUerPerMissonUtil.getInstance().hasKownMAdmin()) && mChapterBean.has_paid_content)) {
            closeLoadingView()
        }

    }

    /**
     * A button is disabled when its neighbour is null. The click handlers assign prev or next
     * without a null check, so this enabling is what keeps mChapterBean non-null.
     */
    private fun updateNavButtons() {
        txt_last.isEnabled = mChapterBean.prev != null
        txt_next.isEnabled = mChapterBean.next != null
    }

    /**
     * The refresh icon's drawable must be an AnimationDrawable, or the cast throws. The animation
     * is started only after the icon is made visible.
     */
    override fun showLeftTopLoading() {
        iv_goods_detail_refresh.visibility = View.VISIBLE
        (iv_goods_detail_refresh.drawable as AnimationDrawable).start()
    }

    override fun hideLeftTopLoading() {
        iv_goods_detail_refresh.visibility = View.GONE
        (iv_goods_detail_refresh.drawable as AnimationDrawable).stop()
    }

    /**
     * Starts the first chapter load, after the base class has finished its own initData.
     */
    override fun initData() {
        super.initData()
        requestChapterUpdate()
    }



    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 设置不同的背景
     *
     * @return
     */
    override fun setToolBarBackgroud(): Int {
        return android.R.color.transparent
    }

    /**
     * Both web views are resumed before super.onResume. onPause pauses them in the same pairs.
     */
    override fun onResume() {
        webview_free.onResume()
        webview_free.resumeTimers()
        webview_pay.onResume()
        webview_pay.resumeTimers()
        super.onResume()
    }

    override fun onPause() {
        webview_free.onPause()
        webview_free.pauseTimers()
        webview_pay.onPause()
        webview_pay.pauseTimers()
        super.onPause()
    }

    override fun onLoadError(error: WebResourceError?) {
        super.onLoadError(error)
    }

    /**
     * The popup is dismissed and both web views are destroyed before super, while the synthetic
     * view references still resolve.
     */
    override fun onDestroyView() {
        dismissPop(actionPopup)
        webview_free.destryWeb()
        webview_pay.destryWeb()
        super.onDestroyView()

    }

    /**
     * A failed reload shows the error view and the deleted overlay, clears the more icon so no
     * actions are offered, and closes the loading view. A tap on the error view retries through
     * onEmptyViewClick.
     */
    override fun onResponseError(throwable: Throwable) {
        showErrorState()
        fl_deleted.visibility = View.VISIBLE
        setToolBarRightImage(0)
        closeLoadingView()
    }

    /**
     * 显示错误页面
     */
    fun showErrorState() {
        empty_view.setErrorImag(R.mipmap.img_default_nothing)
        empty_view.setNeedTextTip(true)
        empty_view.setErrorType(1)
        empty_view.setErrorMessage(getString(R.string.no_data))
        empty_view.setNeedClickLoadState(true)
        empty_view.isEnabled = true
        // Taps are throttled to one per second, so a burst of taps sends only one retry.
        RxView.clicks(empty_view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { onEmptyViewClick() }
    }

    fun onEmptyViewClick() {
        mPresenter.updateCurrentChapter(mChapterBean)
    }

    /**
     * Runs only after a success snack whose text is the delete-success string. If this was the
     * knowledge's only chapter, the knowledge detail is also told to refresh. The chapter list is
     * always refreshed, and then the activity closes. The mActivity check covers a fragment that
     * is already detached.
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        if (mActivity == null) {
            return
        }
        if (prompt == Prompt.SUCCESS && getString(R.string.delete_success) == message) {
            if (mChapterBean.knowledge.chapters_count.toInt() == 1) {
                EventBus.getDefault().post("", "event_update_kownledge_detail")
            }
            EventBus.getDefault().post("", "event_update_chapter_list")
            mActivity.finish()
        }
    }

    /**
     * Every other snack timeout just ends the loading state.
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt?) {
        super.snackViewDismissWhenTimeOut(prompt)
        closeLoadingView()
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    /**
     * 不用显示自身
     *
     * @return
     */
    override fun showToolbar(): Boolean {
        return false
    }


    override fun setUseRewardSuccessView(): Boolean {
        return true
    }

    private fun initListeners() {
        webview_free.setAfterInitialLoadListener(this)
        webview_pay.setAfterInitialLoadListener(this)
        // The editor reports its document height in dp. The new height is converted to px and
        // posted to the view's queue, so the layout change runs on the UI thread. Exceptions are
        // only printed.
        webview_free.setOnDataCompletedCallBackLisenter(object : TSRichTextEditor.OnDataCompletedCallBackLisenter {
            override fun onWebViewsetDocSizeCallBack(editorSizeBean: EditorSizeBean) {
                super.onWebViewsetDocSizeCallBack(editorSizeBean)
                try {
                    webview_free.post {
                        webview_free.layoutParams.height = ConvertUtils.dp2px(context, editorSizeBean.height)
                        webview_free.requestLayout()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })
        webview_pay.setOnDataCompletedCallBackLisenter(object : TSRichTextEditor.OnDataCompletedCallBackLisenter {
            override fun onWebViewsetDocSizeCallBack(editorSizeBean: EditorSizeBean) {
                super.onWebViewsetDocSizeCallBack(editorSizeBean)
                try {
                    webview_pay.post {
                        webview_pay.layoutParams.height = ConvertUtils.dp2px(context, editorSizeBean.height)
                        webview_pay.requestLayout()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
        // The video setting is applied only when the X5 extension object is available. The paid
        // view repeats the same step.
        if (webview_free.getX5WebViewExtension() != null) {
            val data = Bundle()
            data.putBoolean("supportLiteWnd", false)// 允许开启小窗模式，默认为true
            webview_free.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data)
        }
        if (webview_pay.getX5WebViewExtension() != null) {
            val data = Bundle()
            data.putBoolean("supportLiteWnd", false)// 允许开启小窗模式，默认为true
            webview_pay.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data)
        }

        // Previous and next swap mChapterBean for the neighbour before reloading. Until the reload
        // returns, the old views stay on screen while handlers already read the new chapter.
        RxView.clicks(txt_last)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    mChapterBean = mChapterBean.prev
                    requestChapterUpdate()
                }
        RxView.clicks(txt_next)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    mChapterBean = mChapterBean.next
                    requestChapterUpdate()
                }
        RxView.clicks(iv_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle<Any>())
                .subscribe { aVoid -> setLeftClick() }
        // The popup builds its items from knowledge, so a click before knowledge is present does
        // nothing.
        RxView.clicks(iv_more)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle<Any>())
                .subscribe {
                    if (mChapterBean.knowledge != null) {
                        showActionPopup()
                    }
                }

        // The app bar's behavior must be a ChapterDetailBehavior, or the !! throws during
        // initView.
        behavior = (al_appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior as ChapterDetailBehavior?
        behavior!!.setOnRefreshChangeListener(object : ChapterDetailBehavior.onRefreshChangeListener {
            override fun stopRefresh() {
                (iv_goods_detail_refresh.drawable as AnimationDrawable).stop()
                iv_goods_detail_refresh.visibility = View.GONE
            }

            override fun doRefresh() {

            }

            // The title colour follows headerPoint. Past a behind-progress of 0.4 the toolbar
            // turns white and shows its divider. For example, 0.5 gives white, and 0.3 gives the
            // behavior's headerBehindColor with no divider.
            override fun alphaChange(mHeaderBehindPoint: Float, headerPoint: Int, headerBehindColor: Int, headerColor: Int) {
                tv_name.setTextColor(headerPoint)
                if (mHeaderBehindPoint > 0.4) {
                    rl_toolbar.setBackgroundResource(R.color.white)
                    v_line_toolbar.visibility = View.VISIBLE
                } else {
                    v_line_toolbar.visibility = View.GONE
                    rl_toolbar.setBackgroundColor(headerBehindColor)
                }
            }

            override fun onRefreshShow() {

            }

        })
        // Buying is allowed only while deleted_at is empty. The knowledge is then passed as a
        // parcel under "kownledge_data" to the order screen. Otherwise a warning is shown.
        RxView.clicks(tv_kown_buy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle<Any>())
                .subscribe {
                    if (TextUtils.isEmpty(mChapterBean.knowledge.deleted_at)) {
                        val intent = Intent(mActivity, KownledgeOrderActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("kownledge_data", mChapterBean.knowledge)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    } else {
                        showSnackWarningMessage(getString(R.string.kown_had_deleted))
                    }
                }
    }

    /**
     * The first load of either web view closes the loading view and reveals the previous and next
     * bar.
     */
    override fun onAfterInitialLoad(isReady: Boolean) {
        closeLoadingView()
        ll_next_last.visibility = View.VISIBLE
    }

    /**
     * Each item gets the empty string when the user's role excludes it. Publish is for the author
     * of an unpublished chapter, edit for the author, delete for the author or an admin, report
     * for everyone else, and share for published chapters only. For example, an admin who is not
     * the author, viewing a published chapter, gets delete and share.
     */
    private fun showActionPopup() {
        val authorIsLoginUser = mChapterBean.knowledge.author_id == AppApplication.getMyUserId()
        val admin = TSUerPerMissonUtil.getInstance().hasKownMAdmin()
        val hidePublishBtn = !authorIsLoginUser || mChapterBean.published;
        val hideEditBtn = !authorIsLoginUser

        actionPopup = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(if (hidePublishBtn) getString(R.string.empty) else getString(R.string.publish)) // 发布
                .item2Str(if (hideEditBtn) getString(R.string.empty) else getString(R.string.edit)) //编辑
                .item3Str(if (!(authorIsLoginUser || admin)) getString(R.string.empty) else getString(R.string.delete)) //删除
                .item4Str(if (authorIsLoginUser || admin) getString(R.string.empty) else getString(R.string.report)) //举报
                .item5Str(if (mChapterBean.published) getString(R.string.share_to_wechat) else getString(R.string.empty)) // 分享
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mPresenter.publishChapter(mChapterBean)
                        actionPopup!!.dismiss()
                    }

                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    // Before the publish screen opens, the top of each web view whose content is
                    // non-null is captured as PNG bytes. The bytes are stored in shared
                    // preferences under the two keys, and null is saved for any absent part.
                    override fun onItemClicked() {
                        actionPopup!!.dismiss()

                        var pay_bitmap: ByteArray? = null
                        var free_bitmap: ByteArray? = null

                        if (mChapterBean.free_content != null) {
                            free_bitmap = captureViewBytes(webview_free)
                        }

                        if (mChapterBean.paid_content != null) {
                            pay_bitmap = captureViewBytes(webview_pay)
                        }

                        SharePreferenceUtils.saveObject(context, "bundle_free_bitmap", free_bitmap)
                        SharePreferenceUtils.saveObject(context, "bundle_pay_bitmap", pay_bitmap)
                        PublishChapterActivity.start(context,mChapterBean.knowledge_id, mChapterBean)
                    }

                })
                .item3ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        actionPopup!!.dismiss()
                        // The admin flag is forwarded so the presenter knows the deletion may come
                        // from a non-author admin.
                        showDeleteTipPopupWindow(getString(R.string.delete_chapter), object : ActionPopupWindow.ItemClickListener {
                            override fun onItemClicked() {
                                mPresenter.deleteChapter(mChapterBean, admin)
                            }
                        }, true)
                    }

                })
                .item4ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        // The cover falls back to the empty string when any step of the cover
                        // lookup throws. The chapter id must be non-null, or the report start
                        // throws.
                        var cover = ""
                        try {
                            cover = mChapterBean.knowledge.cover.url
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        ReportActivity.start(context,
                                ReportResourceBean(mChapterBean.knowledge.user,
                                        "${mChapterBean.id!!}" + "",
                                        mChapterBean.title,
                                        cover,
                                        mChapterBean.title,
                                        ReportType.CHAPTER))
                        actionPopup!!.dismiss()
                    }

                })
                .item5ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mPresenter.share(mChapterBean)
                        actionPopup!!.dismiss()
                    }

                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        actionPopup!!.dismiss()
                    }

                })
                .build()
        actionPopup!!.show()
    }

    /**
     * Captures the top of the web view as a bitmap and encodes it to PNG bytes. PNG is lossless,
     * so the quality value of 100 has no effect.
     */
    private fun captureViewBytes(view: WebView): ByteArray {
        val bmp = DeviceUtils.captureWebViewTop(context, view)
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }

    override fun usePermisson(): Boolean {
        return true
    }

    /**
     * A deleted chapter keeps a white toolbar with a white-tinted back icon, and the deleted
     * overlay covers the content.
     */
    override fun chapterHasBeDeleted() {
        setToolBarLeftImage(R.mipmap.ico_title_back_black, R.color.white)
        rl_toolbar.setBackgroundResource(R.color.white)

        fl_deleted.visibility = View.VISIBLE

    }

    /**
     * Holds the argument key used by initView, the factory that sets those arguments, and the
     * extras joined by getWithExtras.
     */
    companion object {

        const val chapterDataKey = "bundle_chapter_data"

        fun newInstance(bundle: Bundle?): ChapterDetailFragment {
            val fragment = ChapterDetailFragment()
            fragment.arguments = bundle
            return fragment
        }

        const val prevExtra:String = "prev"

        const val nextExtra:String = "next"

        const val authorExtra = "knowledge.author"

    }

    interface RefreshListener {
        fun onRefresh()
    }

}
