package com.evratix.thinksnsplus.modules.editor

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.annotation.RequiresApi
import com.google.gson.Gson
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.MimeTypeMap
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.data.beans.eidtor.EditorSizeBean
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterImages
import com.evratix.thinksnsplus.modules.gallery.GalleryActivity
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import java.util.Date

/**
 * @Describe 动态 资讯 混合编辑器
 */
@SuppressLint("SetJavaScriptEnabled", "addJavascriptInterface")
class TSRichTextEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle) : WebView(context, attrs, defStyleAttr) {

    /**
     * Only TSEditorWebViewClient.onPageFinished sets this; exec reads it to decide whether to run
     * a script now or retry later.
     */
    var isReady = false

    /**
     * Each listener slot holds one listener; calling its setter again replaces the earlier one.
     */
    private var mAfterInitialLoadListener: AfterInitialLoadListener? = null

    private var mOnImageHandleListener: OnImageHandleListener? = null

    private var mOnChooseAudioItemClickListener: OnChooseAudioItemClickListener? = null

    private var mOnChooseVideoItemClickListener: OnChooseVideoItemClickListener? = null

    private var mOnDataCompletedCallBackLisenter: OnDataCompletedCallBackLisenter? = null

    private val SETUP_HTML = "file:///android_asset/markdown/editor.html"

    private var SETUP_BASEURL = "file:///android_asset/markdown/"


    init {

        // Page scripts reach TSAndroid4JsInterface as window.launcher; the script injected by
        // addImageClickListener calls window.launcher.clickImage.
        addJavascriptInterface(TSAndroid4JsInterface(), "launcher")

        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false)
        // This client sets isReady, serves tspre requests and routes link clicks, so replacing it
        // disables all three.
        webViewClient = createWebViewClient()
        webChromeClient = WebChromeClient()

