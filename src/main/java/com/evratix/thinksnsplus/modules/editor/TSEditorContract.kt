/*
 * Defines the two sides of the rich editor screen. The view receives one string for each event,
 * for image, video and audio alike. Each kind has four events: preview, progress, final URL and
 * failure. The view can also leave with an HTML result that may be null, or simply go back. The
 * presenter takes the picked images, a video, or an audio path with an optional title and a
 * duration. It also handles retrying, reinserting or removing items by id or bean, and every one
 * of those calls accepts null.
 */
package com.evratix.thinksnsplus.modules.editor

import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.eidtor.EditorImageBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorVideoBean
import com.fenrerix.shortvideo.media.VideoInfo

/**
 * 富文本编辑器：页面（web）与上传之间的约定
 */
interface TSEditorContract {
    interface View : IBaseView<Presenter> {
        fun imagePreviewReceiver(imageData: String)
        fun imageProgressReceiver(imageData: String)
        fun imageUrlReceiver(imageData: String)
        fun imageFailedReceiver(imageData: String)
        fun videoPreviewReceiver(videoData: String)
        fun videoProgressReceiver(videoData: String)
        fun videoUrlReceiver(videoData: String)
        fun videoFailedReceiver(videoData: String)
        fun audioPreviewReceiver(audioData: String)
        fun audioProgressReceiver(audioData: String)
        fun audioUrlReceiver(audioData: String)
        fun audioFailedReceiver(audioData: String)
        fun goBackWithResult(html: String?)
        fun back()
    }

    interface Presenter : IBasePresenter {
        fun handleImageData(photoList: List<ImageBean>)
        fun handleVideoData(videoInfo: VideoInfo)
        fun handleAudioData(audioPath: String, title: String?, duration: Long)
        fun handleResultData(resultData: String?)
        fun reUploadFailImage(imageId: String?)
        fun reUploadFailVideo(videoId: String?)
        fun reUploadFailAudio(audioId: String?)
        fun reinsertImage(data: EditorImageBean?)
        fun reinsertVideo(data: EditorVideoBean?)
        fun removeImage(data: EditorImageBean?)
        fun removeVideo(data: EditorVideoBean?)
    }
}
