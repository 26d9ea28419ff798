/*
 * Plays a product's video with its cover picture inside the goods detail banner, and pauses or
 * resumes it as the page is hidden or shown. initData takes the GoodsBean from the arguments and
 * passes the first photo entry that has a video to loadVideo. If there is no such entry, the
 * player is never set up. onPause and setUserVisibleHint both record in wasPlaying whether the
 * player was preparing or playing before they pause it. onResume, or the page becoming visible
 * again, restarts playback only when that flag is set; pause and start are static calls on
 * JZMediaManager, not calls on this fragment's player view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView

import cn.jzvd.JZMediaManager
import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean

import kotlinx.android.synthetic.main.fragment_goods_video.*

class GoodsBannerVideoFragment : TSFragment<IBasePresenter>(){

    private var goodsBean: GoodsBean?=null
    // True when playback was preparing or playing at the last pause. It is read when the fragment
    // resumes and when the page becomes visible.
    private var wasPlaying = false

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_video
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

    override fun initData() {
        arguments?.let {
            goodsBean = it.getParcelable(BUNDLE_DATA_KEY)
            val videoMedia = goodsBean?.photos?.firstOrNull { it.video != null }
            if(videoMedia!=null){
                loadVideo(videoMedia)
            }
        }
    }

    /**
     * 加载商品视频及其封面
     */
    private fun loadVideo(mediaBean: GoodsBean.MediaBean) {
        val imagesBean = mediaBean.video
        val image = mediaBean.image
        // The loading picture stays as the thumbnail when the entry has no image or the cover
        // fails to load, because onLoadFailed does nothing.
        videoplayer.thumbImageView.setImageResource(R.mipmap.img_bg_video_loading)
        if (image != null) Glide.with(videoplayer.thumbImageView.context).let {
            it.load(image.url)
                    .signature(ObjectKey(image.url))
                    .into(object : CustomViewTarget<ImageView, Drawable>(videoplayer.thumbImageView){
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            videoplayer.thumbImageView.setImageDrawable(resource)
                        }
                    })
        }
        videoplayer.setUp(imagesBean.url, "", 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        if (videoplayer != null && wasPlaying) {
            JZMediaManager.start()
        }
        super.onResume()
    }

    override fun onPause() {
        // 暂停前记录播放器状态，恢复时据此继续播放
        if (videoplayer != null) {
            // Any other state, such as paused or idle, clears the flag. The media manager is
            // paused in both branches.
            if (videoplayer.currentState == Jzvd.CURRENT_STATE_PREPARING || videoplayer.currentState == Jzvd.CURRENT_STATE_PLAYING) {
                wasPlaying = true
                JZMediaManager.pause()
            } else {
                wasPlaying = false
                JZMediaManager.pause()
            }
        }
        super.onPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A pager can call setUserVisibleHint before the view exists, when the synthetic
        // videoplayer reference is null. In that case nothing is recorded.
        if (videoplayer != null) {
            if (!isVisibleToUser) {
                // Same recording as in onPause, so a video that was playing when the user swiped
                // away carries on when its page is shown again.
                if (videoplayer.currentState == Jzvd.CURRENT_STATE_PREPARING || videoplayer.currentState == Jzvd.CURRENT_STATE_PLAYING) {
                    wasPlaying = true
                    JZMediaManager.pause()
                } else {
                    wasPlaying = false
                    JZMediaManager.pause()

                }
            } else {
                // Showing the page restarts only playback that was running when the page was
                // hidden. A video the user had stopped stays stopped.
                if (wasPlaying) {
                    JZMediaManager.start()
                }
            }
        }
    }

    companion object {
        /**
         * Same key string as the image fragment uses. newInstance writes the bean under this key,
         * and initData reads it back.
         */
        const val BUNDLE_DATA_KEY = "bundle_data_goods"
        fun newInstance(goodsBean: GoodsBean): GoodsBannerVideoFragment {
            val fragment = GoodsBannerVideoFragment()
            val bundle = Bundle().apply {
                putParcelable(BUNDLE_DATA_KEY, goodsBean)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
