/*
 * Supplies the trimmer's default settings as an IConfig, mostly by reading Constant; open so
 * callers can override single properties.
 */
package com.cydatra.videotrimmerlibrary

import com.cydatra.videotrimmerlibrary.callback.IConfig

open class DefaultConfig : IConfig {

    /**
     * Side markers: -1 for the current side, 0 for the start, 1 for the end.
     */
    override val currentSide: Int
        get() = -1

    override val endSide: Int
        get() = 1

    override val startSide: Int
        get() = 0


    override val backgroundColor: String
        get() = Constant.BACKGROUND_COLOR


    override val borderWidth: Int
        get() = Constant.BORDER_WIDTH


    override val thumbPadding: Int
        get() = Constant.THUMB_PADDING


    override val isShowProgress: Boolean
        get() = true


    override val maskColor: String
        get() = Constant.MASK_COLOR

    override val thumbCountPerPage: Int
        get() = Constant.THUMB_COUNT

    /**最大裁剪裁剪，默认30秒*/
    override val maxDuration: Long
        get() = Constant.MAX_DURATION_MS

    /**
     * Evaluates to -1, since INITIAL_POSITION is 0.
     */
    override val defaultPosition: Int
        get() = Constant.INITIAL_POSITION - 1

    override val previewDuration: Int
        get() = Constant.PREVIEW_DURATION_MS


}
