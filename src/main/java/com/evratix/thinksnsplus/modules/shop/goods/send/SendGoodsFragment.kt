/*
 * sendGoodsData is the form's single state. fillFromGoods seeds it when editing, and the category
 * grid, goNext and the result handler write into it. It is handed whole to the limit,
 * address-limit and detail screens, which may hand back a replacement. Prices are held in cents
 * and shown divided by 100. goNext validates the form, stores the title and prices, and asks the
 * presenter to check the merchant. checkMerchantSuccess then either sends the user to fill in
 * merchant info or opens the detail screen.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoCheckBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean
import com.evratix.thinksnsplus.modules.shop.goods.send.brand_list.GoodsBrandListActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail.EditGoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail.EditGoodsDetailFragment
import com.evratix.thinksnsplus.modules.shop.goods.send.limit.GoodsBuyLimitActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.limit.address.GoodsBuyAddressLimitActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.merchant.MerchantInfoActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import kotlinx.android.synthetic.main.fragment_send_goods.*

/**
 * 发布商品 / 编辑商品：图片、标题、价格、分类、限购与不配送地区，下一步填写详情
 */
class SendGoodsFragment : TSFragment<SendGoodsContract.Presenter>(), SendGoodsContract.View, PhotoSelectorImpl.IPhotoBackListener {

    // This is replaced, not merged, when a limit, address or detail screen returns a bean, so
    // anything holding the old instance goes stale.
    private var sendGoodsData = SendGoodsDataBean()
    // Kept for display only; the bean itself carries brand_id.
    private var brandName: String? = null
    private var selectedPhotos = ArrayList<ImageBean>()
    // Content pictures are set only by the detail screen's result, and they are passed back to
    // that screen on its next open.
    private var selectedContentPhotos = ArrayList<ImageBean>()
    private val categories = ArrayList<GoodsCategoriesBean>()
    private lateinit var categoriesAdapter: ChooseCategoriesAdapter
    // Built in initView. onActivityResult forwards every result to it once it is set.
    private var photoSelector: PhotoSelectorImpl? = null

    override fun getBodyLayoutId(): Int = R.layout.fragment_send_goods

    // A goods id, set only by fillFromGoods, switches the title to editing.
    override fun setCenterTitle(): String = getString(if (sendGoodsData.goodsId == null) R.string.send_goods else R.string.edit_goods)

