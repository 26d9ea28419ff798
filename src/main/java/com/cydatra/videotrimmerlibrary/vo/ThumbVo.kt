/*
 * An immutable thumb record; the getter returns the stored byte array itself, not a copy.
 */
package com.cydatra.videotrimmerlibrary.vo

/**
 * One thumb of the strip: the frame (JPEG bytes), its time (µs) and the interval between thumbs
 * (ms).
 */
class ThumbVo(private val bitmapBytes: ByteArray, val time: Long, val interval: Long) {
    fun getBitmapBytes(): ByteArray = bitmapBytes
}
