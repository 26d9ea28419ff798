/*
 * Lists the current user's bought goods orders without a toolbar of its own, as the first page of
 * the order pager. Each order's comment button either confirms receipt or starts posting a dynamic
 * about the bought goods. For a received order, the presenter checks for a pending or failed local
 * comment before deciding whether a new comment may be sent. goSendGoodsComment stores the goods
 * and opens a popup offering three dynamic kinds. Images come through a lazily built
 * PhotoSelectorImpl, whose results arrive either through onActivityResult or through an EventBus
 * event filtered on this class's simple name. Videos reuse a cached draft while its file still
 * exists.
 */
package com.evratix.thinksnsplus.modules.shop.goods.paied.purchasehistory

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListAdapter
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListFragment
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import org.simple.eventbus.Subscriber
import rx.functions.Action1

/**
 * The fragment listens to both the adapter's comment-button callbacks and the photo selector's
 * result callbacks.
 */
class PurchaseHistoryListFragment : GoodsOrderMsgListFragment(), GoodsOrderMsgListAdapter.OnCommentBtClickLisener, PhotoSelectorImpl.IPhotoBackListener {

    override fun showToolbar(): Boolean {
        return false
    }

    override fun usePermisson(): Boolean {
        return true
    }

    override fun getUserType(): String {
        return "user"
    }

