package com.evratix.thinksnsplus.modules.editor

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.util.SparseArray
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.net.listener.ProgressRequestBody
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DrawableProvider
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UploadTaskResult
import com.evratix.thinksnsplus.data.beans.eidtor.EditorAudioBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorImageBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorMediaRecordBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorResultDataBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorVideoBean
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository
import com.evratix.thinksnsplus.service.backgroundtask.ImageCompress
import com.fenrerix.luban.OnRenameListener
import com.fenrerix.shortvideo.media.VideoInfo
import com.fenrerix.shortvideo.utils.videocompress.VideoCompress
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers

/**
 * 富文本编辑器presenter
 */
@FragmentScoped
class TSEditorPresenter @Inject constructor(rootView: TSEditorContract.View) : AppBasePresenter<TSEditorContract.View>(rootView), TSEditorContract.Presenter {
    /**
     * Field-injected after construction, so it must be set before any handle or reUpload call.
     * Every upload here goes through its doUpLoadImageTaskWithCompress, for images, video posters,
     * videos and audio alike.
     */
    @Inject
    lateinit var mUpLoadRepository: UpLoadRepository// 文件上传仓库

    /**
     * 图片和视频id计数器
     */
    private var mediaIdCounter = 0

    /**
     * 存储正在上传的图片或视频 :key , id, value 本地的指示图或视频文件地址
     */
    private var uploadingPaths = SparseArray<String>()

    /**
     * 上传失败后地址表key , id; value
     * 本地地址，如果是视频就是本地的视频地址+分隔符+视频封面地址
     */
    private var failedPaths = SparseArray<String>()

    /**
     * 存储，插入的图片，视频的对象 ， key，id； value 对应对象
     */
    private var mMediaRecordMapData = SparseArray<EditorMediaRecordBean>()

    /**
     * uri 前缀 ，如果地址 使用的是本地文件，与服务器进行交互时 使用该固定 uri 前缀
     */
    private val FILE_PREFIX = "file://"
    /**
     * 视频封面地址和位置地址 拼接分隔符
     * 用于 拼接数据的 截取
     */
    private val SEPARATOR = "|TS|"


    /**
     * 获得图片保存的文件目录
     * @return
     */
    private fun getImageSavePath(): String {
        // The directory is external storage plus "/Cydatra/Image/". It is created on demand each
        // time it is asked for, and the result of mkdirs is not checked.
        val savePicPath = Environment.getExternalStorageDirectory().toString() + "/Cydatra/Image/"
        val fileDir = File(savePicPath)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        return savePicPath
    }

    /**
     * 多媒体插入的编辑
     * 每插入一个图片和视频，都会将实例存入 [.mMediaRecordMapData] ，
     * key==value.id.  传图的id由此获得
     */
    private fun createMediaRecord() {
        // Ids start at 1 and only grow. Callers read mediaIdCounter right after this call to learn
        // the new id, so the increment must happen before they read it.
        val id = ++mediaIdCounter
        val mediaRecord = EditorMediaRecordBean()
        mediaRecord.id = id
        // A new record starts with a count of one, meaning the item is present once in the
        // document; reinsert and remove move this count up and down.
        mediaRecord.num = 1
        mMediaRecordMapData.put(mediaRecord.id, mediaRecord)
    }