    override fun initView(rootView: View) {
        // This must run before the fields below are filled, because they read sendGoodsData.
        arguments?.getParcelable<GoodsBean>(SendGoodsActivity.EXTRA_EDIT_GOODS_BEAN_DATA)?.let { fillFromGoods(it) }
        categoriesAdapter = ChooseCategoriesAdapter(mActivity, categories)
        rv_goods_categories.layoutManager = GridLayoutManager(mActivity, 4)
        rv_goods_categories.adapter = categoriesAdapter
        categoriesAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Single choice: only the tapped category is marked.
                categories.forEachIndexed { i, c -> c.isChoosed = i == position }
                sendGoodsData.category_id = categories[position].id.toInt()
                categoriesAdapter.notifyDataSetChanged()
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean = false
        })
        et_goods_title.setText(sendGoodsData.title ?: "")
        // Cents are shown as a decimal: 1990 shows as 19.9.
        if (sendGoodsData.price > 0) et_goods_price.setText((sendGoodsData.price / 100.0).toString())
        // The same applies to the market price. A null or zero value leaves the field empty.
        if (sendGoodsData.market_price ?: 0 > 0) et_goods_market_price.setText((sendGoodsData.market_price / 100.0).toString())
        updateLimitViews()
        tv_goods_buy_limit.setOnClickListener {
            GoodsBuyLimitActivity.start(mActivity, GoodsBuyLimitActivity.REQUEST_CODE_BUY_LIMIT, sendGoodsData)
        }
        tv_goods_address_limit.setOnClickListener {
            GoodsBuyAddressLimitActivity.start(mActivity, REQUEST_CODE_ADDRESS_LIMIT, sendGoodsData)
        }
        tv_goods_brand.setOnClickListener { GoodsBrandListActivity.startForResult(mActivity) }
        bt_next.setOnClickListener { goNext() }
        tv_merchant_info.setOnClickListener { MerchantInfoActivity.start(mActivity) }
        // This fragment is passed in and is the IPhotoBackListener, so picks come back through
        // getPhotoSuccess and getPhotoFailure.
        photoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                .build().photoSelectorImpl()
        tv_goods_photos.setOnClickListener {
            // The selector gets the pictures chosen before and hands back the whole choice.
            PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = SendGoodsFragment::class.java.simpleName
            // Only pictures with a URL are passed as the earlier choice.
            photoSelector!!.getPhotoListFromSelector(MAX_GOODS_PHOTO_COUNT, ArrayList(selectedPhotos.mapNotNull { it.imgUrl }))
        }
        showPhotos()
    }

    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        // The whole list is replaced, not appended to, because the earlier choice was sent in with
        // the request.
        selectedPhotos = ArrayList(photoList)
        showPhotos()
    }

    override fun getPhotoFailure(errorMsg: String) {
    }

    /** The goods pictures picked, in the order the selector gave them. */
    private fun showPhotos() {
        // The container is cleared first so each call shows exactly the current list.
        ll_goods_photos.removeAllViews()
        for (photo in selectedPhotos) {
            val item = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_photo, ll_goods_photos, false) as ImageView
            ImageUtils.loadImageDefault(item, photo.imgUrl)
            ll_goods_photos.addView(item)
        }
    }

    override fun initData() {
        mPresenter.getGoodsCategory()
        mPresenter.checkVipConfig()
    }

    /**
     * 编辑时用已有商品填充表单
     */
    private fun fillFromGoods(goods: GoodsBean) {
        sendGoodsData.goodsId = goods.id
        sendGoodsData.title = goods.title
        sendGoodsData.top_text = goods.top_text
        sendGoodsData.bottom_text = goods.bottom_text
        sendGoodsData.category_id = goods.category_id?.toInt()
        sendGoodsData.brand_id = goods.brand?.id
        brandName = goods.brand?.name
        // Goods without a type count as the member type.
        sendGoodsData.type = goods.type ?: SendGoodsDataBean.GOODS_TYPE_MEMBER
        // Price, market price, score and freight are narrowed to Int cents as held in the bean.
        sendGoodsData.price = goods.price.toInt()
        sendGoodsData.market_price = goods.market_price.toInt()
        sendGoodsData.score = goods.score.toInt()
        sendGoodsData.freight = goods.freight.toInt()
        sendGoodsData.buy_limit_days = goods.buy_limit_days
        sendGoodsData.buy_limit_qty = goods.buy_limit_qty
        sendGoodsData.order_min_qty = goods.order_min_qty
        sendGoodsData.order_max_qty = goods.order_max_qty
        sendGoodsData.buying_read = goods.buying_read
        sendGoodsData.remote_areas = goods.remote_areas
        sendGoodsData.sku = goods.sku
        sendGoodsData.netPhotos = goods.photos
        sendGoodsData.netContentImages = goods.content_images
        // extra is created only when the goods has one, and low and middle may stay null.
        goods.extra?.let {
            sendGoodsData.extra = SendGoodsDataBean.MemberExtra()
            sendGoodsData.extra.low = it.low?.toInt()
            sendGoodsData.extra.middle = it.middle?.toInt()
        }
    }

    private fun updateLimitViews() {
        brandName?.let { tv_goods_brand.text = getString(R.string.goods_brand_format, it) }
        // Missing limits count as 0, which buildLimitText treats as no limit.
        val limit = buildLimitText(mActivity, sendGoodsData.order_min_qty ?: 0, sendGoodsData.buy_limit_days ?: 0, sendGoodsData.buy_limit_qty ?: 0)
        // An empty text means no limit is set, so the button shows the prompt instead.
        tv_goods_buy_limit.text = if (limit.isEmpty()) getString(R.string.set_googs_buy_limit_button_tip) else limit
        // Remote areas are joined with "、" inside the format, and null areas show the default
        // label. An empty list still uses the format, with nothing inside it.
        tv_goods_address_limit.text = sendGoodsData.remote_areas?.joinToString("、")?.let { getString(R.string.goods_remote_areas_format, it) }
                ?: getString(R.string.limit_goods_address)
    }

    /**
     * 表单检查，然后由服务器核对商家信息后进入详情页
     */
    private fun goNext() {
        val title = et_goods_title.text.toString().trim()
        // Non-numeric input becomes null and is rejected along with zero and negative values.
        val price = et_goods_price.text.toString().toDoubleOrNull()
        // The checks stop at the first failure, in this order: title, price, category.
        when {
            title.isEmpty() -> showSnackWarningMessage(getString(R.string.please_input_goods_title))
            price == null || price <= 0 -> showSnackWarningMessage(getString(R.string.please_input_goods_price))
            sendGoodsData.category_id == null -> showSnackWarningMessage(getString(R.string.please_choose_goods_category))
            else -> {
                sendGoodsData.title = title
                // The price is rounded to cents. 19.99 * 100 is 1998.9999… as a double, and
                // rounding gives 1999 where truncation would give 1998.
                sendGoodsData.price = Math.round(price * 100).toInt()
                // The market price falls back to the price when the field is empty or not a
                // number.
                sendGoodsData.market_price = et_goods_market_price.text.toString().toDoubleOrNull()?.let { Math.round(it * 100).toInt() } ?: sendGoodsData.price
                // true: a passing check goes on to the detail page.
                mPresenter.checkMerchantInfo(true)
            }
        }
    }

    override fun checkMerchantSuccess(data: MerchantInfoCheckBean, needGoNextPage: Boolean) {
        // Incomplete merchant info sends the user to fill it in, and that screen's OK result
        // reruns the check from onActivityResult.
        if (!data.status) {
            showSnackWarningMessage(getString(R.string.merchant_info_not_complete))
            MerchantInfoActivity.startForResult(mActivity)
        } else if (needGoNextPage) {
            // The detail screen gets the bean and both picture lists, and it may return all three.
            EditGoodsDetailActivity.start(mActivity, sendGoodsData, selectedPhotos, selectedContentPhotos)
        }
    }

    override fun updateGoodsCategories(multiDataFromCache: List<GoodsCategoriesBean>) {
        categories.clear()
        categories.addAll(multiDataFromCache)
        // The chosen mark is restored from category_id, so an edited goods shows its category once
        // the list arrives.
        categories.forEach { it.isChoosed = sendGoodsData.category_id != null && it.id.toInt() == sendGoodsData.category_id }
        categoriesAdapter.notifyDataSetChanged()
    }

    override fun getVipConfigSuccess(data: VipConfigBean) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the selector first, whatever the request code.
        photoSelector?.onActivityResult(requestCode, resultCode, data)
        // The contact info saved: the check runs again and goes on to the details.
        if (requestCode == MerchantInfoActivity.REQUEST_CODE_MERCHANT_INFO && resultCode == Activity.RESULT_OK) {
            mPresenter.checkMerchantInfo(true)
            // The return is needed because the merchant result carries nothing for the form.
            return
        }
        // Cancelled results and results without extras change nothing, and updateLimitViews is
        // skipped too.
        if (resultCode != Activity.RESULT_OK || data?.extras == null) return
        val extras = data.extras!!
        when (requestCode) {
            GoodsBuyLimitActivity.REQUEST_CODE_BUY_LIMIT ->
                extras.getParcelable<SendGoodsDataBean>(GoodsBuyLimitActivity.KEY_GOODS_BEAN_DATA)?.let { sendGoodsData = it }
            GoodsBrandListActivity.REQUEST_CODE_BRAND ->
                extras.getParcelable<BrandBean>(GoodsBrandListActivity.BUNDLE_GOODS_BRAND)?.let {
                    sendGoodsData.brand_id = it.id
                    brandName = it.name
                }
            REQUEST_CODE_ADDRESS_LIMIT ->
                extras.getParcelable<SendGoodsDataBean>(GoodsBuyAddressLimitActivity.BUNDLE_GOODS_BEAN_DATA)?.let { sendGoodsData = it }
            // Each of the three parts is replaced only when it is present and of the right type.
            EditGoodsDetailActivity.REQUEST_CODE_EDIT_GOODS_DETAIL -> {
                (extras.getSerializable(EditGoodsDetailFragment.BUNDLE_SEND_GOODS_DATA) as? SendGoodsDataBean)?.let { sendGoodsData = it }
                (extras.getSerializable(EditGoodsDetailFragment.BUNDLE_SEND_GOODS_SELECTED_LOCAL_PHOTOS) as? ArrayList<ImageBean>)?.let { selectedPhotos = it }
                (extras.getSerializable(EditGoodsDetailFragment.BUNDLE_SEND_GOODS_CONTENT_SELECTED_LOCAL_PHOTOS) as? ArrayList<ImageBean>)?.let { selectedContentPhotos = it }
            }
        }
        // The brand, limit and area labels are refreshed after any accepted result. The title and
        // price fields are not refilled.
        updateLimitViews()
    }

    override fun onBackPressed() {
        // Back closes the activity outright, and unsaved input is dropped.
        mActivity.finish()
    }

    companion object {
        /**
         * The request code for the address-limit screen. It must differ from the other codes
         * handled in onActivityResult.
         */
        const val REQUEST_CODE_ADDRESS_LIMIT = 1011
        /**
         * The upper bound on goods pictures passed to the selector.
         */
        const val MAX_GOODS_PHOTO_COUNT = 9

        fun newInstance(bundle: Bundle?): SendGoodsFragment = SendGoodsFragment().apply { arguments = bundle }

        /**
         * 限购说明，如“2件起购，每人7天限购5件”；没有限制时为空
         */
        @JvmStatic
        @JvmOverloads
        fun buildLimitText(context: Context, min: Int, days: Int, qty: Int, suffix: String = ""): String {
            val parts = ArrayList<String>()
            // A minimum of 0 or 1 adds no text.
            if (min > 1) parts.add(context.getString(R.string.goods_limit_min_format, min))
            // Days and quantity together give a per-period limit, and quantity alone gives a total
            // limit. Days alone add nothing. For example, min 2, days 7 and qty 5 give both texts
            // joined by "，".
            if (days > 0 && qty > 0) parts.add(context.getString(R.string.goods_limit_days_format, days, qty))
            else if (qty > 0) parts.add(context.getString(R.string.goods_limit_total_format, qty))
            // The suffix is added only when some limit exists, so no limit always yields an empty
            // string.
            return if (parts.isEmpty()) "" else parts.joinToString("，") + suffix
        }
    }
}