        val settings = settings
        settings.javaScriptEnabled = true // 是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
        settings.defaultTextEncodingName = "UTF-8"
        // setWebContentsDebuggingEnabled exists only from API 19.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(false)
        }
    }

    /**
     * The argument is placed between single quotes as is, so callers must pass text with no
     * unescaped single quote or line break, such as a JSON string.
     */
    fun videoProgressReceiver(videoData: String) {
        exec("javascript:videoProgressReceiver('$videoData');")
    }

    fun videoFailedReceiver(videoId: String) {
        exec("javascript:videoFailedReceiver('$videoId');")
    }

    fun videoUrlReceiver(videoData: String) {
        exec("javascript:videoUrlReceiver('$videoData');")
    }

    fun videoPreviewReceiver(videoData: String) {
        exec("javascript:videoPreviewReceiver('$videoData');")
    }

    fun audioPreviewReceiver(audioData: String) {
        exec("javascript:audioPreviewReceiver('$audioData');")
    }

    fun audioProgressReceiver(audioData: String) {
        exec("javascript:audioProgressReceiver('$audioData');")
    }

    fun audioUrlReceiver(audioData: String) {
        exec("javascript:audioUrlReceiver('$audioData');")
    }

    fun audioFailedReceiver(audioData: String) {
        exec("javascript:audioFailedReceiver('$audioData');")
    }

    /**
     * others
     */

    fun clearFocusEditor() {
        // Calls the page's RE.blurFocus; focusEditor below only requests Android view focus and
        // sends nothing to the page.
        exec("javascript:RE.blurFocus();")
    }

    // 获得焦点
    fun focusEditor() {
        requestFocus()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }


    /**
     * Detaches the view first, and the cast throws if parent is null or not a ViewGroup. It then
     * blanks the page, disables JavaScript, drops both clients and destroys the view, which must
     * not be used afterwards.
     */
    fun destryWeb() {
        (parent as ViewGroup).removeView(this)
        loadUrl("about:blank")
        stopLoading()
        clearHistory()
        getSettings().javaScriptEnabled = false
        removeAllViewsInLayout()
        removeAllViews()
        webChromeClient = null
        webViewClient = null
        destroy()
    }


    /**
     * editor shell support
     */
    fun editorSubmitReceiver() {
        exec("javascript:editorSubmitReceiver();")
    }

    fun getResultWords(isPublish: Boolean) {
        // The Boolean becomes the bare JavaScript literal true or false.
        exec("javascript:RE.resultWords($isPublish);")
    }

    fun innerHTML(htmlStr: String) {
        // Hands the HTML string to the page's setContentReceiver; the single-quote rule from
        // videoProgressReceiver applies here too.
        exec("javascript:setContentReceiver('$htmlStr');")
    }

    fun imageUrlReceiver(imageData: String) {
        exec("javascript:imageUrlReceiver('$imageData');")
    }

    fun imagePreviewReceiver(imageData: String) {
        exec("javascript:imagePreviewReceiver('$imageData');")
    }

    fun imageProgressReceiver(imageData: String) {
        exec("javascript:imageProgressReceiver('$imageData');")
    }

    fun imageFailedReceiver(imageId: String) {
        exec("javascript:imageFailedReceiver('$imageId');")
    }

    // 用远程 css 和 js 包装内容后加载
    fun loadDataWithNetCssForHtml(data: String, cssPath: String, jsPath: String) {
        // The header adds a viewport meta tag and the caller's stylesheet. Its style block hides
        // the video download button and widens the media control panel by 40px inside an enclosure
        // with overflow hidden.
        val header = "<meta charset=\"UTF-8\" /><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/><meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\" /><link rel=\"stylesheet\" href=\"" +
                cssPath +
                "\" type=\"text/css\"><style type=\"text/css\">\n            video::-internal-media-controls-download-button {\n                display:none;\n            }\n            video::-webkit-media-controls-enclosure {\n                overflow:hidden;\n            }\n            video::-webkit-media-controls-panel {\n                width: calc(100% + 40px);\n            }\n        </style>"
        val script = "<script type=\"text/javascript\" src = \"" + jsPath + "\" /></script>"
        // File access is turned on before loading the wrapped page.
        settings.allowFileAccess = true
        // The null base URL means relative links are not resolved against the assets folder.
        // Wrapping the content in body.ql-snow and div.ql-editor lets the preview stylesheet match
        // it. This load does not go through exec.
        this.loadDataWithBaseURL(null,
                "<!DOCTYPE html><html lang=\"zh-CN\"><head>" + header +
                        "</head><body class=\"ql-snow\"><div class=\"ql-editor\">" + data + "</div>" + script + "</body></html>",
                "text/html", "UTF-8", null)
    }

    //find  img click
    fun addImageClickListener(view: TSRichTextEditor) {
        // Builds arr from every img's src and data-width/data-height, using 0 when either is
        // missing, then gives each image an onclick that sends {src, index, arr} as JSON to
        // clickImage. Only images already in the DOM get handlers, so call this after the content
        // has loaded.
        view.loadUrl("javascript:(function(){ const imgList = document.getElementsByTagName(\"img\"); const list = Array.from(imgList);const arr = [];list.map(item => {arr.push({imgUrl: item.src,width: item.dataset.width ? item.dataset.width : 0,height: item.dataset.height ? item.dataset.height :0});});for (let i = 0; i < imgList.length; i++) {imgList[i].onclick = (function(index) {return function() {window.launcher.clickImage(JSON.stringify({src: imgList[i].src, index: i, arr: arr}));};})(i);}})()")
    }


    /**
     * When not ready, the method posts itself again after delay. The retry uses the default 20 ms,
     * so a custom delay applies only to the first wait. Example: called 50 ms before the page
     * finishes, it checks at about 20, 40 and 60 ms and runs on the third check. Retries have no
     * limit.
     */
    private fun exec(trigger: String, delay: Long = 20) {
        if (isReady) {
            load(trigger)
        } else {
            this.postDelayed({
                exec(trigger)
            }, delay)
        }
    }

    /**
     * From API 19 the script is evaluated and its result ignored; older versions load the same
     * javascript: string as a URL.
     */
    private fun load(trigger: String) {
        if (Build.VERSION.SDK_INT >= 19) {
            this.evaluateJavascript(trigger) { }
        } else {
            this.loadUrl(trigger)
        }
    }

    // 处理超链接的点击事件
    private fun onWebNetLinkClicked(url: String?) {
        // Null or empty links are ignored.
        if (null == url || url.isEmpty()) {
            return
        }
        // Opens the link inside the app, passing an empty string as the third argument.
        CustomWEBActivity.start(context, url, "")
    }


    fun setOnChooseImageItemClickListener(l: OnImageHandleListener) {
        mOnImageHandleListener = l
    }

    fun setOnChooseAudioItemClickListener(l: OnChooseAudioItemClickListener) {
        mOnChooseAudioItemClickListener = l
    }

    fun setOnChooseVidoItemClickListener(l: OnChooseVideoItemClickListener) {
        mOnChooseVideoItemClickListener = l
    }

    fun setOnDataCompletedCallBackLisenter(l: OnDataCompletedCallBackLisenter) {
        mOnDataCompletedCallBackLisenter = l
    }

    /**
     * Reads plus-editor.html from assets and replaces every TSBASEPATH- with EDITOR_BASE_URL, so
     * the page's references point to the remote dist folder. It then loads the result with a null
     * base URL. A missing asset makes open throw IOException.
     */
    fun setSetupUrl(url: String) {
        val assetManager = context!!.assets
        val input = assetManager.open("plus-editor.html")
        var html = BufferedReader(InputStreamReader(input)).readText()
        html = html.replace("TSBASEPATH-", EDITOR_BASE_URL, false)
        this.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    fun setAfterInitialLoadListener(l: AfterInitialLoadListener) {
        mAfterInitialLoadListener = l
    }

    /**
     * AfterInitialLoadListener js回调
     */
    interface AfterInitialLoadListener {
        /**
         * The value passed comes from isReady, which onPageFinished has just set to true.
         */
        fun onAfterInitialLoad(isReady: Boolean)
        /**
         * The default does nothing, so implementers may ignore load errors.
         */
        fun onLoadError(error: WebResourceError?) {}
    }

    /**
     * web 创建回调 接口
     */

    interface OnImageHandleListener {
        /**
         * Triggered by the page's chooseImage; the other three methods receive the page's string
         * unparsed.
         */
        fun onImageChooseItemClick()
        fun reinsertImage(imageObj: String?)
        fun removeImage(imageObj: String?)
        fun onImageReUploadClick(imageObj: String?)

    }

    /**
     * Receives audio events from chooseAudio and reuploadAudio on the page bridge.
     */
    interface OnChooseAudioItemClickListener {
        fun onAudioChooseItemClick()

        fun onAudioReUploadClick(audio: String?)
    }

    /**
     * Receives the four video events from the page bridge; each string argument is passed through
     * unparsed.
     */
    interface OnChooseVideoItemClickListener {
        fun onVideoChooseItemClick()

        fun reinsertVideo(videoObj: String?)

        fun removeVideo(videoObj: String?)

        fun onVideoReUploadClick(videoObj: String?)
    }

    /**
     * Every method has an empty default body, so implementers override only what they need. The
     * size callbacks receive EditorSizeBean already parsed by Gson.
     */
    interface OnDataCompletedCallBackLisenter {
        fun onDataCompletedCallBack(str: String?) {}
        fun onWebViewDocReadyCallBack(editorSizeBean: EditorSizeBean) {}
        fun onWebViewsetDocSizeCallBack(editorSizeBean: EditorSizeBean) {}
    }


    /**
     * 代理
     */
    fun createWebViewClient() = TSEditorWebViewClient()

    /**
     * Inner class, so it can set the outer isReady and reach the outer listeners.
     */
    inner class TSEditorWebViewClient : WebViewClient() {

        // This runs for every finished load, including loadDataWithNetCssForHtml pages and the
        // about:blank load in destryWeb.
        override fun onPageFinished(view: WebView, url: String) {
            LogUtils.d("load", "after onPageFinished")
            this@TSRichTextEditor.isReady = true
            mAfterInitialLoadListener?.onAfterInitialLoad(isReady)
        }

        // Errors are only reported through onLoadError and do not change isReady.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            mAfterInitialLoadListener?.onLoadError(error)
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val chainReq = request?.url.toString()
                if (chainReq.startsWith("https://tspre")) {
                    val chainReq2 = chainReq.replace("https://tspre", "")
                    // A Uri without a path falls back to an empty string, and its canonical file
                    // is the process working directory.
                    val file = File(Uri.parse(chainReq2).path ?: "").canonicalFile
                    val urlString = "file://" + file.path
                    // Only files on the shared storage (the media put into the editor) are served, never the app's own.
                    if (file.path.startsWith(Environment.getExternalStorageDirectory().canonicalPath + File.separator)) try {
                        val url = URL(urlString)
                        val urlConnection = url.openConnection()
                        // The MIME type comes from the extension of the stripped URL (jpg becomes
                        // image/jpeg), and the body stream comes from a file: URL connection.
                        return WebResourceResponse(
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(chainReq2)),
                                "UTF-8",
                                urlConnection.getInputStream()
                        ).apply {
                            println("replace ${MimeTypeMap.getFileExtensionFromUrl(chainReq2)}")
                        }
                    } catch (e: IOException) {
                        // If opening the file fails, the request falls through to the default
                        // handling below.
                        e.printStackTrace()
                    }
                }
            }
            // Requests that are not tspre, or that point outside shared storage, get default
            // handling.
            return super.shouldInterceptRequest(view, request)
        }

        // 重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // This older overload decodes the URL only to log it and returns false, so the WebView
            // loads the link itself. It returns true only when UTF-8 is reported unsupported.
            val decode: String
            try {
                decode = URLDecoder.decode(url, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                return true
            }

            LogUtils.d("decode1", decode)
            return false
        }

        // API >= 21
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // The result starts as true, so below API 21 every navigation through this overload is
            // blocked.
            var result = true
            if (Build.VERSION.SDK_INT >= 21) {
                var url = request?.url.toString()
                var message = ""
                try {
                    message = URLDecoder.decode(url, "UTF-8").toString()
                } catch (e: UnsupportedEncodingException) {
                    return result
                }

                url = message
                LogUtils.d("decode2", url)
                // 处理http和https开头的url
                if (url.startsWith("http")) {
                    this@TSRichTextEditor.onWebNetLinkClicked(url)
                    result = true
                } else {
                    result = false
                }
            }
            return result
        }

    }

    /**
     * Each method forwards one page call to the matching listener and does nothing when that
     * listener is unset.
     */
    inner class TSAndroid4JsInterface {

        /**
         * web-action
         */

        //media


        @JavascriptInterface
        fun chooseAudio() {
            mOnChooseAudioItemClickListener?.onAudioChooseItemClick()
        }

        @JavascriptInterface
        fun reuploadAudio(audioObj: String?) {
            mOnChooseAudioItemClickListener?.onAudioReUploadClick(audioObj)
        }

        @JavascriptInterface
        fun chooseImage() {
            mOnImageHandleListener?.onImageChooseItemClick()
        }

        @JavascriptInterface
        fun reinsertImage(imageObj: String?) {
            mOnImageHandleListener?.reinsertImage(imageObj)
        }

        @JavascriptInterface
        fun reuploadImage(imageObj: String?) {
            mOnImageHandleListener?.onImageReUploadClick(imageObj)
        }

        @JavascriptInterface
        fun reuploadVideo(videoObj: String?) {
            mOnChooseVideoItemClickListener?.onVideoReUploadClick(videoObj)
        }

        @JavascriptInterface
        fun chooseVideo() {
            mOnChooseVideoItemClickListener?.onVideoChooseItemClick()
        }

        @JavascriptInterface
        fun removeImage(imageObj: String?) {
            mOnImageHandleListener?.removeImage(imageObj)
        }

        @JavascriptInterface
        fun removeVideo(videoObj: String?) {
            mOnChooseVideoItemClickListener?.removeVideo(videoObj)
        }

        @JavascriptInterface
        fun reinsertVideo(videoObj: String?) {
            mOnChooseVideoItemClickListener?.reinsertVideo(videoObj)
        }

        /**
         * 返回内容数据
         */
        @JavascriptInterface
        fun sendContentHTML(data: String?) {
            // Passes the page's content string on unchanged, null included.
            mOnDataCompletedCallBackLisenter?.onDataCompletedCallBack(data)
        }

        /**
         * dom ready 时回调 set data  size 大小
         */
        @JavascriptInterface
        fun docReady(data: String?) {
            // Null payloads are dropped before parsing; malformed JSON makes Gson throw here.
            if (data == null) {
                return
            }
            mOnDataCompletedCallBackLisenter?.let {
                it.onWebViewDocReadyCallBack(Gson().fromJson(data, EditorSizeBean::class.java))
            }
        }

        @JavascriptInterface
        fun clickImage(jsonImages: String) {
            // Parses the payload sent by the script from addImageClickListener and opens
            // GalleryActivity at the clicked image's index.
            val chapterImages = Gson().fromJson(jsonImages, ChapterImages::class.java)
            GalleryActivity.startToGallery(context, chapterImages.index, chapterImages.imageList, null)
        }

        /**
         * 回调 set data  size 大小
         */
        @JavascriptInterface
        fun setDocSize(data: String?) {
            if (data == null) {
                return
            }
            mOnDataCompletedCallBackLisenter?.let {
                it.onWebViewsetDocSizeCallBack(Gson().fromJson(data, EditorSizeBean::class.java))
            }
        }

        @JavascriptInterface
        fun showLog(msg: String?) {
            // Lets page scripts write to the native debug log under the tag web.
            LogUtils.d("web", msg)
        }
    }


    private val contentLength: Long = 0L


    companion object {

        /**
         * setSetupUrl substitutes this value for the TSBASEPATH- marker in the asset page.
         */
        const val EDITOR_BASE_URL = "https://editor.thinksns-plus.com/v1.2/dist/"

        /**
         * preview
         */
        fun loadPreview(view: TSRichTextEditor, data: String) {
            // 防止缓存
            val timestamp = Date().time % 3600
            // The timestamp is epoch milliseconds modulo 3600, so it falls in 0 to 3599. Example:
            // 1000000 % 3600 = 2800 gives ?t=2800. A result of 0 selects the plain URLs without a
            // query.
            if (timestamp != 0L) {
                view.loadDataWithNetCssForHtml(data, "https://editor.thinksns-plus.com/v1.2/dist/preview.css?t=" + timestamp, "https://editor.thinksns-plus.com/v1.2/dist/preview.js?t=" + timestamp)
            } else {
                view.loadDataWithNetCssForHtml(data, "https://editor.thinksns-plus.com/v1.2/dist/preview.css", "https://editor.thinksns-plus.com/v1.2/dist/preview.js")
            }
        }

        /**
         * These are the shared preference keys used by the chapter cache methods below.
         */
        const val BUNDLE_CONTENT_DATA = "bundle_chapter_data"
        const val BUNDLE_CONTENT_BITMAP = "bundle_chapter_bitmap"

        const val IMAGE_CLICK_SCHEME = "tsimage://"

        /**
         * Note: 将内容和图片进行缓存
         */
        fun saveChapterData(context: Context, data: String?) {
            // A null value is stored as an empty string, so a later read returns an empty string
            // rather than null.
            SharePreferenceUtils.saveString(context, BUNDLE_CONTENT_DATA, data ?: "")
        }


        fun getChapterData(context: Context): String? {
            val s = SharePreferenceUtils.getString(context, BUNDLE_CONTENT_DATA)
            return s
        }

        fun saveChapterBitmap(context: Context, data: ByteArray) {
            // The byte array is stored under its own key, separate from the text.
            SharePreferenceUtils.saveObject(context, BUNDLE_CONTENT_BITMAP, data)
        }

        fun getChapterBitmap(context: Context): ByteArray {
            // A missing value yields an empty array; a stored value of another type makes the cast
            // throw ClassCastException.
            return SharePreferenceUtils.getObject(context, BUNDLE_CONTENT_BITMAP) as ByteArray?
                    ?: ByteArray(0)
        }

        fun clearChapterCache(context: Context) {
            // Clears both the text and the bitmap entries together.
            SharePreferenceUtils.remove(context, BUNDLE_CONTENT_DATA)
            SharePreferenceUtils.remove(context, BUNDLE_CONTENT_BITMAP)
        }


    }

}
