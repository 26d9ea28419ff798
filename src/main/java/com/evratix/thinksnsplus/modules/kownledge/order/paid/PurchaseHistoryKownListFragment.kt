/*
 * Lists the knowledge orders a user has bought and lets them post a dynamic linked to one order,
 * as text, photos or video. A comment-button tap goes through two presenter checks, and
 * goSendKownComment stores the order's knowledge in a field, stamps it with the order id and opens
 * a three-option popup. The text option opens the send screen at once. The photo option uses a
 * lazily built PhotoSelectorImpl whose results come back through onActivityResult or an EventBus
 * event and end in getPhotoSuccess. The video option asks for camera and microphone permission,
 * then resumes a saved video draft or opens video selection.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.paid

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
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListAdapter
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListFragment
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import org.simple.eventbus.Subscriber
import rx.functions.Action1

/**
 * @Describe 购买的知识列表
 */
class PurchaseHistoryKownListFragment : KownOrderMsgListFragment(), KownOrderMsgListAdapter.OnCommentBtClickLisener, PhotoSelectorImpl.IPhotoBackListener {

    /**
     * Built on the first showSendChooser call and reused after that; until then it is null, so
     * both result forwarders skip it.
     */
    private var photoSelector: PhotoSelectorImpl? = null
    private var actionPopupWindow: ActionPopupWindow? = null

    /**
     * Knowledge of the order being commented on, set in goSendKownComment and read by the text and
     * photo paths; it holds the last order chosen.
     */
    private var knowledge: KownledgeBean? = null

    public override fun usePermisson(): Boolean {
        return true
    }

    public override fun useEventBus(): Boolean {
        return true
    }

    public override fun showToolbar(): Boolean {
        return false
    }

    /**
     * Returns false for a null draft; otherwise returns whether the draft's stored video path
     * points to an existing file.
     */
    private fun isVideoFileExists(bean: SendDynamicDataBean?): Boolean {
        return if (bean != null) FileUtils.isFileExists(bean.videoInfo.getVideoPath()) else false
    }

