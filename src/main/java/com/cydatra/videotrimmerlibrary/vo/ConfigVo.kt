/*
 * Mutable holder shared by the trimmer. It keeps an IConfig (DefaultConfig until applyConfig), the
 * video facts that are set once the video is read, and the thumb sizes that are set once the strip
 * is measured. Until those setters run, the getters return "" and 0.
 */
package com.cydatra.videotrimmerlibrary.vo

import com.cydatra.videotrimmerlibrary.DefaultConfig
import com.cydatra.videotrimmerlibrary.callback.IConfig

/**
 * The trimmer's settings (an IConfig) with the video's path, duration (ms) and size, and the size
 * of one thumb once the strip is measured.
 */
class ConfigVo {
    private var config: IConfig = DefaultConfig()
    private var videoPath: String = ""
    private var duration: Long = 0
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var thumbWidth: Int = 0
    private var thumbHeight: Int = 0

    fun applyConfig(icg: IConfig) {
        config = icg
    }

    fun getConfig(): IConfig = config

    fun setVideoPath(path: String) {
        videoPath = path
    }

    fun getVideoPath(): String = videoPath

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun getDuration(): Long = duration

    fun setVideoWidth(width: Int) {
        videoWidth = width
    }

    fun getVideoWidth(): Int = videoWidth

    fun setVideoHeight(height: Int) {
        videoHeight = height
    }

    fun getVideoHeight(): Int = videoHeight

    fun setThumbWidth(width: Int) {
        thumbWidth = width
    }

    fun getThumbWidth(): Int = thumbWidth

    fun setThumbHeight(height: Int) {
        thumbHeight = height
    }

    fun getThumbHeight(): Int = thumbHeight

    /**
     * getThumbCountPerPage and getFramesPerBatch read the same config value, so changing
     * thumbCountPerPage changes both the page size and the batch size.
     */
    fun getThumbCountPerPage(): Int = config.thumbCountPerPage

    /** Thumbs are read a page at a time. */
    fun getFramesPerBatch(): Int = config.thumbCountPerPage

    /**
     * Read from the current config on each call, so a later applyConfig changes it as well.
     */
    fun getMaxDuration(): Long = config.maxDuration
}
