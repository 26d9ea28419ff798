/*
 * Lists the device's audio files and returns the tapped one to the caller. onCreate builds the
 * Dagger graph first, then the adapter over mAudios, and only then asks the presenter for the
 * list. The presenter answers through onAudioListLoaded, which refills mAudios in place so the
 * adapter, holding that same list, sees the change. A tap reads mAudios at the tapped position and
 * finishes with RESULT_OK and three extras under the companion keys.
 */
package com.evratix.thinksnsplus.modules.editor.audio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.common.base.BaseActivity
import com.evratix.common.utils.ToastUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 选择音频：列出本机的音频文件，点选一个后带结果返回（路径、标题、时长）
 */
class ChooseAudioListActivity : BaseActivity<ChooseAudioListPresenter>(), ChooseAudioListContract.View {

    /**
     * Backing list shared with the adapter; it is cleared and refilled but never replaced, so the
     * adapter keeps seeing the current rows.
     */
    private val mAudios = ArrayList<ChooseAudioListContract.AudioItem>()
    private lateinit var mAdapter: CommonAdapter<ChooseAudioListContract.AudioItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_audio_list)
        // Injection must come before requestAudioList at the end of onCreate, which needs
        // mPresenter.
        DaggerChooseAudioListPresenterComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(ChooseAudioListPresenterModule(this))
                .build()
                .inject(this)
        findViewById<TextView>(R.id.tv_audio_back).setOnClickListener { finish() }
        mAdapter = object : CommonAdapter<ChooseAudioListContract.AudioItem>(this, R.layout.item_choose_audio, mAudios) {
            override fun convert(holder: ViewHolder, audio: ChooseAudioListContract.AudioItem, position: Int) {
                holder.setText(R.id.tv_audio_title, audio.title)
                // Duration is in milliseconds. For example, 185000 gives 185000 / 60000 = 3
                // minutes and 185000 / 1000 % 60 = 5 seconds, shown as 3:05. Minutes are not
                // capped, so an hour-long file shows 60:00 or more.
                holder.setText(R.id.tv_audio_duration, String.format("%d:%02d", audio.duration / 60000, audio.duration / 1000 % 60))
            }
        }
        mAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                val audio = mAudios[position]
                // Path, title and duration (a Long in milliseconds) go back under the companion
                // keys, for the caller's onActivityResult.
                setResult(Activity.RESULT_OK, Intent().putExtra(BUNDLE_AUDIO_PATH, audio.path)
                        .putExtra(BUNDLE_AUDIO_TITLE, audio.title)
                        .putExtra(BUNDLE_AUDIO_DURATION, audio.duration))
                finish()
            }

            // Returning false leaves long clicks unhandled.
            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int) = false
        })
        val list = findViewById<RecyclerView>(R.id.rv_audio_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mAdapter
        mPresenter.requestAudioList()
    }

    /**
     * An empty result clears the list and shows the empty label; the presenter also sends an empty
     * result when the query fails. A later non-empty result hides the label again.
     */
    override fun onAudioListLoaded(audios: List<ChooseAudioListContract.AudioItem>) {
        mAudios.clear()
        mAudios.addAll(audios)
        mAdapter.notifyDataSetChanged()
        findViewById<View>(R.id.tv_audio_empty).visibility = if (audios.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Left empty; the presenter is not taken from this callback.
     */
    override fun setPresenter(presenter: ChooseAudioListContract.Presenter) {}

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackSuccessMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackErrorMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackWarningMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackLoadingMessage(message: String) = ToastUtils.showToast(this, message)

    override fun dismissSnackBar() {}

    companion object {
        const val BUNDLE_AUDIO_PATH = "bundle_audio_path"
        const val BUNDLE_AUDIO_TITLE = "bundle_audio_title"
        const val BUNDLE_AUDIO_DURATION = "bundle_audio_duration"

        /**
         * 打开音频列表，选中的音频经 onActivityResult(requestCode) 返回
         */
        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int) {
            // A result is set only when a row is tapped; the back text finishes without one, which
            // Android reports as RESULT_CANCELED.
            activity.startActivityForResult(Intent(activity, ChooseAudioListActivity::class.java), requestCode)
        }
    }
}
