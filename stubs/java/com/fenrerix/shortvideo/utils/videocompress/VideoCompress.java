/*
 * Stand-in for the video compressor (the device's media codecs): the "compressed" video is a copy
 * of the source, and the listener is told at once.
 */
package com.fenrerix.shortvideo.utils.videocompress;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideo(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        try {
            Files.copy(Paths.get(srcPath), Paths.get(destPath), StandardCopyOption.REPLACE_EXISTING);
            listener.onProgress(100);
            listener.onSuccess();
        } catch (IOException e) {
            listener.onFail();
        }
    }
}
