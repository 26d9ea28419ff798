/*
 * Publishes a new goods listing, or updates an existing one, from the edit screen. It merges media
 * already on the server (netPhotos, netContentImages) with files newly picked on the device.
 * publishGoods works on a clone of the submitted bean and on copies of both image lists. It then
 * takes one of two Rx chains: one uploads local files and maps the returned nodes into photos and
 * content_images, the other only reuses server media. Both end in createGoods when goodsId is null
 * and updateGoods otherwise, report to the view on the main thread, and register with
 * addSubscription.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import android.app.Application
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UploadTaskResult
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

@FragmentScoped
class EditGoodsDetailPresenter @Inject constructor(rootView: EditGoodsDetailContract.View) : AppBasePresenter<EditGoodsDetailContract.View>(
        rootView), EditGoodsDetailContract.Presenter {
    /**
     * Injected after construction; as lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var mShopRepository: ShopRepository
    @Inject
    lateinit var mUpLoadRepository: UpLoadRepository

    override fun publishGoods(sendGoodsDataBean: SendGoodsDataBean, goodsImages: ArrayList<ImageBean>, contentPhotos: ArrayList<ImageBean>) {
        // Every later field change, including nulling netPhotos and netContentImages, goes to this
        // returned value rather than the sendGoodsDataBean reference.
        val sendGoodsData = ConvertUtils.clone(sendGoodsDataBean)
        // Fresh lists, so trimming the placeholder and appending content photos below leave the
        // caller's goodsImages and contentPhotos unchanged.
        val goodsImagesTemp = ArrayList<ImageBean>()
        goodsImagesTemp.addAll(goodsImages)
        val contentImagesTemp = ArrayList<ImageBean>()
        contentImagesTemp.addAll(contentPhotos)
        // 去掉末尾没有图片地址的 bean
        if (goodsImagesTemp.isNotEmpty() && TextUtils.isEmpty(goodsImagesTemp[goodsImagesTemp.size - 1].imgUrl)) {
            // Only the last element is checked, so at most one entry is dropped, e.g. [a.jpg, ""]
            // becomes [a.jpg].
            goodsImagesTemp.removeAt(goodsImagesTemp.size - 1)
        }
        if (contentImagesTemp.isNotEmpty() && TextUtils.isEmpty(contentImagesTemp[contentImagesTemp.size - 1].imgUrl)) {
            contentImagesTemp.removeAt(contentImagesTemp.size - 1)
        }
        mRootView.showSnackLoadingMessage("发布中...")
        // Content photos go after the goods images, so goods media come first in the combined
        // list; the upload mapping splits the results at oldCount based on this order.
        goodsImagesTemp.addAll(contentImagesTemp)
        // saveVideoCover grabs a frame from the first video whose cover is null and writes it to a
        // file; a non-null path means such a video exists.
        if (saveVideoCover(goodsImagesTemp) != null) {
            for (i in goodsImagesTemp.indices) {
                if (goodsImagesTemp[i].isVideo) {
                    if (goodsImagesTemp[i].cover == null) {
                        goodsImagesTemp[i].cover = saveVideoCover(goodsImagesTemp)
                    }
                }
            }
        }

        // False when every entry is empty or starts with "http", in which case the else branch
        // publishes without uploading.
        if (hasImagesToUpload(goodsImagesTemp)) {// 有需要上传的文件
            Observable.just(goodsImagesTemp)
                    .map {
                        // Tasks follow list order: for a video its file then its cover, for a
                        // picture its path. Paths matching a URL already in netPhotos or
                        // netContentImages are skipped. A result's index in the zipped list
                        // therefore depends on this order.
                        val tasks = ArrayList<Observable<UploadTaskResult>>()
                        for (index in goodsImagesTemp.indices) {
                            val imageBean = goodsImagesTemp[index]
                            if (imageBean.isVideo) {// 视频
                                val url = imageBean.imgUrl
                                if (url != null && !isVideoUploaded(url, sendGoodsData)) {//绝对的本地路径
                                    tasks.add(mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, url, "public", null))
                                }
                                val cover = imageBean.cover
                                if (cover != null && !isImageUploaded(cover, sendGoodsData)) {//绝对的本地路径
                                    tasks.add(mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, cover, "public", null))
                                }
                            } else {
                                val imgUrl = imageBean.imgUrl
                                if (imgUrl != null && !isAlreadyUploaded(imgUrl, sendGoodsData)) {//之前未上传成功
                                    tasks.add(mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, imgUrl, "public", null))
                                }
                            }
                        }
                        tasks
                    }
                    .flatMap { f ->
                        Observable.zip(f) { args ->
                            val result = ArrayList<UploadTaskResult>()
                            args.indices.mapTo(result) { args[it] as UploadTaskResult }
                            result
                        }
                    }
                    .flatMap {
                        val images = ArrayList<String>()
                        val photos = ArrayList<SendGoodsDataBean.SendMediaBean>()
                        var count = 0
                        var index = 0
                        // With no video in netPhotos, results 0 and 1 are taken as the new video
                        // and its cover, and index becomes 2. For an existing video with no image,
                        // result 0 becomes its cover and index becomes 1. Otherwise index stays 0.
                        if (hasVideo(goodsImagesTemp)) {// 是否包含视频
                            var tempVideo: SendGoodsDataBean.SendMediaBean? = findVideoMediaInstance(sendGoodsData)
                            if (tempVideo == null) {// 之前没有视频
                                tempVideo = SendGoodsDataBean.SendMediaBean()
                                tempVideo.video = it[0].node
                                tempVideo.image = it[1].node
                                index = 2
                            } else {//修改视频
                                if (tempVideo.image.isNullOrEmpty()) {// 视频没有封面
                                    tempVideo.image = it[0].node
                                    index = 1
                                }
                            }
                            photos.add(tempVideo)
                        }
                        if ((sendGoodsData.netPhotos?.isNotEmpty() == true)) {
                            // Server photos that are not videos are kept first, and count tallies
                            // them because they produced no upload result.
                            sendGoodsData.netPhotos?.filter { it.video == null }?.forEach {
                                photos.add(SendGoodsDataBean.SendMediaBean(it.image.node))
                                count++;
                            }
                        }
                        if ((sendGoodsData.netContentImages?.isNotEmpty() == true)) {
                            sendGoodsData.netContentImages?.forEach { images.add(it.node.toString()) }
                        }
                        // oldCount is the result position where goods photos end and content
                        // images begin. Example with no video: 3 local goods photos, 2 content
                        // photos, count 0 gives 5 - 2 - 0 = 3, so results 0..2 go to photos and
                        // 3..4 to images.
                        val oldCount = if (hasVideoWithoutCover(goodsImagesTemp)) goodsImagesTemp.size + 1 - contentImagesTemp.size - count else goodsImagesTemp.size - contentImagesTemp.size - count
                        for (i in index until it.size) {// 跳过已用作视频和封面的上传结果
                            if (i >= oldCount) {
                                images.add(it[i].node)
                            } else {
                                photos.add(SendGoodsDataBean.SendMediaBean(it[i].node))
                            }
                        }
                        if (images.isNotEmpty()) {
                            sendGoodsData.content_images = images
                        }
                        if (photos.isNotEmpty()) {
                            sendGoodsData.photos = photos
                        }
                        // Here an empty list becomes null, unlike the edit path of the no-upload
                        // branch, which sends empty lists.
                        if (sendGoodsData.photos?.isEmpty() == true) {
                            sendGoodsData.photos = null
                        }
                        if (sendGoodsData.content_images?.isEmpty() == true) {
                            sendGoodsData.content_images = null
                        }
                        // Their contents were already copied into photos and content_images, so
                        // only those fields carry media to the repository.
                        sendGoodsData.netPhotos = null
                        sendGoodsData.netContentImages = null
                        // A null goodsId marks a new listing; the same check later picks the
                        // success message.
                        if (sendGoodsData.goodsId == null) {
                            mShopRepository.createGoods(sendGoodsData)
                        } else {
                            mShopRepository.updateGoods(sendGoodsData)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseSubscribeForV2<GoodsBean>() {
                        override fun onSuccess(data: GoodsBean) {
                            // If the response has no user, the current login's user is set before
                            // the view receives the bean.
                            data.run { if (user == null) user = AppApplication.getmCurrentLoginAuth().user }
                            mRootView.updateGoodsBean(data)
                            // Local video files are removed only after a successful publish; on
                            // failure or exception they stay on disk.
                            deleteLocalVideos(goodsImagesTemp)
                            mRootView.showSnackSuccessMessage(mContext.getString(if (sendGoodsData.goodsId != null) R.string.edit_success else R.string.publish_success))
                        }

                        override fun onFailure(message: String, code: Int) {
                            super.onFailure(message, code)
                            mRootView.showSnackErrorMessage(message)
                        }

                        override fun onException(throwable: Throwable) {
                            super.onException(throwable)
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.publish_goods_fail))
                        }

                    })
                    .run { addSubscription(this) }
        } else {
            // The empty list only starts the chain; photos and images are rebuilt solely from the
            // server lists.
            Observable.just(ArrayList<ImageBean>())
                    .flatMap {
                        val images = ArrayList<String>()
                        val photos = ArrayList<SendGoodsDataBean.SendMediaBean>()

                        if ((sendGoodsData.netPhotos?.isNotEmpty() == true)) {
                            sendGoodsData.netPhotos?.forEach {
                                if (it.video != null) {
                                    // Server video entries keep their video node and, when
                                    // present, their cover image node.
                                    photos.add(SendGoodsDataBean.SendMediaBean().apply { video = it.video.node;if (it.image != null) image = it.image.node })
                                } else {
                                    photos.add(SendGoodsDataBean.SendMediaBean(it.image.node))
                                }
                            }
                        }
                        if ((sendGoodsData.netContentImages?.isNotEmpty() == true)) {
                            sendGoodsData.netContentImages?.forEach { images.add(it.node.toString()) }
                        }
                        if (images.isNotEmpty()) {
                            sendGoodsData.content_images = images
                        }
                        if (photos.isNotEmpty()) {
                            sendGoodsData.photos = photos
                        }
                        if (sendGoodsData.goodsId == null) {// 新增
                            if (sendGoodsData.photos?.isEmpty() == true) {
                                sendGoodsData.photos = null
                            }
                            if (sendGoodsData.content_images?.isEmpty() == true) {
                                sendGoodsData.content_images = null
                            }
                            sendGoodsData.netPhotos = null
                            sendGoodsData.netContentImages = null
                            mShopRepository.createGoods(sendGoodsData)
                        } else {// 编辑
                            // When editing, missing lists are sent as empty lists instead of null,
                            // the opposite of the create path above.
                            if (sendGoodsData.content_images == null) {
                                sendGoodsData.content_images = ArrayList()
                            }
                            if (sendGoodsData.photos == null) {
                                sendGoodsData.photos = ArrayList()
                            }
                            sendGoodsData.netPhotos = null
                            sendGoodsData.netContentImages = null
                            mShopRepository.updateGoods(sendGoodsData)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseSubscribeForV2<GoodsBean>() {
                        override fun onSuccess(data: GoodsBean) {
                            // Falls back first to the cached user for the current id, then to the
                            // login auth user.
                            data.run { if (user == null) user = userInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserId()) ?: AppApplication.getmCurrentLoginAuth().user }
                            mRootView.updateGoodsBean(data)
                            deleteLocalVideos(goodsImagesTemp)
                            mRootView.showSnackSuccessMessage(mContext.getString(if (sendGoodsData.goodsId != null) R.string.edit_success else R.string.publish_success))
                        }

                        override fun onFailure(message: String, code: Int) {
                            super.onFailure(message, code)
                            mRootView.showSnackErrorMessage(message)
                        }

                        override fun onException(throwable: Throwable) {
                            super.onException(throwable)
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.publish_goods_fail))
                        }

                    })
                    .run { addSubscription(this) }

        }
    }


    /**
     * A picture needs upload when imgUrl is non-empty and does not start with "http". A video also
     * needs upload when its cover is non-empty and not "http"-prefixed, e.g. a cover of
     * /sdcard/c.jpg.
     */
    private fun hasImagesToUpload(goodsImagesTemp: ArrayList<ImageBean>): Boolean {
        return goodsImagesTemp.any {
            if (it.isVideo) {
                (!TextUtils.isEmpty(it.imgUrl) && !it.imgUrl.startsWith("http")) || !(it.cover.isNullOrEmpty() || it.cover.startsWith("http"))
            } else {
                !TextUtils.isEmpty(it.imgUrl) && !it.imgUrl.startsWith("http")
            }
        }
    }


    private fun hasVideo(imags: java.util.ArrayList<ImageBean>): Boolean {
        return imags.any { it.isVideo }
    }

    /**
     * Deletes only video paths that are non-empty and not "http"-prefixed; an exception is logged
     * with TAG and the loop goes on.
     */
    private fun deleteLocalVideos(images: ArrayList<ImageBean>) {
        if (hasVideo(images)) {
            for (imageBean in images) {
                if (imageBean.isVideo && imageBean.imgUrl != null && imageBean.imgUrl.isNotEmpty() && !imageBean.imgUrl.startsWith("http")) {
                    try {
                        FileUtils.deleteFile(imageBean.imgUrl)
                    } catch (e: Exception) {
                        LogUtils.e(TAG, "Del Video Path:" + e.message)
                    }
                }
            }
        }
    }

    private fun hasVideoWithoutCover(imags: java.util.ArrayList<ImageBean>): Boolean {
        return imags.any {
            it.isVideo && !it.cover.isNullOrEmpty()
        }
    }

    /**
     * Stops at the first video with a null cover; the file name is the current time in
     * milliseconds followed by "video_cover.jpg".
     */
    private fun saveVideoCover(imags: java.util.ArrayList<ImageBean>): String? {
        for (i in imags.indices) {
            if (imags[i].isVideo && imags[i].cover == null) {
                return FileUtils.saveBitmapToFile(mContext, getVideoFrame(imags[i].imgUrl), System.currentTimeMillis().toString() + "video_cover.jpg")
            }
        }
        return null
    }

    /**
     * Builds a new SendMediaBean from the first netPhotos entry that has a video, copying its
     * cover node if present; returns null when there is none.
     */
    private fun findVideoMediaInstance(sendGoodsData: SendGoodsDataBean): SendGoodsDataBean.SendMediaBean? {
        if ((sendGoodsData.netPhotos?.isNotEmpty() == true)) {
            for (i in 0 until sendGoodsData.netPhotos.size) {
                if (sendGoodsData.netPhotos[i].video != null) {
                    val tempVideo = SendGoodsDataBean.SendMediaBean()
                    tempVideo.video = sendGoodsData.netPhotos[i].video.node
                    if (sendGoodsData.netPhotos[i].image != null) {
                        tempVideo.image = sendGoodsData.netPhotos[i].image.node
                    }
                    return tempVideo
                }
            }
        }
        return null
    }

    /**
     * 要判断是否上传过
     */
    private fun isAlreadyUploaded(s: String, sendGoodsData: SendGoodsDataBean): Boolean {
        // Exact string match against the image URLs in netPhotos and then against every
        // netContentImages URL.
        if (sendGoodsData.netPhotos != null) {
            for (mediaBean in sendGoodsData.netPhotos) {
                if (mediaBean.image != null) {
                    if (s == mediaBean.image.url) {
                        return true
                    }
                }
            }
        }
        if (sendGoodsData.netContentImages != null) {
            for (netContentImage in sendGoodsData.netContentImages) {
                if (s == netContentImage.url) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * Matches only the video URLs in netPhotos, so a cover path is never found here.
     */
    private fun isVideoUploaded(s: String, sendGoodsData: SendGoodsDataBean): Boolean {
        if (sendGoodsData.netPhotos != null) {
            for (mediaBean in sendGoodsData.netPhotos) {
                if (mediaBean.video != null) {
                    if (s == mediaBean.video.url) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Checks only netPhotos image URLs; unlike isAlreadyUploaded it ignores netContentImages.
     */
    private fun isImageUploaded(s: String, sendGoodsData: SendGoodsDataBean): Boolean {
        if (sendGoodsData.netPhotos != null) {
            for (mediaBean in sendGoodsData.netPhotos) {
                if (mediaBean.image != null) {
                    if (s == mediaBean.image.url) {
                        return true
                    }
                }
            }
        }
        return false
    }


    companion object {
        private val TAG = EditGoodsDetailPresenter::class.java.simpleName
    }

    /**
     * setDataSource throws if the path cannot be opened; frameAtTime is read with the retriever's
     * default time and options.
     */
    fun getVideoFrame(path: String): Bitmap {
        val media = MediaMetadataRetriever()
        // path 为具体视频文件路径
        media.setDataSource(path)
        return media.frameAtTime
    }
}