    /**
     * Runs compression and metadata reads on an io thread, then delivers the preview list to the
     * view on the main thread. Any exception from compression is rethrown as
     * IllegalArgumentException and reaches the error handler at the end, which only prints it, so
     * no preview is sent in that case.
     */
    override fun handleImageData(photoList: List<ImageBean>) {
        addSubscription(Observable.just<List<ImageBean>>(photoList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { list ->
                    try {
                        ImageCompress.with(mContext)
                                .load(list)
                                .setThreshold(300)
                                .setTargetDir(getImageSavePath())
                                .setFilter(object : ImageCompress.Filter() {
                                    // Returns false for any path ending in .gif in any letter
                                    // case; for example "a.GIF" lowercases to "a.gif" and is
                                    // rejected.
                                    override fun apply(path: String): Boolean {
                                        return !path.toLowerCase().endsWith(".gif")
                                    }

                                    override fun apply(imageBean: ImageBean): Boolean {
                                        // Returns true only for images whose toll is null.
                                        return imageBean.toll == null
                                    }
                                })
                                .setRenameListener(object : OnRenameListener {
                                    // The new file name is the MD5 of the path string, written in
                                    // radix 32. Equal paths therefore always map to the same name.
                                    override fun rename(filePath: String): String {
                                        var fileMD5 = ""
                                        try {
                                            val digest = MessageDigest.getInstance("MD5")
                                            digest.update(filePath.toByteArray())
                                            fileMD5 = BigInteger(1, digest.digest()).toString(32)
                                        } catch (e: NoSuchAlgorithmException) {
                                            e.printStackTrace()
                                        }

                                        return fileMD5
                                    }
                                })
                                .launch()
                    } catch (e: Exception) {
                        throw IllegalArgumentException(e)
                    }

                    /* 压缩原图成功后回调 */
                    val editorImages = ArrayList<EditorImageBean>() // 装入 插入富文本的 图片属性bean
                    val uploadTasks = ArrayList<Observable<UploadTaskResult>>() //装入 上传任务bean
                    // Each image gets its own record, id and upload task in list order.
                    // subscribeImageUploads pairs the tasks with editorImages by index, so the two
                    // lists must be built in this same loop.
                    for (imageInfo in list) {
                        val editorImageInfo = EditorImageBean()
                        createMediaRecord()
                        editorImageInfo.id = mediaIdCounter
                        editorImageInfo.url = FILE_PREFIX + imageInfo.imgUrl
                        // Width and height come from the image file itself (outWidth and outHeight
                        // of the returned options) rather than from the ImageBean.
                        val options = DrawableProvider.getPicsWHByFile(imageInfo.imgUrl)
                        editorImageInfo.width = options.outWidth
                        editorImageInfo.height = options.outHeight
                        editorImages.add(editorImageInfo)

                        // Recording the id as uploading is what makes handleResultData refuse to
                        // return while this image is still in the document.
                        uploadingPaths.put(editorImageInfo.id, imageInfo.imgUrl) // 存储正在上传的本地图片地址

                        val editorUpLoadImageTask = mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, imageInfo.imgUrl, "public"
                        ) { current, total, isDone ->
                            val imageProgress = EditorImageBean()
                            imageProgress.id = editorImageInfo.id // 对应图片 id，表明是哪一张图片的上传
                            // Progress is a whole percent, e.g. current 512 of total 2048 gives
                            // 512/2048×100 = 25. Converting current to Float first keeps the
                            // division from truncating to 0.
                            imageProgress.progress = (current.toFloat() / total * 100).toInt() // 上传进度
                            mRootView.imageProgressReceiver(Gson().toJson(imageProgress)) // 发到web端
                        }

                        uploadTasks.add(editorUpLoadImageTask) // 装入任务队列

                    }
                    // The uploads are subscribed here, inside map on the io thread, so they start
                    // before the preview list reaches the view on the main thread.
                    subscribeImageUploads(uploadTasks, editorImages)
                    editorImages
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ imageInfos ->
                    mRootView.imagePreviewReceiver(Gson().toJson(imageInfos))
                }) { throwable -> throwable.printStackTrace() })
    }

    /**
     * A null result just leaves via back(). A payload flagged empty returns null. Otherwise the
     * HTML is returned unless some pending image or video still counts as uploading or failed, and
     * the uploading check takes precedence over the failed one. JSON that cannot be parsed shows
     * an error message instead of leaving.
     */
    override fun handleResultData(resultData: String?) {
        // 获得数据
        try {
            if (resultData != null) {
                val resultDataBean = Gson().fromJson(resultData, EditorResultDataBean::class.java)
                // An empty document returns a null result rather than HTML, and no media checks
                // are made.
                if (resultDataBean.empty) {
                    mRootView.goBackWithResult(null)
                    return
                }
                // Either pending list being non-empty is enough to run both checks; both checks
                // receive the same two lists.
                if ((resultDataBean.pendingImages != null && !resultDataBean.pendingImages.isEmpty())
                        || (resultDataBean.pendingVideos != null && !resultDataBean.pendingVideos.isEmpty())
                ) {
                    val hasUploadingPendingImages = hasUploadingPendingImages(resultDataBean.pendingImages, resultDataBean.pendingVideos)
                    val hasFailedPendingImages = hasFailedPendingImages(resultDataBean.pendingImages, resultDataBean.pendingVideos)
                    // 如果暂时没有 正在上传的 图片或者视频 ，就返回数据给发布页面，否则提示文件未上传完成
                    if (hasUploadingPendingImages) {
                        mRootView.showSnackWarningMessage(mContext.getString(R.string.has_file_uploading))
                    } else if (hasFailedPendingImages) {
                        mRootView.showSnackWarningMessage(mContext.getString(R.string.has_file_upload_fail))
                    } else {
                        mRootView.goBackWithResult(resultDataBean.html)
                    }

                } else {
                    // With no pending ids the HTML is returned even if uploads are still running,
                    // because only the ids listed in the payload are ever checked.
                    mRootView.goBackWithResult(resultDataBean.html)
                }
            } else {
                mRootView.back()
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            LogUtils.e("editor back data error")
            mRootView.showSnackErrorMessage(mContext.getString(R.string.editor_back_data_fromat_error))
        }

    }

    /**
     * Runs on the calling thread: it takes a cover frame, saves it as a file, and reads the
     * video's width and height. It sends a local preview, then either uploads directly or
     * compresses first and uploads the compressed file.
     */
    override fun handleVideoData(videoInfo: VideoInfo) {
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(videoInfo.getVideoPath())
        var cover: Bitmap?
        try {
            // frameAtTime with no argument is tried first. If it returns null or throws, a sync
            // frame near time 1 (microseconds in the MediaMetadataRetriever API) is used as a
            // fallback.
            cover = mmr.frameAtTime
            if (cover == null) {
                cover = mmr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            cover = mmr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        }

        // The cover file name is the video name followed by "video_cover.jpg". The stored cover is
        // read back through videoInfo.cover for both the preview and the upload.
        videoInfo.setCover(FileUtils.saveBitmapToFile(mContext, cover, videoInfo.name + "video_cover.jpg"))
        val videoWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        val videoHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)

        val editorVideoInfo = EditorVideoBean()
        // The metadata values arrive as strings and are parsed with toInt.
        editorVideoInfo.height = videoHeight.toInt()
        editorVideoInfo.width = videoWidth.toInt()
        editorVideoInfo.poster = FILE_PREFIX + videoInfo.cover // 图片本地指示地址 前加 file：//
        editorVideoInfo.url = FILE_PREFIX + videoInfo.path
        // The id is created only after the sizes and cover are ready, and it is read back from
        // mediaIdCounter just after.
        createMediaRecord()
        editorVideoInfo.id = mediaIdCounter
        mRootView.videoPreviewReceiver(Gson().toJson(editorVideoInfo))

        val fileSize = com.fenrerix.shortvideo.utils.FileUtils.getFileSize(videoInfo.getVideoPath())
        //压缩并稍后上传
        val isCompressed = fileSize > 150 && !videoInfo.getVideoPath().endsWith("cydatra_compress.mp4")

        if (isCompressed) {
            /* save the video to the local */
            val desVideoPath = com.fenrerix.shortvideo.utils.FileUtils.getFilePath("Cydatra/Video/", videoInfo.name + "cydatra_compress.mp4")
            //待压缩上传的视频，用于点击后的重传
            uploadingPaths.put(editorVideoInfo.id, joinWithSeparator(videoInfo.getVideoPath(), videoInfo.getCover()))

            VideoCompress.compressVideo(videoInfo.getVideoPath(), desVideoPath, object : VideoCompress.CompressListener {
                override fun onStart() {}

                override fun onSuccess() {
                    // The compressed output becomes the video path before the upload tasks are
                    // built, so the tasks and the paths kept for retry use the path as it stands
                    // after this assignment.
                    videoInfo.path = desVideoPath
                    val uploadVideoPoster = createUploadVideoPosterTask(videoInfo.cover)
                    val uploadVideo = createUploadVideoTask(videoInfo.getVideoPath(), editorVideoInfo.id)
                    handleUploadCoverAndVideo(uploadVideoPoster, uploadVideo, editorVideoInfo.id, videoInfo.cover, videoInfo.getVideoPath())
                }

                override fun onProgress(percent: Float) {}

                override fun onFail() {
                    //压缩失败后，记录地址用于重传
                    failedPaths.put(editorVideoInfo.id, joinWithSeparator(videoInfo.getVideoPath(), videoInfo.getCover()))
                    // This failure passes the bare id as a string to videoFailedReceiver, whereas
                    // the upload failure in handleUploadCoverAndVideo passes a JSON
                    // EditorVideoBean.
                    mRootView.videoFailedReceiver(editorVideoInfo.id.toString())
                }
            })

        } else {
            // Small or already-compressed videos upload the poster and the video at once.
            val uploadVideoPoster = createUploadVideoPosterTask(videoInfo.cover)
            val uploadVideo = createUploadVideoTask(videoInfo.getVideoPath(), editorVideoInfo.id)
            handleUploadCoverAndVideo(uploadVideoPoster, uploadVideo, editorVideoInfo.id, videoInfo.cover, videoInfo.getVideoPath())
        }
    }

    /**
     * A null id shows a message. An id that is not a number is caught as NumberFormatException and
     * also shows a message. An id that is not in failedPaths returns quietly, so a second tap on
     * an image that is already being retried does nothing.
     */
    override fun reUploadFailImage(imageId: String?) {
        if (imageId == null) {
            mRootView.showSnackErrorMessage("image id not be null !!!")
            return
        }
        try {
            //把 以file:// 开头的本地地址 , 取得真实的地址；不在失败表中（已重传）的不再上传
            val imagePath = failedPaths.get(imageId.toInt())?.replace(FILE_PREFIX, "") ?: return
            // The path moves from the failed table to the uploading table before the upload
            // starts, so handleResultData sees it as uploading from now on.
            uploadingPaths.put(imageId.toInt(), imagePath)
            failedPaths.remove(imageId.toInt())
            val uploadImage = mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, imagePath, "public"
            ) { current, total, isDone ->
                val imageProgress = EditorImageBean()
                imageProgress.id = imageId.toInt()//插入进度对应图片的id
                imageProgress.progress = (current.toFloat() / total * 100).toInt()
                mRootView.imageProgressReceiver(Gson().toJson(imageProgress)) // 发到web端
            }
            addSubscription(
                    uploadImage
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : BaseSubscribeForV2<UploadTaskResult>() {
                                override fun onSuccess(result: UploadTaskResult?) {
                                    val imageUrl = EditorImageBean()
                                    imageUrl.id = imageId.toInt()
                                    // The result is force-unwrapped, so a null success result
                                    // throws here.
                                    imageUrl.url = ConvertUtils.escapeJavaScriptFunctionParameter(result!!.uri)
                                    imageUrl.node = ConvertUtils.escapeJavaScriptFunctionParameter(result.node)
                                    uploadingPaths.remove(imageId.toInt())
                                    mRootView.imageUrlReceiver(Gson().toJson(imageUrl))
                                }

                                override fun onFailure(message: String?, code: Int) {
                                    super.onFailure(message, code)
                                    val errorImageBean = EditorImageBean()
                                    errorImageBean.id = imageId.toInt()
                                    errorImageBean.error = ConvertUtils.escapeJavaScriptFunctionParameter(message)
                                    // On a server failure the path goes back into failedPaths, now
                                    // without the prefix, which the replace above leaves unchanged
                                    // on a later retry.
                                    failedPaths.put(imageId.toInt(), imagePath)
                                    uploadingPaths.remove(imageId.toInt())
                                    mRootView.imageFailedReceiver(Gson().toJson(errorImageBean)) // 发到web端

                                }

                                override fun onException(throwable: Throwable) {
                                    val errorImageBean = EditorImageBean()
                                    errorImageBean.id = imageId.toInt()
                                    // A thrown exception is reported as a network error, with the
                                    // fixed string message rather than the exception's text.
                                    errorImageBean.error = mContext.getString(R.string.err_net_not_work)
                                    failedPaths.put(imageId.toInt(), imagePath)
                                    uploadingPaths.remove(imageId.toInt())
                                    mRootView.imageFailedReceiver(Gson().toJson(errorImageBean)) // 发到web端
                                }
                            }))

        } catch (formatException: NumberFormatException) {
            formatException.printStackTrace()
            mRootView.showSnackErrorMessage("image id should be int !!!")
        }
    }

    /**
     * Splits the stored "video|TS|poster" value into its two paths and restarts both uploads under
     * the same id. The entry is removed from failedPaths first, so a repeated tap finds nothing
     * and returns.
     */
    override fun reUploadFailVideo(videoId: String?) {// 获得失败路径
        if (videoId == null) {
            mRootView.showSnackErrorMessage("video id not be null !!!")
            return
        }
        val videoPaths = failedPaths.get(videoId.toInt()) ?: return
        failedPaths.remove(videoId.toInt())
        val path = splitWithSeparator(videoPaths)
        // Index 0 is the video and index 1 the poster, matching the argument order given to
        // joinWithSeparator when the entry was stored.
        val videoPath = path[0]
        val videoPosterPath = path[1]
        val uploadVideoPoster = createUploadVideoPosterTask(videoPosterPath)
        val uploadVideo = createUploadVideoTask(videoPath, videoId.toInt())
        handleUploadCoverAndVideo(uploadVideoPoster, uploadVideo, videoId.toInt(), videoPosterPath, videoPath)
    }

    /**
     * 插入音频：先把本地地址发到 web 端，再上传，上传后把服务器地址发过去，失败的可点击重传
     */
    override fun handleAudioData(audioPath: String, title: String?, duration: Long) {
        // The record is created before the bean, so mediaIdCounter already holds the new id when
        // it is read.
        createMediaRecord()
        val editorAudioInfo = EditorAudioBean()
        editorAudioInfo.id = mediaIdCounter
        editorAudioInfo.url = FILE_PREFIX + audioPath
        // The title is escaped for use as a JavaScript function parameter before it goes into the
        // JSON sent to the view.
        editorAudioInfo.title = ConvertUtils.escapeJavaScriptFunctionParameter(title)
        editorAudioInfo.duration = duration
        mRootView.audioPreviewReceiver(Gson().toJson(editorAudioInfo))
        uploadAudio(editorAudioInfo.id, audioPath)
    }

    override fun reUploadFailAudio(audioId: String?) {
        // A null or non-numeric id returns. So does an id with no failed path, which covers an
        // audio file that is already being retried.
        val id = audioId?.toIntOrNull() ?: return
        uploadAudio(id, failedPaths.get(id) ?: return)
    }

    /**
     * Shared by the first upload and by retries. It marks the id as uploading and clears any old
     * failure before subscribing, and on success the id leaves uploadingPaths.
     */
    private fun uploadAudio(audioId: Int, audioPath: String) {
        uploadingPaths.put(audioId, audioPath)
        failedPaths.remove(audioId)
        // Audio is uploaded through the same repository call that images use.
        addSubscription(mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, audioPath, "public"
        ) { current, total, isDone ->
            val audioProgress = EditorAudioBean()
            audioProgress.id = audioId
            // The same whole-percent formula as for images; for example 3 of 4 gives 75.
            audioProgress.progress = (current.toFloat() / total * 100).toInt()
            mRootView.audioProgressReceiver(Gson().toJson(audioProgress)) // 发到web端
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<UploadTaskResult>() {
                    override fun onSuccess(result: UploadTaskResult) {
                        val audioUrl = EditorAudioBean()
                        audioUrl.id = audioId
                        audioUrl.url = ConvertUtils.escapeJavaScriptFunctionParameter(result.uri)
                        audioUrl.node = ConvertUtils.escapeJavaScriptFunctionParameter(result.node)
                        uploadingPaths.remove(audioId)
                        mRootView.audioUrlReceiver(Gson().toJson(audioUrl))
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        audioFailed(audioId, audioPath, ConvertUtils.escapeJavaScriptFunctionParameter(message))
                    }

                    override fun onException(throwable: Throwable) {
                        audioFailed(audioId, audioPath, mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    /**
     * Shared failure path for audio. It stores the local path for a retry, clears the uploading
     * mark, and reports the error under the audio id.
     */
    private fun audioFailed(audioId: Int, audioPath: String, error: String?) {
        val errorAudioBean = EditorAudioBean()
        errorAudioBean.id = audioId
        errorAudioBean.error = error
        failedPaths.put(audioId, audioPath)
        uploadingPaths.remove(audioId)
        mRootView.audioFailedReceiver(Gson().toJson(errorAudioBean)) // 发到web端
    }

    /**
     * Called when an image comes back into the document, for example after an undo. It raises the
     * count for a known id. For an unknown id it creates a record with count one under the
     * supplied id, without touching mediaIdCounter.
     */
    override fun reinsertImage(data: EditorImageBean?) {
        if (data != null) {
            try {
                if (mMediaRecordMapData.get(data.id) != null) {
                    mMediaRecordMapData.get(data.id).num = mMediaRecordMapData.get(data.id).num + 1
                } else {
                    val mediaRecord = EditorMediaRecordBean()
                    mediaRecord.id = data.id
                    mediaRecord.num = 1
                    mMediaRecordMapData.put(mediaRecord.id, mediaRecord)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Same counting rule as reinsertImage, applied to videos.
     */
    override fun reinsertVideo(data: EditorVideoBean?) {
        if (data != null) {
            try {
                if (mMediaRecordMapData.get(data.id) != null) {
                    mMediaRecordMapData.get(data.id).num = mMediaRecordMapData.get(data.id).num + 1
                } else {
                    val mediaRecord = EditorMediaRecordBean()
                    mediaRecord.id = data.id
                    mediaRecord.num = 1
                    mMediaRecordMapData.put(mediaRecord.id, mediaRecord)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Lowers the count only for a known id, and the count is not clamped. Two removals after one
     * insert leave −1, and the pending checks treat any count of zero or less as absent.
     */
    override fun removeImage(data: EditorImageBean?) {
        if (data != null) {
            if (mMediaRecordMapData.get(data.id) != null) {
                mMediaRecordMapData.get(data.id).num = mMediaRecordMapData.get(data.id).num - 1
            }
        }
    }

    /**
     * Same decrement rule as removeImage, applied to videos.
     */
    override fun removeVideo(data: EditorVideoBean?) {
        if (data != null) {
            if (mMediaRecordMapData.get(data.id) != null) {
                mMediaRecordMapData.get(data.id).num = mMediaRecordMapData.get(data.id).num - 1
            }
        }
    }

    /**
     * 监听每个 上传任务 完成后的对其数据的处理
     *
     * @param uploadTasks  上传任务
     * @param editorImages 插入到 富文本的上传成功后的图片属性
     */
    private fun subscribeImageUploads(uploadTasks: ArrayList<Observable<UploadTaskResult>>, editorImages: ArrayList<EditorImageBean>) {
        // Each task is matched to editorImages[i] by position, so the closures capture i and read
        // the id and local url from that entry.
        val size = uploadTasks.size
        for (i in 0 until size) {
            addSubscription(uploadTasks[i]
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseSubscribeForV2<UploadTaskResult>() {
                        override fun onSuccess(data: UploadTaskResult) {
                            val imageUrl = EditorImageBean()
                            imageUrl.id = editorImages[i].id
                            imageUrl.url = ConvertUtils.escapeJavaScriptFunctionParameter(data.uri)
                            imageUrl.node = ConvertUtils.escapeJavaScriptFunctionParameter(data.node)
                            uploadingPaths.remove(editorImages[i].id) // 上传成功后移除
                            mRootView.imageUrlReceiver(Gson().toJson(imageUrl)) // 发到web端
                        }

                        override fun onFailure(message: String, code: Int) {
                            super.onFailure(message, code)
                            val imageUrl = EditorImageBean()
                            imageUrl.id = editorImages[i].id
                            imageUrl.error = ConvertUtils.escapeJavaScriptFunctionParameter(message)
                            failedPaths.put(editorImages[i].id, editorImages[i].url)
                            uploadingPaths.remove(editorImages[i].id)
                            // Only this failure branch builds its JSON with HTML escaping
                            // disabled; the other branches use a plain Gson instance.
                            mRootView.imageFailedReceiver(GsonBuilder().disableHtmlEscaping().create().toJson(imageUrl)) // 发到web端
                        }

                        override fun onException(throwable: Throwable) {
                            super.onException(throwable)
                            val imageUrl = EditorImageBean()
                            imageUrl.id = editorImages[i].id
                            imageUrl.error = mContext.getString(R.string.err_net_not_work)
                            failedPaths.put(editorImages[i].id, editorImages[i].url)
                            uploadingPaths.remove(editorImages[i].id)
                            mRootView.imageFailedReceiver(Gson().toJson(imageUrl)) // 发到web端
                        }
                    }))
        }
    }

    /**
     * 判断是否还有没有完成的图片或者视频
     *
     * @param pendingImages 待考察的 图片idList
     * @return
     */
    private fun hasUploadingPendingImages(pendingImages: ArrayList<Int>, pendingVideos: ArrayList<Int>): Boolean {
        // The video ids are appended into the image list itself, so the caller's pendingImages
        // list grows. An id counts only if it is still uploading and its count is above zero. For
        // example, an image inserted once and then removed has count 0 and does not block the
        // return.
        pendingImages.addAll(pendingVideos)
        for (id in pendingImages) {
            if (uploadingPaths.get(id) != null && mMediaRecordMapData.get(id) != null) {
                if (mMediaRecordMapData.get(id).num > 0) {
                    return true
                }

            }
        }
        return false
    }

    /**
     * 判断是否还有上传失败的图片或者视频
     *
     * @param pendingImages 待考察的 图片idList
     * @return
     */
    private fun hasFailedPendingImages(pendingImages: ArrayList<Int>, pendingVideos: ArrayList<Int>): Boolean {
        // Same rule as the uploading check, using failedPaths instead. It also appends
        // pendingVideos to the caller's list.
        pendingImages.addAll(pendingVideos)
        for (id in pendingImages) {
            if (failedPaths.get(id) != null && mMediaRecordMapData.get(id) != null) {
                if (mMediaRecordMapData.get(id).num > 0) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 对视频和视频封面进行上传
     *
     * @param uploadVideoPoster 上传封面
     * @param uploadVideo       上传视频
     * @param videoId           视频Id ，通知向 web 端发送的 数据要用到
     * @param videoPosterPath   视频封面地址，（发送失败，需要重传）
     * @param videoPath         视频地址，（发送失败，需要重传）
     */

    private fun handleUploadCoverAndVideo(uploadVideoPoster: Observable<UploadTaskResult>, uploadVideo: Observable<UploadTaskResult>, videoId: Int, videoPosterPath: String, videoPath: String) {
        // 存储正在上传的本地 视频地址和视频封面地址
        uploadingPaths.put(videoId, joinWithSeparator(videoPath, videoPosterPath))
        // zip emits only after both the poster and the video uploads succeed, and an error from
        // either one goes to the failure branch. The list order is poster uri, poster node, video
        // uri, video node, and the success branch reads it back by these indexes.
        addSubscription(
                Observable.zip(uploadVideoPoster, uploadVideo, object : Func2<UploadTaskResult, UploadTaskResult, ArrayList<String>> {
                    override fun call(posterData: UploadTaskResult, videoData: UploadTaskResult): ArrayList<String> {
                        val uriList = ArrayList<String>()
                        uriList.add(posterData.uri)
                        uriList.add(posterData.node)
                        uriList.add(videoData.uri)
                        uriList.add(videoData.node)
                        return uriList
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ uriList ->
                            /* 上传成功后移除正在上传队列 */
                            uploadingPaths.remove(videoId)
                            val returnValue = EditorVideoBean()
                            returnValue.id = videoId
                            returnValue.poster = ConvertUtils.escapeJavaScriptFunctionParameter(uriList[0])
                            returnValue.posterNode = ConvertUtils.escapeJavaScriptFunctionParameter(uriList[1])
                            returnValue.url = ConvertUtils.escapeJavaScriptFunctionParameter(uriList[2])
                            returnValue.urlNode = ConvertUtils.escapeJavaScriptFunctionParameter(uriList[3])
                            mRootView.videoUrlReceiver(Gson().toJson(returnValue))
                        }) { throwable ->
                            throwable.printStackTrace()
                            val returnValue = EditorVideoBean()
                            returnValue.id =videoId
                            returnValue.error =mContext.getString(R.string.err_net_not_work) // 上传失败
                            // The joined paths are kept so reUploadFailVideo can retry both
                            // uploads; a retry uploads the poster again even if only the video
                            // failed.
                            failedPaths.put(videoId, joinWithSeparator(videoPath, videoPosterPath)) // 上传失败后保存本地地址
                            uploadingPaths.remove(videoId)
                            mRootView.videoFailedReceiver(Gson().toJson(returnValue)) // 发到web端

                        }
        )
    }

    /**
     * 等待上传的视频任务
     *
     * @param videoPath
     * @return
     */
    private fun createUploadVideoTask(videoPath: String, videoId: Int): Observable<UploadTaskResult> {
        // Progress is reported under the video id, so the view can tell it apart from other items.
        return mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, videoPath, "public"
        ) { current, total, isDone ->
            val videoProgress = EditorVideoBean()
            videoProgress.id =videoId
            videoProgress.progress = (current.toFloat() / total * 100).toInt()
            mRootView.videoProgressReceiver(Gson().toJson(videoProgress)) // 发到web端
        }
    }

    /**
     * 等待上传的视频封面任务
     *
     * @param videoPosterPath
     * @return
     */
    private fun createUploadVideoPosterTask(videoPosterPath: String): Observable<UploadTaskResult> {
        // The poster upload has no progress listener, so only the video reports progress.
        return mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, videoPosterPath, "public", null)
    }

    /*
     * 将文件地址和 视频封面地址 拼接为字符串
     */
    private fun joinWithSeparator(path1: String, path2: String): String {
        // For example, "a.mp4" and "b.jpg" join to "a.mp4|TS|b.jpg".
        return path1 + SEPARATOR + path2
    }

    /*
     * 与 [.joinWithSeparator]对应，分割字符串即可
     * 第一位是 文件的地址 ，第二位就是视频封面
     */
    private fun splitWithSeparator(paths: String): List<String> {
        // Kotlin's split with a String delimiter matches it literally, so the "|" characters are
        // not treated as regex. "a.mp4|TS|b.jpg" gives ["a.mp4", "b.jpg"].
        return paths.split(SEPARATOR)
    }
}
