/*
 * Edits the merchant's phone, WeChat ID and WeChat QR picture. initData fills the fields from the
 * server. A tap on the QR image opens a photo selector, whose result comes back through
 * onActivityResult, and getPhotoSuccess only remembers the local file. Save runs one chain: it
 * uploads the picked picture if there is one, then sends the contact details with the picture's
 * node. When the success snack times out, the screen closes with RESULT_OK.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.merchant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoBean
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoRequestBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsContract
import com.evratix.thinksnsplus.utils.ImageUtils
import com.trycatch.mysnackbar.Prompt
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 商家联系方式：手机号、微信号与微信二维码。打开时显示服务器上已有的信息；二维码换了新图片时先上传，
 * 再把文件节点随联系方式一起保存。
 */
class MerchantInfoFragment : TSFragment<SendGoodsContract.Presenter>(), PhotoSelectorImpl.IPhotoBackListener {
    /**
     * Every request builds a fresh repository from this one service manager, which is taken lazily
     * from the app component.
     */
    private val serviceManager by lazy { AppApplication.AppComponentHolder.getAppComponent().serviceManager() }
    private var photoSelector: PhotoSelectorImpl? = null

    /** The QR picture picked on this screen (a local file); null keeps the one on file. */
    private var qrCodePath: String? = null

    override fun getBodyLayoutId(): Int = R.layout.fragment_merchant_info

    override fun setCenterTitle(): String = getString(R.string.merchant_info)

    override fun setRightTitle(): String = getString(R.string.save)

    override fun initView(rootView: View) {
        photoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                .build().photoSelectorImpl()
        rootView.findViewById<View>(R.id.iv_merchant_qrcode).setOnClickListener {
            // This is a static field shared by every page that uses the selector, so it is set
            // again on each tap rather than once.
            PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = MerchantInfoFragment::class.java.simpleName
            photoSelector!!.getPhotoListFromSelector(1, null)
        }
    }

    override fun initData() {
        ShopRepository(serviceManager).getMerchantInfo()
                .compose(bindToLifecycle())
                .subscribe(object : BaseSubscribeForV2<MerchantInfoBean>() {
                    override fun onSuccess(data: MerchantInfoBean) {
                        mRootView.findViewById<EditText>(R.id.et_merchant_phone).setText(data.phone)
                        mRootView.findViewById<EditText>(R.id.et_merchant_wechat).setText(data.weChat)
                        // A picture picked while this request was in flight wins: the server's QR
                        // image is drawn only when nothing has been picked.
                        if (qrCodePath == null) {
                            data.qrCode?.url?.let { ImageUtils.loadImageDefault(mRootView.findViewById(R.id.iv_merchant_qrcode), it) }
                        }
                    }
                })
    }

    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        // Only the first picture is used, and an empty list would throw here; the path stays local
        // until a save uploads it.
        qrCodePath = photoList[0].imgUrl
        ImageUtils.loadImageDefault(mRootView.findViewById<ImageView>(R.id.iv_merchant_qrcode), qrCodePath)
    }

    override fun getPhotoFailure(errorMsg: String) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the selector can handle the picking result it started.
        photoSelector?.onActivityResult(requestCode, resultCode, data)
    }

    override fun setRightClick() {
        val request = MerchantInfoRequestBean(
                weChat = mRootView.findViewById<EditText>(R.id.et_merchant_wechat).text.toString().trim(),
                phone = mRootView.findViewById<EditText>(R.id.et_merchant_phone).text.toString().trim())
        val path = qrCodePath
        // With no new picture the chain emits null, so the request's qrCode is sent as null. A
        // picked picture is compressed, uploaded under "public" and replaced by its file node.
        val qrCode: Observable<String?> = if (path == null) Observable.just(null)
        else UpLoadRepository(serviceManager).doUpLoadImageTaskWithCompress(mActivity, path, "public", null).map { it.node }
        showSnackLoadingMessage(getString(R.string.merchant_info_saving))
        // The upload and the update both run on the io scheduler, and results come back on the
        // main thread; bindToLifecycle drops them if the fragment ends first.
        qrCode.subscribeOn(Schedulers.io())
                .flatMap {
                    // The node is set inside the chain, after the upload has finished, so the
                    // update carries the node from this save.
                    request.qrCode = it
                    ShopRepository(serviceManager).updateMerchantInfo(request)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any) {
                        showSnackSuccessMessage(getString(R.string.save_success))
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        // Exceptions show one fixed network message instead of the throwable's
                        // text.
                        showSnackErrorMessage(getString(R.string.err_net_not_work))
                    }
                })
    }

    /** Saved: back to the form, which goes on to publish. */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt) {
        // Only a success prompt closes the screen, so after an error the form stays open with its
        // input for another try.
        if (prompt == Prompt.SUCCESS) {
            mActivity.setResult(Activity.RESULT_OK)
            mActivity.finish()
        }
    }

    companion object {
        fun newInstance(bundle: Bundle?): MerchantInfoFragment = MerchantInfoFragment().apply { arguments = bundle }
    }
}
