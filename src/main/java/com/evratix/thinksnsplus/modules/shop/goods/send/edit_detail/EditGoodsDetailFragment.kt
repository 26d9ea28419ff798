/*
 * Lets the user edit a goods item's top and bottom description text and its list of content
 * images, shown as full-width tiles in a vertical RecyclerView. initData takes the goods data and
 * two photo lists from the arguments and restores the text. It turns any network images into tiles
 * and builds the photo selector, the list and the text watchers, in that order. The watchers write
 * edits straight into sendGoodsData, and selector results replace the content list in place. Back
 * and the left button return all three objects as the activity result. The right button hands them
 * to the presenter to publish, and a success prompt then finishes the flow.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding.widget.RxTextView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.imageview.FilterImageView
import com.evratix.common.utils.ActivityHandler
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.DrawableProvider
import com.evratix.common.utils.ToastUtils
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import kotlinx.android.synthetic.main.fragment_edit_goods_detail.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * 编辑商品详情
 */
class EditGoodsDetailFragment : TSFragment<EditGoodsDetailContract.Presenter>(),
        EditGoodsDetailContract.View, PhotoSelectorImpl.IPhotoBackListener {
    /**
     * Built in initPhotoSelector and null before that; onActivityResult and the EventBus
     * subscriber both forward results to it.
     */
    private var photoSelector: PhotoSelectorImpl? = null

    /**
     * Set only from the arguments, so the bundle must carry all three keys before initData reads
     * these lateinit fields.
     */
    private lateinit var sendGoodsData: SendGoodsDataBean
    private lateinit var selectedGoodsImages: ArrayList<ImageBean>
    /**
     * The same list object is handed to the adapter, so every in-place change followed by
     * notifyDataSetChanged shows on screen; it normally ends with one empty placeholder ImageBean.
     */
    private lateinit var selectedContentPhotos: ArrayList<ImageBean>

    private var adapter: CommonAdapter<ImageBean>? = null

    /**
     * Holds a reference to selectedContentPhotos, not a copy, so isPhotoListChanged always
     * compares new picks against the live list, placeholder included.
     */
    private var currentPhotos: List<ImageBean>? = null

    /**
     * Filled by the presenter through updateGoodsBean and read only after a successful publish.
     */
    private var goodsBean: GoodsBean? = null

    override fun initData() {
        if (arguments != null) {
            sendGoodsData = arguments!!.getSerializable(BUNDLE_SEND_GOODS_DATA) as SendGoodsDataBean
            selectedGoodsImages = arguments!!.getSerializable(BUNDLE_SEND_GOODS_SELECTED_LOCAL_PHOTOS) as ArrayList<ImageBean>
            selectedContentPhotos = arguments!!.getSerializable(BUNDLE_SEND_GOODS_CONTENT_SELECTED_LOCAL_PHOTOS) as ArrayList<ImageBean>
        }
        if (!TextUtils.isEmpty(sendGoodsData.bottom_text)) {
            et_goods_bottom_des.setText(sendGoodsData.bottom_text)
        }

        if (!TextUtils.isEmpty(sendGoodsData.top_text)) {
            et_goods_top_des.setText(sendGoodsData.top_text)
            // Puts the cursor after the restored text.
            et_goods_top_des.setSelection(sendGoodsData.top_text.length)
        }

        // Adds the placeholder here only if network images were added; otherwise setupRecyclerView
        // adds it when the list is still empty, so only one placeholder is ever added at startup.
        loadNetContentImages(true)

        initPhotoSelector()
        setupRecyclerView()
        currentPhotos = selectedContentPhotos
        // Bound after the restored text is set, so edits go into sendGoodsData from here on.
        bindTextWatchers()
    }

    /**
     * 加载网络中的内容图片
     */
    private fun loadNetContentImages(withHolder: Boolean) {
        // Fills only an empty list, so local picks passed in suppress network images. Example: no
        // local photos and two network images gives [net1, net2, placeholder].
        if (selectedContentPhotos.isEmpty() && sendGoodsData.netContentImages != null) {
            for (imagesBean in sendGoodsData.netContentImages) {
                val imageBean = ImageBean()
                imageBean.url = imagesBean.url
                imageBean.imgMimeType = imagesBean.imgMimeType
                imageBean.width = imagesBean.width
                imageBean.height = imagesBean.height
                selectedContentPhotos.add(imageBean)
            }
            if (withHolder) addPlaceHolder()
        }

    }

    override fun setCenterTitle(): String {
        return getString(R.string.edit_goods_detail)
    }

    override fun setLeftClick() {
        finishWithResult()
    }

    override fun setRightTitle(): String {
        return getString(R.string.publish)
    }

    override fun setRightClick() {
        // Sends the live lists as they are, with the content list still holding its trailing
        // placeholder.
        mPresenter.publishGoods(sendGoodsData, selectedGoodsImages, selectedContentPhotos)
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_edit_goods_detail
    }

    override fun initView(rootView: View) {

    }

    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        // On a change, the list is rebuilt in place: cleared, network images re-added if
        // sendGoodsData still has them, then the picks, then one placeholder. Example: two network
        // images and three picks give six entries.
        if (isPhotoListChanged(currentPhotos, photoList)) {
            this.selectedContentPhotos.clear()
            loadNetContentImages(false)

            this.selectedContentPhotos.addAll(photoList)
            addPlaceHolder()
            adapter!!.notifyDataSetChanged()

        }
    }

    /**
     * With no new photos it reports a change only if the old list holds more than the placeholder,
     * and it needs photos to be non-null there. Otherwise it drops a trailing entry with empty
     * imgUrl, compares counts, then compares index by index. Example: old [a, b, placeholder] and
     * new [a, b] give 2 against 2, so only the per-photo checks decide. Any new photo whose toll
     * is null is reported as changed.
     */
    private fun isPhotoListChanged(photos: List<ImageBean>?, newPhotos: List<ImageBean>?): Boolean {
        // 如果图片为null or empty，那么除了占位图一张外，除此之外的图片全部为新的
        if (newPhotos == null || newPhotos.isEmpty()) {
            return photos!!.size > 1
        } else if (photos == null || photos.isEmpty()) {
            // 如果传人图片为null ，但是新图片不为空
            return true
        }
        // 判断新图片的张数和老图片是否相等

        // 去掉占位图
        val newSize = if (TextUtils.isEmpty(photos[photos.size - 1].imgUrl)) photos.size - 1 else photos.size
        if (newSize != newPhotos.size) {
            return true
        }

        // 逐张判断
        val size = newPhotos.size
        for (i in 0 until size) {
            val photo = newPhotos[i]
            val oldPhoto = photos[i]
            if (photo.toll == null) {
                return true
            } else if (photo.toll != oldPhoto.toll) {
                return true
            } else if (oldPhoto != photo) {
                return true
            }
        }

        return false
    }

    override fun getPhotoFailure(errorMsg: String) {
        // Shows the selector's error text as a toast.
        ToastUtils.showToast(context, errorMsg)
    }

    private fun initPhotoSelector() {
        // The fragment implements IPhotoBackListener, so selector results come back through
        // getPhotoSuccess and getPhotoFailure.
        photoSelector = DaggerPhotoSelectorImplComponent
                .builder()
                .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                .build().photoSelectorImpl()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the selector finish a pick or crop it started from this fragment.
        photoSelector?.onActivityResult(requestCode, resultCode, data)
    }

    override fun showToolBarDivider(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent) {
        // 只处理由本页面发起的图片选择回调
        if (photoSelector != null && EditGoodsDetailFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            // The shared static page name is set just before the selector opens from a tile click,
            // so only picks started here are forwarded as a successful result.
            photoSelector?.onActivityResult(1000, Activity.RESULT_OK, data)
        }
    }

    /**
     * 添加占位图
     */
    override fun addPlaceHolder() {
        // An ImageBean with neither imgUrl nor url set; convert draws it as the tip tile, and
        // isPhotoListChanged spots it by its empty imgUrl.
        val placeImage = ImageBean()
        selectedContentPhotos.add(placeImage)
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    /**
     * 返回上一页时的数据回传
     */
    private fun finishWithResult() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable(BUNDLE_SEND_GOODS_DATA, sendGoodsData)
        bundle.putSerializable(BUNDLE_SEND_GOODS_SELECTED_LOCAL_PHOTOS, selectedGoodsImages)
        bundle.putSerializable(BUNDLE_SEND_GOODS_CONTENT_SELECTED_LOCAL_PHOTOS, selectedContentPhotos)
        intent.putExtras(bundle)
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    /**
     * 监听输入框文字变化，同步到商品数据
     */
    private fun bindTextWatchers() {
        // Each change is trimmed of characters up to space and stored; empty text stores null.
        // Example: "  hi " is stored as "hi", and a field of only spaces is stored as "".
        RxTextView.afterTextChangeEvents(et_goods_top_des)
                .subscribe { textViewAfterTextChangeEvent ->
                    if (!TextUtils.isEmpty(textViewAfterTextChangeEvent.editable())) {
                        assert(textViewAfterTextChangeEvent.editable() != null)
                        sendGoodsData.top_text = textViewAfterTextChangeEvent.editable()!!.toString().trim { it <= ' ' }
                    } else {
                        sendGoodsData.top_text = null
                    }
                }
        RxTextView.afterTextChangeEvents(et_goods_bottom_des)
                .subscribe { textViewAfterTextChangeEvent ->
                    if (!TextUtils.isEmpty(textViewAfterTextChangeEvent.editable())) {
                        assert(textViewAfterTextChangeEvent.editable() != null)
                        sendGoodsData.bottom_text = textViewAfterTextChangeEvent.editable()!!.toString().trim { it <= ' ' }
                    } else {
                        sendGoodsData.bottom_text = null
                    }
                }
    }

    /**
     * 初始化图片列表
     */
    private fun setupRecyclerView() {
        val manager = LinearLayoutManager(context)
        rv_goods_pics.setHasFixedSize(false)
        rv_goods_pics.layoutManager = manager
        rv_goods_pics.addItemDecoration(LinearDecoration(0, 0, 0, 0))

        // Guarantees at least the placeholder tile so the user has something to tap.
        if (selectedContentPhotos.isEmpty()) {
            addPlaceHolder()
        }

        // Every tile uses this width, and each height below is scaled to it.
        val imageWidth = DeviceUtils.getScreenWidth(context!!) - resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 2

        adapter = object : CommonAdapter<ImageBean>(context, R.layout.item_goods_content_image, selectedContentPhotos) {
            override fun convert(viewHolder: ViewHolder, item: ImageBean, position: Int) {
                val imageView = viewHolder.getView<FilterImageView>(R.id.iv_image)
                val tvTip = viewHolder.getView<View>(R.id.tv_tip)
                val ivDelete = viewHolder.getView<View>(com.evratix.thinksnsplus.R.id.iv_delete)
                val rl = viewHolder.getView<RelativeLayout>(R.id.rl_coanter)
                val ll = viewHolder.getView<FrameLayout>(R.id.ll_image_cotainer)

                // 设置上下间距
                rl.setPadding(rl.paddingLeft,
                        if (position == 0 && (!TextUtils.isEmpty(item.imgUrl) || !TextUtils.isEmpty(item.url))) resources.getDimensionPixelOffset(R.dimen.spacing_mid) else 0,
                        rl.paddingRight,
                        if (position > 0 && position == selectedContentPhotos.size - 2) resources.getDimensionPixelOffset(R.dimen.spacing_mid) else 0)
                // Only a placeholder past position 0 gets the extra top gap inside its frame.
                ll.setPadding(ll.paddingLeft, if (!TextUtils.isEmpty(item.imgUrl) || !TextUtils.isEmpty(item.url) || position == 0) 0 else resources.getDimensionPixelOffset(R.dimen.spacing_normal), ll.paddingRight, ll.paddingBottom)

                val params = imageView.layoutParams as RelativeLayout.LayoutParams
                params.width = imageWidth

                if (!TextUtils.isEmpty(item.imgUrl)) {
                    tvTip.visibility = View.GONE
                    val options = DrawableProvider.getPicsWHByFile(item.imgUrl)
                    val oWidth = options.outWidth
                    val oHeight = options.outHeight
                    // Size is read from the local file's bounds. If either side is 0 the tile is
                    // half as tall as wide; otherwise the aspect ratio is kept. Example: a
                    // 600x1200 file at width 1000 gives 1200*1000/600 = 2000, multiplying before
                    // the integer division.
                    if (oWidth * oHeight == 0) {
                        params.height = imageWidth / 2
                    } else {
                        params.height = oHeight * imageWidth / oWidth
                    }

                    options.inJustDecodeBounds = false
                    ImageUtils.loadImageDefault(imageView, item.imgUrl)

                    imageView.setIshowGifTag(ImageUtils.imageIsGif(item.imgMimeType))

                } else if (!TextUtils.isEmpty(item.url)) {
                    tvTip.visibility = View.GONE
                    // 根据图片比例重新设置高
                    params.height = item.height.toInt() * imageWidth / item.width.toInt()
                    ImageUtils.loadImageDefault(imageView, item.url)
                    imageView.setIshowGifTag(ImageUtils.imageIsGif(item.imgMimeType))
                } else {
                    // Placeholder: shows the tip over a white tile with a fixed height of 170dp.
                    imageView.setIshowGifTag(false)
                    tvTip.visibility = View.VISIBLE
                    imageView.setImageResource(R.color.white)
                    params.height = ConvertUtils.dp2px(context, 170f)
                }
                // Delete shows only on a first tile that holds an image. It clears the whole list
                // and nulls netContentImages so loadNetContentImages cannot bring them back, then
                // restores the placeholder.
                ivDelete.visibility = if (position == 0 && (!TextUtils.isEmpty(item.url) || !TextUtils.isEmpty(item.imgUrl))) View.VISIBLE else View.INVISIBLE
                ivDelete.setOnClickListener {
                    selectedContentPhotos.clear()
                    if (sendGoodsData.netContentImages != null) {
                        sendGoodsData.netContentImages = null
                    }
                    addPlaceHolder()
                    adapter!!.notifyDataSetChanged()
                }
                // Network tiles and already picked local tiles ignore clicks, so only the
                // placeholder opens the selector. Current local paths are passed as the
                // preselection, up to MAX_PHOTO_COUNT, and any exception is only printed.
                rl.setOnClickListener {
                    try {
                        if (!TextUtils.isEmpty(item.url)) {
                            return@setOnClickListener
                        }
                        DeviceUtils.hideSoftKeyboard(context, it)
                        if (TextUtils.isEmpty(item.imgUrl)) {
                            val files = ArrayList<String>()
                            val size = selectedContentPhotos.size
                            for (i in 0 until size) {
                                val image = selectedContentPhotos[i]
                                if (!TextUtils.isEmpty(image.imgUrl)) {
                                    files.add(image.imgUrl)
                                }
                            }
                            // Must be set before opening the selector so the EventBus callback
                            // accepts the result.
                            PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = EditGoodsDetailFragment::class.java.simpleName
                            photoSelector!!.getPhotoListFromSelector(MAX_PHOTO_COUNT, files)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        rv_goods_pics.adapter = adapter

    }

    /**
     * Acts only on the success prompt once its snackbar times out. It closes the send-goods
     * activity first, then either posts the updated goods for an existing id or opens the new
     * goods' detail page. That needs goodsBean to have been set through updateGoodsBean.
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        // 发布商品成功
        if (mActivity != null && prompt === Prompt.SUCCESS) {

            ActivityHandler.getInstance().removeActivity(SendGoodsActivity::class.java)
            if (sendGoodsData.goodsId != null) {
                // 编辑商品
                EventBus.getDefault().post(goodsBean, "goods_updated")
            } else {
                GoodsDetailActivity.start(mActivity, goodsBean!!)
            }
            mActivity.finish()
        }
    }

    override fun updateGoodsBean(goodsBean: GoodsBean) {
        this.goodsBean = goodsBean
    }

    companion object {
        /**
         * Upper limit passed to the selector on each pick.
         */
        const val MAX_PHOTO_COUNT = 20

        /**
         * These keys are used for both the incoming arguments and the returned result, so the
         * caller reads the data back under the same names.
         */
        const val BUNDLE_SEND_GOODS_DATA = "bundle_send_goods_data"
        const val BUNDLE_SEND_GOODS_SELECTED_LOCAL_PHOTOS = "bundle_send_goods_selected_local_photos"
        const val BUNDLE_SEND_GOODS_CONTENT_SELECTED_LOCAL_PHOTOS = "bundle_send_goods_content_selected_local_photos"

        /**
         * The bundle should carry all three keys above, because initData reads them without
         * checks.
         */
        fun newInstance(bundle: Bundle?): EditGoodsDetailFragment {
            val fragment = EditGoodsDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
