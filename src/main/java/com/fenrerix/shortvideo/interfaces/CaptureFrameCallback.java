package com.fenrerix.shortvideo.interfaces;

import java.nio.ByteBuffer;

/**
 * Receives a captured video frame; width and height describe the layout of data.
 */
public interface CaptureFrameCallback {

    /**
     * 视频截屏
     *
     * @param data   视频帧数据
     * @param width  视频帧宽度
     * @param height 视频帧高度
     */
    void onFrameCaptured(ByteBuffer data, int width, int height);
}
