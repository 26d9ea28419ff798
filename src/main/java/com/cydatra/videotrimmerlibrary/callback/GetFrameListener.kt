/*
 * The listener has no failure callback; it only learns of batches and of the end.
 */
package com.cydatra.videotrimmerlibrary.callback

import com.cydatra.videotrimmerlibrary.vo.ThumbVo

/**
 * Told of the video's thumbs as they are read, a page at a time, and when all are read.
 */
interface GetFrameListener {
    fun onFrameLoaded(thumbs: ArrayList<ThumbVo>)

    fun onLoadFinished()
}
