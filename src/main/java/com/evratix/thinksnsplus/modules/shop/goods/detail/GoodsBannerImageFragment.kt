/*
 * Shows a product's pictures in a non-looping banner that the user swipes by hand, and opens the
 * full gallery when a picture is tapped. newInstance puts the GoodsBean into the arguments, and
 * initData reads it back. initData then sets up the banner empty through initBanner and fills it
 * with every photo entry that has an image and no video. A tap passes the banner position to
 * openGallery, which rebuilds an ImageBean list with the same filter so that the position points
 * at the same picture.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail

import android.os.Bundle
import android.view.View

import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.modules.gallery.GalleryActivity
import com.evratix.thinksnsplus.utils.BannerImageLoaderUtil

import kotlinx.android.synthetic.main.fragment_goods_banner.*

class GoodsBannerImageFragment : TSFragment<IBasePresenter>(){

    private var goodsBean: GoodsBean?=null
    // Media entries of the product. The list stays empty unless the arguments carry a bean whose
    // photos are non-null.
    private var mediaBeans: List<GoodsBean.MediaBean> = mutableListOf()//商品图片和视频

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_banner
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun setLeftImg(): Int {
        return 0
    }

    override fun initView(rootView: View) {
    }

    override fun initData(){
        arguments?.let {
            goodsBean = it.getParcelable(BUNDLE_DATA_KEY)
            // Keeps the empty list when the bean or its photos are null.
            if(goodsBean!=null&&goodsBean!!.photos!=null){
                mediaBeans = goodsBean!!.photos
            }
            initBanner()
            // The two lists are built side by side, so titles[i] belongs to imgs[i], and every
            // title is the product title. Example: photos [video, imageA, imageB] give imgs
            // [A.url, B.url] and two copies of the title.
            val imgs = mutableListOf<String>()
            val titles = mutableListOf<String>()
            for (item in mediaBeans){
                if(item.image!=null&&item.video==null){
                    imgs.add(item.image.url)
                    titles.add(goodsBean!!.title)
                }
            }
            // Replaces the empty images and titles given to the banner in initBanner with the real
            // pictures.
            item_banner.update(imgs,titles)
        }
    }

    // Video entries and entries without an image are skipped, exactly as in initData, so banner
    // indices match this list. In the example above, position 0 opens imageA.
    private fun openGallery(position:Int){
        val imageBeans = mutableListOf<ImageBean>()
        for (item in goodsBean!!.photos){
            if (item.video == null&&item.image!=null){
                imageBeans.add(ImageBean().apply {
                    imgUrl = item.image.imgUrl
                    // Every bean gets the tapped position, not its own index in the list.
                    dynamicPosition = position
                    width = item.image.width
                    height = item.image.height
                    imgMimeType = item.image.imgMimeType
                    url = item.image.url
                    vendor = item.image.vendor
                })
            }
        }
        GalleryActivity.startToGallery(mActivity, position, imageBeans, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun initBanner(){
        item_banner.apply {
            // Autoplay and looping are turned off below, so this 4000 ms delay never moves the
            // pages by itself.
            setDelayTime(4000)
            setImageLoader(BannerImageLoaderUtil())
            setImages(mutableListOf())
            isNeedLoop(false)
            isDownStopAutoPlay(false)
            isNeedDownStopUpAutoPlay(false)
            isAutoPlay(false)
            setBannerTitles(mutableListOf())
            setIndicatorGravity(6)
            setBannerStyle(6)
            setTitleTextSize(resources.getDimensionPixelSize(R.dimen.size_content))
            // The banner starts with empty images and titles, and initData fills it afterwards
            // through update.
            start()
            this.setOnBannerListener { position -> openGallery(position) }
        }
    }

    companion object {
        const val BUNDLE_DATA_KEY = "bundle_data_goods"
        fun newInstance(goodsBean: GoodsBean): GoodsBannerImageFragment {
            val fragment = GoodsBannerImageFragment()
            val bundle = Bundle().apply {
                putParcelable(BUNDLE_DATA_KEY, goodsBean)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
