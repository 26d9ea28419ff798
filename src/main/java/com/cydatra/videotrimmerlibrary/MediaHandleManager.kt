/*
 * Shared singleton that opens a video with MediaMetadataRetriever, stores its duration and frame
 * size in a ConfigVo, and extracts thumbnail frames in batches off the main thread. Callers apply
 * setConfig, then setVideoPath (which loads metadata), then updateSize once the strip's pixel size
 * is known, then getFrameThumb, which hands each batch to a GetFrameListener on the main thread.
 * The retriever is released when extraction completes, so another extraction needs a new
 * setVideoPath.
 */
package com.cydatra.videotrimmerlibrary

import android.media.MediaMetadataRetriever
import com.cydatra.videotrimmerlibrary.callback.GetFrameListener
import com.cydatra.videotrimmerlibrary.callback.IConfig
import com.cydatra.videotrimmerlibrary.utils.CommonUtils
import com.cydatra.videotrimmerlibrary.vo.ConfigVo
import com.cydatra.videotrimmerlibrary.vo.ThumbVo
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import kotlin.math.max
import kotlin.math.min

class MediaHandleManager private constructor() {


    private var retriever: MediaMetadataRetriever = MediaMetadataRetriever()
    private var disposable: Disposable? = null
    private var config: ConfigVo = ConfigVo()

    companion object {
        private var instance: MediaHandleManager? = null

        // The outer check skips the lock once an instance exists; the inner one stops two threads
        // that both saw null from building two managers.
        fun getInstance(): MediaHandleManager {
            instance ?: synchronized(MediaHandleManager::class) {
                instance ?: MediaHandleManager().also {
                    instance = it
                }
            }
            return instance!!
        }
    }


    fun setConfig(icg: IConfig): MediaHandleManager {
        this.config.applyConfig(icg)
        return this
    }


    fun setVideoPath(videoPath: String): MediaHandleManager {
        this.config.setVideoPath(videoPath)
        loadVideoInfo()
        return this
    }


    fun getConfig(): ConfigVo {
        return this.config
    }


    /**
     * Only the first call that leaves both thumb sizes positive takes effect. Example: a 1000 x 80
     * strip with 10 thumbs per page gives 100 x 80 thumbs.
     */
    fun updateSize(wh: Array<Int>) {
        if (config.getThumbWidth() > 0 && config.getThumbHeight() > 0) {
            return
        }
        config.setThumbWidth(wh[0] / (config.getThumbCountPerPage()))
        config.setThumbHeight(wh[1])
    }


    /**
     * 根据给定的视频，获取该视频的FrameBitmaps
     */
    fun getFrameThumb(listener: GetFrameListener) {
        // Example: duration 45000 ms, max 30000 ms, 10 per page gives interval 3333 ms and 13
        // frames; with 5 per batch the remainder 3 adds a third batch, so batches 0, 1, 2 load.
        val interval = calculateInterval()
        val thumbCount = config.getDuration() / interval //一共需要获取多少帧
        val flag = thumbCount % config.getFramesPerBatch()
        // Each batch is decoded on the io thread inside flatMap; onLoadFinished fires before the
        // completion handler releases the retriever, and errors are only printed.
        disposable = Flowable.fromIterable(createIndexList(thumbCount, flag != 0L))
            .subscribeOn(Schedulers.io())
            .flatMap { Flowable.just(loadThumbs(it, interval)) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(Action { listener.onLoadFinished() })
            .subscribe(
                { it?.let { data -> listener.onFrameLoaded(data) } },
                { err -> err.printStackTrace() },
                { retriever.release() }
            )
    }


    /**
     * Clears the singleton so the next getInstance starts with a fresh ConfigVo, then releases the
     * retriever and cancels any running extraction.
     */
    fun release2() {
        instance = null
        retriever.release()
        disposable?.dispose()
    }

    //计算抽取帧的时间间隔，单位毫秒
    private fun calculateInterval(): Long {

        var interval = config.getMaxDuration() / (config.getThumbCountPerPage() - 1) 	//根据（总时间/每一页的帧数）来确定取帧的时间间隔
        // Shorter videos spread frames over their whole length: 20000 ms with 10 per page gives
        // 2000 ms.
        if (config.getMaxDuration() > config.getDuration()) {
            interval = config.getDuration() / config.getThumbCountPerPage()
        }
        return interval
    }


    //获取视频宽高
    private fun getVideoSize(): Array<Int> {
        val videoWidth: Int =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
        val videoHeight: Int =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
        val bitmap = retriever.getFrameAtTime(
            Constant.PREVIEW_DURATION_MS + 1L,
            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
        )
        return if (bitmap != null && bitmap.width > 0 && bitmap.height > 0) arrayOf(
            bitmap.width,
            bitmap.height
        ) else { //某些异常情况
            // Fallback from metadata: start portrait, then swap to landscape unless rotation is
            // exactly "90"; 1920x1080 gives 1080x1920 at rotation 90 and 1920x1080 at 0.
            var w = min(videoWidth, videoHeight)
            var h = max(videoWidth, videoHeight)
            if (Constant.ROTATION_90 != retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)) {
                val tempx = w
                w = h
                h = tempx
            }
            arrayOf(w, h)
        }
    }

    //加载视频信息
    private fun loadVideoInfo() {
        // A fresh retriever per path, since getFrameThumb releases the previous one on completion.
        retriever = MediaMetadataRetriever()
        retriever.setDataSource(config.getVideoPath())
        config.setDuration(
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)).toLong()
        )
        val size: Array<Int> = getVideoSize()
        config.setVideoWidth(size[0])
        config.setVideoHeight(size[1])

    }


    //加载获取到的图片
    private fun loadThumbs(page: Int, interval: Long): ArrayList<ThumbVo> {
        val thumbs: ArrayList<ThumbVo> = arrayListOf()

        repeat(config.getFramesPerBatch()) {
            // Example: batch 1, item 2, 5 per batch, 3333 ms interval gives 7 * 3333 * 1000 =
            // 23331000 microseconds.
            val time =
                (page * config.getFramesPerBatch() + it) * interval * 1000 //根据取帧间隔计算取帧时间，单位微秒
            if (time > config.getDuration() * 1000) //如果加载到最大值就停止
                // This only skips the current iteration, so later frames are checked too.
                return@repeat
            try {
                val bit =
                    retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                val bb: ByteArray = CommonUtils.bitmapToBytes(bit)
                thumbs.add(ThumbVo(bb, time, interval))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return thumbs
    }


    /**
     * Yields indexes 0 up to frame count divided by batch size, plus one when there is a
     * remainder.
     */
    private fun createIndexList(l: Long, hasRemainder: Boolean): ArrayList<Int> {
        val i = l / config.getFramesPerBatch()
        val indexes = arrayListOf<Int>()

        val repeatTimes = if (hasRemainder) i.toInt() + 1 else i.toInt()
        repeat(repeatTimes) {
            indexes.add(it)
        }
        return indexes
    }

}
