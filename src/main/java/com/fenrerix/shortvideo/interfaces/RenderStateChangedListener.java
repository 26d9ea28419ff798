/*
 * Callback interface reporting whether rendering is paused or playing.
 */
package com.fenrerix.shortvideo.interfaces;

public interface RenderStateChangedListener {

    /**
     * render状态改变监听
     *
     * @param isPaused true为已暂停；false为播放中状态
     */
    void onRenderStateChanged(boolean isPaused);
}
