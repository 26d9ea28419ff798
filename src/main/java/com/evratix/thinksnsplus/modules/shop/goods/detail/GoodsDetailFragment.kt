/*
 * Shows a goods detail page for a GoodsBean passed in through the fragment arguments: optional top
 * and bottom text, a vertical list of content images, and a list of adverts read from a local
 * database cache. initView injects the advert DAO. initData then reads the bean, binds the image
 * adapter to imageList and builds the advert list. updateGoods later swaps in a new bean by
 * refilling the same imageList the adapter wraps, so it needs initData to have run first. Adverts
 * are loaded only once, from the cache, and are not refreshed by updateGoods.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.commonconfig.widget.NoPullRecycleView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.AllAdverListBean
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GoodsDetailFragment : TSFragment<IBasePresenter>() {
    /**
     * Created in initData. updateGoods dereferences it with !!, so calling updateGoods before
     * initData throws.
     */
    var imageAdapter: CommonAdapter<DynamicDetailBean.ImagesBean>? = null
    var advertAdapter: CommonAdapter<RealAdvertListBean>? = null

    var mGoodsBean: GoodsBean? = null
    /**
     * The image adapter holds this exact instance, so the contents are replaced in place and the
     * field is never reassigned.
     */
    var imageList: MutableList<DynamicDetailBean.ImagesBean> = ArrayList()

    @Inject
    lateinit var advertListDao: AllAdvertListBeanGreenDaoImpl

    companion object {
        const val goodsBundleKey = "bundle_data_goods"
        /**
         * Stores the bean as a Parcelable under goodsBundleKey, which is the key initData reads it
         * back with.
         */
        fun newInstance(goodsBean: GoodsBean): GoodsDetailFragment {
            var fragment = GoodsDetailFragment()
            var bundle = Bundle()
            bundle.putParcelable(goodsBundleKey, goodsBean)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Returns whatever the DAO holds for the goods detail slot. The result may be null, which
     * initAdvert checks for.
     */
    private fun loadAdvertListBean(): AllAdverListBean? {
        // 1、 先加载数据库缓存
        return advertListDao.getGoodsDetailAdvert()
    }

    /**
     * Returns early when there is no cached bean or its advert list is null. The advert
     * RecyclerView then never gets an adapter and stays empty.
     */
    private fun initAdvert() {
        var b = loadAdvertListBean()
        if (b == null || b.getMRealAdvertListBeen() == null) {
            return
        }
        var layoutManager = LinearLayoutManager(context)
        requireView().findViewById<NoPullRecycleView>(R.id.rv_goods_detial_advert).let {
            it.layoutManager = layoutManager
            it.addItemDecoration(LinearDecoration(0, 0, 0, 0))
        }
        advertAdapter = object : CommonAdapter<RealAdvertListBean>(context, R.layout.item_goods_detail_advert, b.getMRealAdvertListBeen()) {
            override fun convert(holder: ViewHolder, realAdvertListBean: RealAdvertListBean, i: Int) {
                var imageView = holder.getView<ImageView>(R.id.iv_image)
                // 加载 base64 背景图 或者 完整路径处理
                var imageStr = realAdvertListBean.getAdvertFormat().getImage().getBase64Image()
                if (imageStr.isNullOrEmpty()) {
                    Glide.with(context).load(realAdvertListBean.getAdvertFormat().getImage().getImage()).into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            imageView.background = resource
                        }

                        // The cleared and failed callbacks are empty, so the background is left as
                        // it was when a load is cleared or fails.
                        override fun onResourceCleared(placeholder: Drawable?) {}
                        override fun onLoadFailed(errorDrawable: Drawable?) {}
                    })
                } else {
                    Glide.with(context).load(realAdvertListBean.getAdvertFormat().getImage().getBase64Image()).into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            imageView.background = resource
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {}
                        override fun onLoadFailed(errorDrawable: Drawable?) {}
                    })
                }
                // throttleFirst lets only the first click in each one-second window through, so a
                // double tap opens the advert once.
                RxView.clicks(imageView).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                    val image = realAdvertListBean.getAdvertFormat().getImage()
                    var link = image.getLink()
                    // An advert with an empty link is not clickable in effect: the click is
                    // swallowed.
                    if (TextUtils.isEmpty(link)) {
                        return@subscribe
                    }
                    RealAdvertListBean.handleAdervtClick(mActivity, link, realAdvertListBean.getTitle())
                }
            }
        }
        requireView().findViewById<NoPullRecycleView>(R.id.rv_goods_detial_advert).let {
            it.setAdapter(advertAdapter)
        }
    }

    /**
     * After this block mGoodsBean is dereferenced with !!, so missing arguments or a missing bean
     * end in a NullPointerException, not an empty page.
     */
    override fun initData() {
        if (arguments != null) {
            mGoodsBean = arguments!!.getParcelable<GoodsBean>(goodsBundleKey)
            if (mGoodsBean != null) {
                if (mGoodsBean!!.getContent_images() != null) {
                    imageList.addAll(mGoodsBean!!.getContent_images())
                }
            }
        }
        // The text view is made visible only when the text is non-empty. Otherwise it keeps the
        // visibility set in the layout; only updateGoods sets GONE explicitly.
        if(!TextUtils.isEmpty(mGoodsBean!!.getTop_text())){
            requireView().findViewById<TextView>(R.id.tv_goods_top_des).let {
                it.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_goods_top_des).text = mGoodsBean!!.getTop_text()
            }
        }
        if(!TextUtils.isEmpty(mGoodsBean!!.getBottom_text())){
            requireView().findViewById<TextView>(R.id.tv_goods_bottom_des).let {
                it.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_goods_bottom_des).text = mGoodsBean!!.getBottom_text()
            }
        }
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<NoPullRecycleView>(R.id.rv_goods_detial_pic).let {
            it.layoutManager = layoutManager
            it.addItemDecoration(LinearDecoration(0, 0, 0, 0))
        }
        // The screen width is captured once and shared by every bound image row.
        val screenWidth = DeviceUtils.getScreenWidth(context!!)
        imageAdapter = object : CommonAdapter<DynamicDetailBean.ImagesBean>(context, R.layout.item_goods_detail_imags, imageList) {
            override fun convert(holder: ViewHolder, imageBean: DynamicDetailBean.ImagesBean, position: Int) {
                holder.getView<View>(R.id.iv_image).let {
                    val layoutParams = it.layoutParams
                    layoutParams.width = screenWidth
                    // The height keeps the image's aspect ratio using integer math. For example, a
                    // 720×480 image on a 1080-pixel screen gives 480*1080/720 = 720. A width of 0
                    // or less falls back to WRAP_CONTENT and avoids dividing by zero.
                    layoutParams.height = if (imageBean.getWidth() > 0) imageBean.getHeight() * screenWidth / imageBean.getWidth() else ViewGroup.LayoutParams.WRAP_CONTENT
                }
                holder.getView<ImageView>(R.id.iv_image).let {
                    // Every image is cached on disk, and white is shown both while loading and on
                    // error.
                    Glide.with(it.context)
                            .load(imageBean.getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.color.white)
                            .error(R.color.white)
                            .into(it)
                }
            }

        }
        requireView().findViewById<NoPullRecycleView>(R.id.rv_goods_detial_pic).let {
            it.setAdapter(imageAdapter)
        }
        // Adverts are set up last, after the image list has its adapter.
        initAdvert()
    }

    override fun initView(rootView: View) {
        AppApplication.AppComponentHolder.getAppComponent().inject(this)
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_detail
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setLeftImg(): Int {
        return 0
    }

    /**
     * Unlike initData, this hides the top and bottom text when the new value is empty, so stale
     * text from the previous bean is not shown.
     */
    fun updateGoods(goodsBean: GoodsBean) {
        mGoodsBean = goodsBean
        if(!TextUtils.isEmpty(mGoodsBean!!.getTop_text())){
            requireView().findViewById<TextView>(R.id.tv_goods_top_des).let {
                it.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_goods_top_des).text = mGoodsBean!!.getTop_text()
            }
        }else{
            requireView().findViewById<TextView>(R.id.tv_goods_top_des).let {
                it.visibility = View.GONE
            }
        }
        if(!TextUtils.isEmpty(mGoodsBean!!.getBottom_text())){
            requireView().findViewById<TextView>(R.id.tv_goods_bottom_des).let {
                it.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_goods_bottom_des).text = mGoodsBean!!.getBottom_text()
            }
        }else{
            requireView().findViewById<TextView>(R.id.tv_goods_bottom_des).let {
                it.visibility = View.GONE
            }
        }
        // The list is cleared and refilled, then the adapter is told to refresh everything. A null
        // image list leaves the page with no images.
        imageList.clear()
        if (mGoodsBean!!.getContent_images() != null) {
            imageList.addAll(mGoodsBean!!.getContent_images())
        }
        imageAdapter!!.notifyDataSetChanged()
    }

    /**
     * Only delegates to the superclass. No view state is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
