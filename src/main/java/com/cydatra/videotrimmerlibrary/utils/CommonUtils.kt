/*
 * Turns a Bitmap into JPEG bytes at quality 80, all in memory, giving the byte form in which
 * ThumbVo holds frames.
 */
package com.cydatra.videotrimmerlibrary.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object CommonUtils {
    /** The picture as JPEG bytes. */
    @JvmStatic
    fun bitmapToBytes(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return out.toByteArray()
    }
}