    /**
     * Builds a text dynamic with type 1 and belong 0 that carries the current knowledge, then
     * opens the send screen.
     */
    private fun sendWordDynamic() {
        val sendDynamicBean = SendDynamicDataBean()
        sendDynamicBean.dynamicBelong = 0
        sendDynamicBean.dynamicType = 1
        sendDynamicBean.setmKownledgeBean(knowledge)
        SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicBean)
    }

    public override fun setEmptView(): Int {
        return R.mipmap.img_default_noorder
    }

    override fun getUserType(): String {
        return "user"
    }

    public override fun initView(rootView: View?) {
        super.initView(rootView)
        mRlListContainer.setBackgroundResource(R.color.bgColor)
    }

    public override fun initData() {
        super.initData()
    }

    /**
     * 选择了图片后回调
     *
     * @param photoList
     */
    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        // Ends the photo path: the same bean as sendWordDynamic, but with type 0 and the picked
        // images as its pre-selected photos.
        val sendDynamicBean = SendDynamicDataBean()
        sendDynamicBean.dynamicBelong = 0
        sendDynamicBean.dynamicPrePhotos = photoList
        sendDynamicBean.dynamicType = 0
        sendDynamicBean.setmKownledgeBean(knowledge)
        SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicBean)
    }

    override fun getPhotoFailure(errorMsg: String) {

    }

    /**
     * Copies the order id into the knowledge so the dynamic stays tied to this order. The chooser
     * opens only when the order has knowledge, but a null knowledge still overwrites the previous
     * field value.
     */
    override fun goSendKownComment(kownledgeOrderBean: KownledgeOrderBean) {
        knowledge = kownledgeOrderBean.getKnowledge()
        if (knowledge != null) {
            knowledge!!.setKown_order_id(kownledgeOrderBean.getId())
        }
        if (knowledge != null) {
            showSendChooser(knowledge!!)
        }
    }

    /**
     * Passes every result to the photo selector once it exists, which is how picker results reach
     * getPhotoSuccess.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (photoSelector != null) {
            photoSelector!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCommentBtClick(position: Int) {
        // If the presenter finds a local comment for this order that is still sending or has
        // failed, a tip is shown instead of starting another one. Otherwise the presenter decides
        // whether a comment can be sent.
        if (mPresenter.checkSendingOrSendFailedComment(mListDatas.get(position) as KownledgeOrderBean)) {
            showAuditTipPopupWindow(getString(R.string.has_loacl_commented_tip))
        } else {
            mPresenter.checkCanSendingComment(mListDatas.get(position) as KownledgeOrderBean)
        }
    }

    override fun onCommentBtLongClick(position: Int) {

    }

    public override fun onEmptyViewClick() {
        // Retries through the base only when the empty view is in error state 1; taps in any other
        // state do nothing.
        if (mEmptyView != null && mEmptyView.getErrorState() == 1) {
            super.onEmptyViewClick()
        }
    }

    /**
     * 图片从另一个页面回来并选择了图片
     *
     * @param data
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent?) {
        // The static name is shared by every page that uses PhotoSelectorImpl. This fragment
        // handles the event only when the photo option last set the name to this class. It replays
        // the event as request code 1000 with RESULT_OK.
        if (PurchaseHistoryKownListFragment::class.java.simpleName.equals(PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME)) {
            photoSelector?.onActivityResult(1000, Activity.RESULT_OK, data)
        }
    }

    public override fun getAdapter(): CommonAdapter<KownledgeOrderBean> {
        // The cast requires the base to return a KownOrderMsgListAdapter. Registering this
        // fragment as listener routes button taps to onCommentBtClick and onCommentBtLongClick.
        val adapter = super.getAdapter() as KownOrderMsgListAdapter
        adapter.setCommentBtClickListener(this)
        adapter.setCommentEnabled(true)
        return adapter
    }

    /**
     * 显示关联动态的类型选择
     *
     * @param kownledge
     */
    private fun showSendChooser(kownledge: KownledgeBean) {
        // This fragment is passed as both the owner and the photo callback listener.
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent
                    .builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                    .build()
                    .photoSelectorImpl()
        }
        // A new popup is built on every call and replaces the field, so each hide call acts on the
        // popup currently shown.
        actionPopupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.send_word_dynamic))
                .item2Str(getString(R.string.send_image_dynamic))
                .item3Str(getString(R.string.send_vidoe))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        actionPopupWindow?.hide()
                        sendWordDynamic()
                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        actionPopupWindow?.hide()
                        // Marks this fragment as the page that asked for photos, so its EventBus
                        // handler accepts the returning selection.
                        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = PurchaseHistoryKownListFragment::class.java.simpleName
                        photoSelector?.getPhotoListFromSelector(9, null)
                    }
                })
                .item3ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        actionPopupWindow?.hide()
                        mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                .subscribe(object : Action1<Boolean> {
                                    override fun call(aBoolean: Boolean?) {
                                        // Both permissions must be granted; if either is refused,
                                        // a warning asks the user to enable camera and microphone.
                                        if (aBoolean!!) {
                                            // Needs getSDCardAvailableSize to report at least 100;
                                            // below that, a storage error is shown and nothing
                                            // opens.
                                            if (DeviceUtils.getSDCardAvailableSize() >= 100) {
                                                // Reads a saved video draft. If its video file still
                                                // exists, the draft is reused with this knowledge
                                                // attached; otherwise the video picker opens with
                                                // the knowledge.
                                                val mSendDynamicDataBeanVideo = SharePreferenceUtils.getObject(mActivity, "video_dynamic") as SendDynamicDataBean?
                                                if (isVideoFileExists(mSendDynamicDataBeanVideo)) {
                                                    mSendDynamicDataBeanVideo!!.setmKownledgeBean(kownledge)
                                                    SendDynamicActivity.startToSendDynamicActivity(context, mSendDynamicDataBeanVideo)
                                                } else {
                                                    VideoSelectActivity.startVideoSelectActivity(mActivity, false, kownledge)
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

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Creates the fragment with the given bundle as its arguments.
         */
        fun newInstance(bundle: Bundle): PurchaseHistoryKownListFragment {
            val fragment = PurchaseHistoryKownListFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }


}
