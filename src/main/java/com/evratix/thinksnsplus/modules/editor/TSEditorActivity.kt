/*
 * Hosts the rich-text web editor and connects its page events to TSEditorPresenter. Picks from the
 * image selector, audio list and video selector go to the presenter. The presenter's preview,
 * progress, url and failure JSON is passed back to the page through the receiver methods.
 * Finishing calls editorSubmitReceiver, and the page's data reaches handleResultData.
 * goBackWithResult stores the html and a JPEG preview of the editor's top, then returns the html
 * with RESULT_OK. Every page callback is moved onto the UI thread before it reaches the presenter.
 */
package com.evratix.thinksnsplus.modules.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.common.base.BaseActivity
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.ToastUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.eidtor.EditorAudioBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorImageBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorVideoBean
import com.evratix.thinksnsplus.modules.editor.audio.ChooseAudioListActivity
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.fenrerix.shortvideo.media.VideoInfo
import java.io.ByteArrayOutputStream

/**
 * 富文本编辑器页面：编辑页（web）在 [TSRichTextEditor] 中，图片、视频和音频的上传交给 [TSEditorPresenter]；
 * 完成时内容和预览图存入编辑器缓存（[TSRichTextEditor.saveChapterData]），以 RESULT_OK 返回。
 */
class TSEditorActivity : BaseActivity<TSEditorPresenter>(), TSEditorContract.View, PhotoSelectorImpl.IPhotoBackListener {

