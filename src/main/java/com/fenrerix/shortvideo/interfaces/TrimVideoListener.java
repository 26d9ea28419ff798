package com.fenrerix.shortvideo.interfaces;

public interface TrimVideoListener {

    /**
     * 开始裁剪
     */
    void onTrimStarted();

    /**
     * 完成裁剪
     *
     * @param dstPath 目标文件路径
     */
    void onTrimFinished(String dstPath);

    /**
     * Cancellation callback; unlike onTrimFinished it carries no destination path.
     */
    void onCancel();
}
