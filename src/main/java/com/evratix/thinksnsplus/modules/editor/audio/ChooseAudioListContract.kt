/*
 * Pairs the audio list screen with its presenter, which answers requestAudioList once through
 * onAudioListLoaded; each AudioItem also carries its media id.
 */
package com.evratix.thinksnsplus.modules.editor.audio

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

/**
 * 选择音频：本机的音频文件
 */
interface ChooseAudioListContract {
    interface View : IBaseView<Presenter> {
        fun onAudioListLoaded(audios: List<AudioItem>)
    }

    interface Presenter : IBasePresenter {
        fun requestAudioList()
    }

    /** 一个音频文件：标题、路径、时长（毫秒） */
    data class AudioItem(val id: Long, val title: String, val path: String, val duration: Long)
}
