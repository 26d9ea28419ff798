/*
 * Holds the single download folder read by RxDownload; init must run before any download reads
 * savePath, which throws until then.
 */
package com.cydatra.rxdownload3.core

import android.content.Context
import java.io.File

/**
 * Where downloads go: the app's files, under "download". Set once by the app at start.
 */
object DownloadConfig {
    lateinit var savePath: File

    @JvmStatic
    fun init(context: Context) {
        savePath = File(context.filesDir, "download")
    }
}
