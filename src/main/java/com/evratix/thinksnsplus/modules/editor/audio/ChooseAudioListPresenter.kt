/*
 * Runs the MediaStore query on the io scheduler and hands the finished list to the view on the
 * main thread.
 */
package com.evratix.thinksnsplus.modules.editor.audio

import android.provider.MediaStore
import com.evratix.thinksnsplus.base.AppBasePresenter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * 读取本机媒体库中的音乐（MediaStore），按标题排列交给页面
 */
class ChooseAudioListPresenter @Inject constructor(rootView: ChooseAudioListContract.View)
    : AppBasePresenter<ChooseAudioListContract.View>(rootView), ChooseAudioListContract.Presenter {

    override fun requestAudioList() {
        // An error in the query becomes an empty list, so the view always gets exactly one answer
        // per request.
        addSubscription(Observable.fromCallable { queryAudios() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mRootView.onAudioListLoaded(it) }, { mRootView.onAudioListLoaded(emptyList()) }))
    }

    private fun queryAudios(): List<ChooseAudioListContract.AudioItem> {
        val audios = ArrayList<ChooseAudioListContract.AudioItem>()
        // Only rows whose IS_MUSIC is not 0 are kept, sorted by title ascending. A null cursor
        // leaves the list empty, and use closes the cursor when done.
        mContext.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION),
                MediaStore.Audio.Media.IS_MUSIC + " != ?", arrayOf("0"), MediaStore.Audio.Media.TITLE + " ASC")?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indexes 0 to 3 follow the projection order; a null title or path becomes
                // an empty string.
                audios.add(ChooseAudioListContract.AudioItem(cursor.getLong(0), cursor.getString(1) ?: "",
                        cursor.getString(2) ?: "", cursor.getLong(3)))
            }
        }
        return audios
    }
}
