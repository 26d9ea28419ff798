/*
 * Streams one url's download as Status events on the io scheduler. Each subscription makes a new
 * HTTP call and writes the body to a ".part" file beside saveFile, emitting Downloading after
 * every chunk. It then renames the part file and emits Succeed. stop cancels the latest call,
 * which makes a running fetch end with an IOException.
 */
package com.cydatra.rxdownload3.core

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * The download of one url into [saveFile]: fetched into a part file, which becomes [saveFile]
 * once it is whole.
 */
class RealMission(val url: String, val saveFile: File) {
    @Volatile
    private var call: Call? = null

    /**
     * LATEST keeps only the newest status when the subscriber lags, so some progress updates may
     * be skipped, but the final Succeed is still delivered.
     */
    fun start(): Flowable<Status> = Flowable.create<Status>({ emitter ->
        val call = client.newCall(Request.Builder().url(url).build())
        this.call = call
        // Disposing the subscription cancels the HTTP call too.
        emitter.setCancellable { call.cancel() }
        try {
            fetch(call, emitter)
        } catch (e: IOException) {
            // The error goes to the subscriber; after a stop (cancelled) it is dropped.
            emitter.tryOnError(e)
        }
    }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())

    private fun fetch(call: Call, emitter: FlowableEmitter<Status>) {
        call.execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code()}")
            }
            val body = response.body()!!
            // contentLength is -1 when the server sends no length; it is clamped to 0, which means
            // unknown.
            val status = Status(0L, body.contentLength().coerceAtLeast(0L))
            saveFile.parentFile?.mkdirs()
            val part = File(saveFile.path + ".part")
            part.outputStream().use { out ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        status.downloadSize += read
                        // Each Downloading copies the counters, so later chunks do not change a
                        // status already emitted.
                        emitter.onNext(Downloading(status))
                    }
                }
            }
            if (!part.renameTo(saveFile)) {
                throw IOException("can't write $saveFile")
            }
            emitter.onNext(Succeed(status))
            emitter.onComplete()
        }
    }

    fun stop() {
        call?.cancel()
    }

    companion object {
        private val client = OkHttpClient()
    }
}