    /**
     * Assigned in onCreate after the finish click listener is set. That listener reads it only
     * when tapped.
     */
    lateinit var mEditor: TSRichTextEditor
    private var mPhotoSelector: PhotoSelectorImpl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ts_editor)
        DaggerTSEditorPresenterComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(TSEditorPresenterModule(this))
                .build()
                .inject(this)
        findViewById<TextView>(R.id.tv_editor_title).text = intent.getStringExtra(BUNDLE_TITLE)
        findViewById<TextView>(R.id.tv_editor_back).setOnClickListener { back() }
        findViewById<TextView>(R.id.tv_editor_finish).setOnClickListener { mEditor.editorSubmitReceiver() }
        mEditor = findViewById(R.id.rich_editor)
        val html = intent.getStringExtra(BUNDLE_HTML)
        // Existing html is inserted only after the page reports its first load. It is escaped as a
        // JavaScript function parameter first.
        mEditor.setAfterInitialLoadListener(object : TSRichTextEditor.AfterInitialLoadListener {
            override fun onAfterInitialLoad(isReady: Boolean) {
                if (!html.isNullOrEmpty()) {
                    mEditor.innerHTML(ConvertUtils.escapeJavaScriptFunctionParameter(html))
                }
            }
        })
        mEditor.setOnChooseImageItemClickListener(object : TSRichTextEditor.OnImageHandleListener {
            override fun onImageChooseItemClick() {
                // At most 9 pictures can be picked at once. The result comes back through
                // getPhotoSuccess or getPhotoFailure.
                runOnUiThread { photoSelector().getPhotoListFromSelector(MAX_PHOTOS, null) }
            }

            override fun reinsertImage(imageObj: String?) {
                runOnUiThread { mPresenter.reinsertImage(Gson().fromJson(imageObj, EditorImageBean::class.java)) }
            }

            override fun removeImage(imageObj: String?) {
                runOnUiThread { mPresenter.removeImage(Gson().fromJson(imageObj, EditorImageBean::class.java)) }
            }

            override fun onImageReUploadClick(imageObj: String?) {
                // Gson returns null for a null or empty string, so the safe calls then pass a null
                // id.
                runOnUiThread { mPresenter.reUploadFailImage(Gson().fromJson(imageObj, EditorImageBean::class.java)?.id?.toString()) }
            }
        })
        mEditor.setOnChooseAudioItemClickListener(object : TSRichTextEditor.OnChooseAudioItemClickListener {
            override fun onAudioChooseItemClick() {
                runOnUiThread { ChooseAudioListActivity.startForResult(this@TSEditorActivity, REQUEST_CODE_AUDIO) }
            }

            override fun onAudioReUploadClick(audio: String?) {
                runOnUiThread { mPresenter.reUploadFailAudio(Gson().fromJson(audio, EditorAudioBean::class.java)?.id?.toString()) }
            }
        })
        mEditor.setOnChooseVidoItemClickListener(object : TSRichTextEditor.OnChooseVideoItemClickListener {
            override fun onVideoChooseItemClick() {
                runOnUiThread { VideoSelectActivity.startForResult(this@TSEditorActivity, REQUEST_CODE_VIDEO) }
            }

            override fun reinsertVideo(videoObj: String?) {
                runOnUiThread { mPresenter.reinsertVideo(Gson().fromJson(videoObj, EditorVideoBean::class.java)) }
            }

            override fun removeVideo(videoObj: String?) {
                runOnUiThread { mPresenter.removeVideo(Gson().fromJson(videoObj, EditorVideoBean::class.java)) }
            }

            override fun onVideoReUploadClick(videoObj: String?) {
                runOnUiThread { mPresenter.reUploadFailVideo(Gson().fromJson(videoObj, EditorVideoBean::class.java)?.id?.toString()) }
            }
        })
        mEditor.setOnDataCompletedCallBackLisenter(object : TSRichTextEditor.OnDataCompletedCallBackLisenter {
            override fun onDataCompletedCallBack(str: String?) {
                runOnUiThread { mPresenter.handleResultData(str) }
            }
        })
        // Set last, once every listener on the editor is registered.
        mEditor.setSetupUrl(TSRichTextEditor.EDITOR_BASE_URL)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The photo selector sees every result first, whatever the request code. The code below
        // handles only audio and video.
        mPhotoSelector?.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        if (requestCode == REQUEST_CODE_AUDIO) {
            // A result without an audio path is dropped. The title may be null, and the duration
            // falls back to 0.
            mPresenter.handleAudioData(data.getStringExtra(ChooseAudioListActivity.BUNDLE_AUDIO_PATH) ?: return,
                    data.getStringExtra(ChooseAudioListActivity.BUNDLE_AUDIO_TITLE),
                    data.getLongExtra(ChooseAudioListActivity.BUNDLE_AUDIO_DURATION, 0))
        } else if (requestCode == REQUEST_CODE_VIDEO) {
            // An extra that is missing or not a VideoInfo ends handling without calling the
            // presenter.
            mPresenter.handleVideoData(data.getSerializableExtra(VideoSelectActivity.BUNDLE_VIDEO_INFO) as? VideoInfo ?: return)
        }
    }

    private fun photoSelector(): PhotoSelectorImpl {
        // The selector is created on first use and then reused.
        if (mPhotoSelector == null) {
            // 图片选择器需要一个 Fragment 宿主
            val host = Fragment()
            // commitNow attaches the host fragment immediately, before the selector is built
            // around it.
            supportFragmentManager.beginTransaction().add(host, TAG_PHOTO_HOST).commitNow()
            mPhotoSelector = PhotoSelectorImpl(this, host, 0)
        }
        return mPhotoSelector!!
    }

    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        mPresenter.handleImageData(photoList)
    }

    override fun getPhotoFailure(errorMsg: String) {
        showSnackErrorMessage(errorMsg)
    }

    override fun imagePreviewReceiver(imageData: String) = mEditor.imagePreviewReceiver(imageData)

    override fun imageProgressReceiver(imageData: String) = mEditor.imageProgressReceiver(imageData)

    override fun imageUrlReceiver(imageData: String) = mEditor.imageUrlReceiver(imageData)

    override fun imageFailedReceiver(imageData: String) = mEditor.imageFailedReceiver(imageData)

    override fun videoPreviewReceiver(videoData: String) = mEditor.videoPreviewReceiver(videoData)

    override fun videoProgressReceiver(videoData: String) = mEditor.videoProgressReceiver(videoData)

    override fun videoUrlReceiver(videoData: String) = mEditor.videoUrlReceiver(videoData)

    override fun videoFailedReceiver(videoData: String) = mEditor.videoFailedReceiver(videoData)

    override fun audioPreviewReceiver(audioData: String) = mEditor.audioPreviewReceiver(audioData)

    override fun audioProgressReceiver(audioData: String) = mEditor.audioProgressReceiver(audioData)

    override fun audioUrlReceiver(audioData: String) = mEditor.audioUrlReceiver(audioData)

    override fun audioFailedReceiver(audioData: String) = mEditor.audioFailedReceiver(audioData)

    /**
     * The html is saved to the editor cache first. Empty html stores an empty preview; otherwise
     * the top of the web view is captured as a JPEG at quality 80.
     */
    override fun goBackWithResult(html: String?) {
        TSRichTextEditor.saveChapterData(this, html)
        if (html.isNullOrEmpty()) {
            TSRichTextEditor.saveChapterBitmap(this, ByteArray(0))
        } else {
            val out = ByteArrayOutputStream()
            DeviceUtils.captureWebViewTop(this, mEditor).compress(Bitmap.CompressFormat.JPEG, 80, out)
            TSRichTextEditor.saveChapterBitmap(this, out.toByteArray())
        }
        // The result uses the same BUNDLE_HTML key that carried the starting content in.
        setResult(Activity.RESULT_OK, Intent().putExtra(BUNDLE_HTML, html))
        finish()
    }

    override fun back() {
        finish()
    }

    override fun setPresenter(presenter: TSEditorContract.Presenter) {}

    override fun showLoading() {}

    override fun hideLoading() {}

    /**
     * Every kind of message, including loading, is shown as a toast. The loading and dismiss calls
     * do nothing.
     */
    override fun showMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackSuccessMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackErrorMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackWarningMessage(message: String) = ToastUtils.showToast(this, message)

    override fun showSnackLoadingMessage(message: String) = ToastUtils.showToast(this, message)

    override fun dismissSnackBar() {}

    companion object {
        const val BUNDLE_HTML = "bundle_editor_html"
        const val BUNDLE_TITLE = "bundle_editor_title"
        private const val TAG_PHOTO_HOST = "editor_photo_host"
        private const val MAX_PHOTOS = 9
        /**
         * These request codes apply only to results returned to this activity.
         */
        private const val REQUEST_CODE_AUDIO = 1001
        private const val REQUEST_CODE_VIDEO = 1002

        /**
         * 打开编辑器，html 为已有内容（可空），结果经 onActivityResult(requestCode) 返回
         */
        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int, html: String?, title: String) {
            // A null html opens an empty editor, because only non-empty html is inserted once the
            // page loads.
            activity.startActivityForResult(Intent(activity, TSEditorActivity::class.java)
                    .putExtra(BUNDLE_HTML, html)
                    .putExtra(BUNDLE_TITLE, title), requestCode)
        }
    }
}
