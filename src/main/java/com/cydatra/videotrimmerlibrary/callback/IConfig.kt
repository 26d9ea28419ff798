/*
 * Read-only settings that ConfigVo holds: DefaultConfig until applyConfig swaps in another
 * implementation. thumbCountPerPage also sets how many frames are read in each batch.
 */
package com.cydatra.videotrimmerlibrary.callback

/**
 * How the trimmer looks and works: the side markers, colours and sizes of the thumb strip, how
 * many thumbs a page shows, the longest clip (ms) and the preview length (ms).
 */
interface IConfig {
    val currentSide: Int
    val endSide: Int
    val startSide: Int
    val backgroundColor: String
    val borderWidth: Int
    val thumbPadding: Int
    val isShowProgress: Boolean
    val maskColor: String
    val thumbCountPerPage: Int
    val maxDuration: Long
    val defaultPosition: Int
    val previewDuration: Int
}
