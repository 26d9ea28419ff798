/*
 * Default values for the video trimmer: durations in milliseconds, colors as hex strings, rotation
 * metadata as strings, and thumbnail sizing and spacing.
 */
package com.cydatra.videotrimmerlibrary

class Constant {
    companion object {
        const val MAX_DURATION_MS = 30000L
        const val THUMB_COUNT = 10
        const val ROTATION_90 = "90"
        const val ROTATION_0 = "0"
        const val LINE_WIDTH = 1
        const val THUMB_PADDING = 5
        const val MASK_COLOR = "#9a000000"
        const val BACKGROUND_COLOR = "#222222"
        const val BORDER_WIDTH = 3
        const val INITIAL_POSITION = 0
        const val PREVIEW_DURATION_MS = 5000
    }
}
