/*
 * Keeps one RealMission per url in a shared map and turns download requests into status streams.
 * create looks up or makes the mission under the map's lock and returns the stream from its start.
 * stop cancels that mission's latest call, if one was made.
 */
package com.cydatra.rxdownload3

import com.cydatra.rxdownload3.core.DownloadConfig
import com.cydatra.rxdownload3.core.RealMission
import com.cydatra.rxdownload3.core.Status
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.io.File

/**
 * Downloads files into [DownloadConfig.savePath], one mission per url.
 */
object RxDownload {
    private val missions = HashMap<String, RealMission>()

    /**
     * The statuses of the download of [url]: its progress, then Succeed, or an error. With
     * [autoStart] false nothing is fetched and only the first status comes.
     */
    fun create(url: String, autoStart: Boolean): Flowable<Status> {
        if (!autoStart) {
            return Flowable.just(Status())
        }
        val mission = synchronized(missions) {
            // DownloadConfig.init must have run first, or reading savePath throws. The file name
            // is the text after the last '/', so ".../a/b.mp4" saves as savePath/b.mp4.
            missions.getOrPut(url) { RealMission(url, File(DownloadConfig.savePath, url.substringAfterLast('/'))) }
        }
        return mission.start()
    }

    /** Stops the download of [url], if one runs. */
    fun stop(url: String): Maybe<Any> {
        // Only the lookup is locked; cancelling happens outside the lock.
        val mission = synchronized(missions) { missions[url] }
        mission?.stop()
        // Emits the url whether or not a mission existed.
        return Maybe.just(url)
    }
}
