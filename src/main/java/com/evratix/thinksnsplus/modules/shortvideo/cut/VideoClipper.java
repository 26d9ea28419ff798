/*
 * Copies a time range of a file's audio and video samples into an MP4 through MediaExtractor and
 * MediaMuxer. The public clip converts milliseconds to microseconds, runs the private clip and
 * turns any IOException or RuntimeException into onCancel. The private clip keeps a fixed order:
 * register every track and the rotation, start the muxer, seek, copy samples, stop, and release
 * both objects whatever happens.
 */
package com.evratix.thinksnsplus.modules.shortvideo.cut;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import com.fenrerix.shortvideo.interfaces.TrimVideoListener;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Cuts a clip out of a video without decoding it: the samples of its video and audio tracks
 * between the start and the end are copied into a new MP4 file (the cut begins at the key frame
 * before the start). It runs on a thread of its own; the listener hears on the main thread.
 */
public final class VideoClipper {
    /**
     * One reusable 1 MiB buffer; every sample is read whole into it from offset 0.
     */
    private static final int BUFFER_SIZE = 1 << 20;

    private VideoClipper() {
    }

    public static void clip(String srcPath, String dstPath, long startMs, long endMs, TrimVideoListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // Runs synchronously on the caller's thread, before the worker thread exists.
        listener.onTrimStarted();
        new Thread(() -> {
            try {
                // Example: startMs 1500 and endMs 4000 become 1,500,000 and 4,000,000
                // microseconds.
                clip(srcPath, dstPath, startMs * 1000, endMs * 1000);
                main.post(() -> listener.onTrimFinished(dstPath));
            } catch (IOException | RuntimeException e) {
                main.post(listener::onCancel);
            }
        }, "VideoClipper").start();
    }

    @SuppressLint("WrongConstant")
    private static void clip(String srcPath, String dstPath, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Indexed by extractor track; -1 marks a track that is neither audio nor video, which
            // stays unselected and is never written.
            int[] muxerTracks = new int[extractor.getTrackCount()];
            for (int i = 0; i < muxerTracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                muxerTracks[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    muxerTracks[i] = muxer.addTrack(format);
                    extractor.selectTrack(i);
                    if (mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_ROTATION)) {
                        muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                    }
                }
            }
            // MediaMuxer takes tracks and the orientation hint only before start.
            muxer.start();
            // Lands on the key frame at or before startUs, so the copy begins with a frame that
            // decodes on its own.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int size;
            // Samples of all selected tracks arrive interleaved; a negative size means none are
            // left.
            while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                long time = extractor.getSampleTime();
                // A sample exactly at endUs is still copied.
                if (time > endUs) {
                    break;
                }
                int track = muxerTracks[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    // Shifts times so the clip starts at 0; samples between the key frame and
                    // startUs clamp to 0. Example: startUs 5,000,000, key frame at 4,200,000 gives
                    // 0, a sample at 6,000,000 gives 1,000,000.
                    info.set(0, size, Math.max(0, time - startUs), extractor.getSampleFlags());
                    muxer.writeSampleData(track, buffer, info);
                }
                if (!extractor.advance()) {
                    break;
                }
            }
            // Reached only when the loop ends normally; after an exception the finally block just
            // releases.
            muxer.stop();
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            extractor.release();
        }
    }
}