    companion object {

        fun newInstance(bundle: Bundle): PurchaseHistoryListFragment {
            val fragment = PurchaseHistoryListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }


    override fun initView(rootView: View?) {
        super.initView(rootView)
        mRlListContainer.setBackgroundResource(R.color.bgColor)
    }

    /**
     * Keeps the parent's adapter but registers this fragment as its comment-button listener and
     * turns comments on; the cast throws ClassCastException if the parent returns a different
     * adapter type.
     */
    override fun getAdapter(): CommonAdapter<GoodsOrderBean> {
        val commonAdapter = super.getAdapter()
        val withDrawAdapter = commonAdapter as GoodsOrderMsgListAdapter
        withDrawAdapter.setOnCommentBtClickLisener(this)
        withDrawAdapter.setCommentEnable(true)
        return commonAdapter
    }

    /**
     * Receives the chosen images and builds a type-0 dynamic that carries them along with the
     * goods stored by goSendGoodsComment, then opens the send page.
     */
    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.dynamicBelong = 0
        sendDynamicDataBean.dynamicPrePhotos = photoList
        sendDynamicDataBean.dynamicType = 0
        sendDynamicDataBean.goodsBean = goods
        SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicDataBean)
    }


    /**
     * Created on first use in showSendDynamicPopup; until then it is null, and activity results
     * are not forwarded.
     */
    private var photoSelector: PhotoSelectorImpl? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (photoSelector != null) {
            photoSelector!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getPhotoFailure(errorMsg: String) {

    }



    private var actionPopupWindow: ActionPopupWindow? = null
    /**
     * Holds the goods of the order whose comment flow started most recently; getPhotoSuccess and
     * sendVideoDynamic read it after the popup choice.
     */
    private var goods: GoodsBean? = null
    override fun onCommentBtClick(position: Int) {

        // A null or empty receipt_at means the order has not been received yet, so the button
        // first asks for receipt confirmation.
        if ((mListDatas[position] as GoodsOrderBean).receipt_at.isNullOrEmpty()) {
           showDeleteTipPopupWindow(getString(R.string.confirm_receipt), object : ActionPopupWindow.ItemClickListener {
               override fun onItemClicked() {
                    mPresenter.confirmOrdre(position)
               }
           },true)
        } else {
            // For a received order, a comment that is already sending or has failed locally blocks
            // a new one with a tip; otherwise the presenter decides whether a comment may be sent.
            if (mPresenter.checkSendingOrSendFailedComment((mListDatas[position] as GoodsOrderBean))) {
                showAuditTipPopupWindow(getString(R.string.has_loacl_commented_tip))
            } else {
                mPresenter.checkCanSendingComment((mListDatas[position] as GoodsOrderBean))
            }
        }
    }

    override fun onCommentBtLongClick(position: Int) {

    }

    /**
     * After receipt is confirmed, only the row at that position is refreshed.
     */
    override fun confirmOrderSuccess(position: Int) {
        refreshData(position)
    }

    /**
     * Taps reach the parent's retry handler only when the empty view is in error state 1; in any
     * other state they do nothing.
     */
    override fun onEmptyViewClick() {
        if (mEmptyView!=null&&mEmptyView.getErrorState() == 1){
            super.onEmptyViewClick()
        }
    }
    /**
     * The order id is copied into the goods' mall_order_id so that the dynamic sent later carries
     * the order; a null commodity ends the flow without showing a popup.
     */
    override fun goSendGoodsComment(goodsOrderBean: GoodsOrderBean) {
        goods = goodsOrderBean.commodity
        if (goods!=null){
            goods!!.mall_order_id=goodsOrderBean.id
        }
        if (goods != null) {
            showSendDynamicPopup(goods!!)
        }
    }

    override fun setEmptView(): Int {
        return R.mipmap.img_default_noorder
    }
    private fun showSendDynamicPopup(goodsBean: GoodsBean) {
        // The selector is built once through Dagger with this fragment as both target and
        // listener, and later popups reuse it.
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent
                    .builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                    .build()
                    .photoSelectorImpl()
        }
        // A fresh popup replaces the field on every call, and each item hides it before acting.
        actionPopupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.send_word_dynamic))
                .item2Str(getString(R.string.send_image_dynamic))
                .item3Str(getString(R.string.send_vidoe))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    // The first item calls sendVideoDynamic, which opens the send page with
                    // dynamic type 1 and the stored goods.
                    override fun onItemClicked() {
                        actionPopupWindow?.hide()
                        sendVideoDynamic()
                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        actionPopupWindow?.hide()
                        // This class is recorded as the requester so the EventBus handler below
                        // forwards only results meant for this page; the selector allows up to 9
                        // photos.
                        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = PurchaseHistoryListFragment::class.java.simpleName
                        photoSelector?.getPhotoListFromSelector(9, null)
                    }
                })
                .item3ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        actionPopupWindow?.hide()
                        // Camera and microphone are requested together, and the callback receives
                        // true only if both are granted.
                        mRxPermissions
                                .request(Manifest.permission.CAMERA,
                                        Manifest.permission.RECORD_AUDIO)
                                .subscribe(object : Action1<Boolean> {
                                    override fun call(aBoolean: Boolean?) {
                                        if (aBoolean!!) {
                                            // 缓存空间可用
                                            if (DeviceUtils.getSDCardAvailableSize() >= 100) {
                                                // A draft saved under "video_dynamic" is reused with
                                                // the current goods attached, but only if its video
                                                // file still exists; otherwise the video picker
                                                // opens for this goods.
                                                val videoData = SharePreferenceUtils
                                                        .getObject(mActivity, "video_dynamic") as SendDynamicDataBean?
                                                // 有缓存的视频
                                                if (videoData != null && isVideoFileExists(videoData)) {
                                                    videoData.goodsBean = goodsBean
                                                    SendDynamicActivity.startToSendDynamicActivity(context, videoData)
                                                } else {
                                                    VideoSelectActivity.startVideoSelectActivity(mActivity,false,goodsBean)
                                                }

                                            } else {
                                                showSnackErrorMessage(getString(R.string.storage_no_free))
                                            }
                                        } else {
                                            showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion))
                                        }
                                    }
                                })
                    }
                })
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        actionPopupWindow?.hide()
                    }
                })
                .build()
        actionPopupWindow?.show()
    }

    /**
     * This sets dynamicType 1, unlike the 0 used in getPhotoSuccess, and attaches no photos.
     */
    private fun sendVideoDynamic() {
        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.dynamicBelong = 0
        sendDynamicDataBean.dynamicType = 1
        sendDynamicDataBean.goodsBean = goods
        SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicDataBean)
    }
    /**
     * Checks whether the draft's videoInfo path exists on disk; a null bean counts as missing.
     */
    private fun isVideoFileExists(sendImageBean: SendDynamicDataBean?): Boolean {
        if (sendImageBean != null) {
            return FileUtils.isFileExists(sendImageBean.videoInfo.path)
        }
        return false
    }
    /**
     * The photo result Intent is forwarded as request code 1000 with RESULT_OK only if this class
     * was the last recorded requester, so selections made by other pages are ignored.
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent?) {
        if (PurchaseHistoryListFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            photoSelector?.onActivityResult(1000, Activity.RESULT_OK, data)
        }
    }

    override fun initData() {
        super.initData()
    }
}
