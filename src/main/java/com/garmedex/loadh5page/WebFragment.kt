/*
 * Shows one web page in a fragment. onCreate reads the URL from the arguments, initView wires the
 * layout views and registers a single WebViewCallBack, and initData starts the load. That callback
 * runs a loading overlay (a spinning image plus dotted text), an error group with a retry button,
 * and full-screen custom-view mode. It passes title, token, permission and command requests to the
 * host activity when that activity is a BaseWebActivity or one of the cast subclasses. In debug
 * builds with the environment-B flag set, GET requests to the shop data host are fetched again
 * through OkHttp with an extra header.
 */
package com.garmedex.loadh5page

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment

import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.common.utils.LogUtil
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.bean.JsParam
import com.garmedex.loadh5page.other_activity.ArchivesWebActivity
import com.garmedex.loadh5page.other_activity.LiveWebActivity
import com.garmedex.loadh5page.webview.BaseWebView
import com.garmedex.loadh5page.webview_callback.TitleCallback
import com.garmedex.loadh5page.webview_callback.WebViewCallBack
import com.garmedex.loadh5page.webview_command.JsExecuteCommand
import com.garmedex.network.MMKVUtils
import com.garmedex.network.constants.BaseUrlProvider
import com.gyf.immersionbar.ImmersionBar

import okhttp3.OkHttpClient
import okhttp3.Request

private const val ARG_PARAM1 = "url"

class WebFragment : Fragment() {

    /**
     * Page address read from the arguments in onCreate. initData dereferences it with !!, so the
     * fragment must be created through newInstance with a non-null URL.
     */
    private var url: String? = null
    var webView: BaseWebView? = null
    /**
     * View handed over by onShowCustomView while full-screen mode is active. While it is non-null,
     * a second show request is refused, and onHideCustomView only does work when it is set.
     */
    private var xCustomView: View? = null
    private var loading: ProgressBar? = null
    private var loadingTv: TextView? = null
    private var loadingLayout: View? = null
    private var loadingImg: View? = null
    private var dialogBg: View? = null
    /**
     * File-chooser callback stored by onShowFileChooser. It is public so code outside this class
     * can deliver the picked Uris.
     */
    var uploadFiles: ValueCallback<Array<Uri>>? = null
    /**
     * Set by onError and cleared by pageStarted. While it is true, pageFinished hides only the
     * overlay and leaves the error group on screen.
     */
    private var isError: Boolean = false
    private var errorView:Group? = null
    private var retryButton:Button? = null
    /**
     * When false, onError leaves the page as it is and only notifies the activity.
     */
    var showError = true
    private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
    private var jsExecuteCommand: JsExecuteCommand? = null
    private var customViewGroup: FrameLayout? = null

    //true代表环境B   false代表环境A,用于资源拦截
    private val isNeedEnvironmentB by lazy {
        // Computed once, on first access, so later changes to the stored flag do not change
        // interception for this fragment. In release builds the && short-circuits and the stored
        // value is never read.
        BuildConfig.DEBUG && MMKVUtils.getAuthorization()!!.decodeBool("IS_ENVIRONMENT_B", false)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String?) = WebFragment().apply {
            arguments = Bundle().apply {
                putString("url", param1)
            }
        }
    }

    fun setJsExecuteCommand(jsExecuteCommand: JsExecuteCommand) {
        this.jsExecuteCommand = jsExecuteCommand
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("url")
        }
        url ?: return
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sonic, container, false)
    }

    /**
     * initView must run before initData, because initData loads through the webView that initView
     * looks up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }


    //逗点小动画
    private fun pointFor() {
        // Every 500 ms this moves the text from "" to one dot, then two, then three, then back to
        // one dot. Text that matches none of the branches stays as it is. It posts itself again
        // while loadingLayout is visible; otherwise it clears isPointRunning so the next
        // setLoadingAnnotation can start it again.
        loadingTv?.postDelayed(
            {
                when (loadingTv?.text) {
                    "" -> loadingTv?.text = "页面加载中."
                    "页面加载中." -> loadingTv?.text = "页面加载中.."
                    "页面加载中.." -> loadingTv?.text = "页面加载中..."
                    "页面加载中..." -> loadingTv?.text = "页面加载中."
                }
                if (loadingLayout?.visibility == View.VISIBLE) {
                    pointFor()
                } else {
                    isPointRunning = false
                }
            },
            500
        )
    }

    /**
     * Prevents a second chain of delayed posts from starting, which would advance the dots twice
     * per interval.
     */
    private var isPointRunning = false

    var mRotateAnimation: RotateAnimation? = null
    private fun initRotateAnimation(context: Context) {
        // Rotates around the image centre. 3.6e12 degrees over 4e12 ms gives 0.9 degrees per ms,
        // which is 2.5 turns per second. The linear interpolator keeps that speed constant.
        mRotateAnimation = RotateAnimation(0f, 360 * 10000000000.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        mRotateAnimation?.fillAfter = true
        mRotateAnimation?.repeatCount = Animation.INFINITE
        mRotateAnimation?.duration = 4000000000000L
        mRotateAnimation?.repeatMode = Animation.RESTART
        mRotateAnimation?.setInterpolator(context, android.R.anim.linear_interpolator)
    }

    //加载中动画
    private fun setLoadingAnnotation() {
        // The animation is built once and reused on every page start.
        if (mRotateAnimation == null) {
            initRotateAnimation(requireActivity())
        }
        loadingImg?.startAnimation(mRotateAnimation)
        if (!isPointRunning) {
            isPointRunning = true
            pointFor()
        }
    }

    private fun initView(sonicView: View) {
        loading = sonicView.findViewById<View>(R.id.loading) as ProgressBar
        loadingTv = sonicView.findViewById<View>(R.id.tv2) as TextView
        loadingLayout = sonicView.findViewById(R.id.loading_layout)
        loadingImg = sonicView.findViewById(R.id.loading_img)
        dialogBg = sonicView.findViewById(R.id.dialog_bg)
        webView = sonicView.findViewById<View>(R.id.webview) as BaseWebView
        errorView = sonicView.findViewById<View>(R.id.error_view) as Group
        retryButton = sonicView.findViewById<View>(R.id.retry_button) as Button
        customViewGroup = sonicView.findViewById<View>(R.id.custom_view_group) as FrameLayout
        // Retry reloads the same URL and rebuilds the header using the same flag check.
        retryButton!!.setOnClickListener { initData() }
        setLoadingAnnotation()
        // Transparent, so the layout behind the WebView shows through while content loads.
        webView!!.setBackgroundColor(Color.TRANSPARENT)


        webView?.registerWebViewCallBack(object : WebViewCallBack {
            override fun pageStarted(url: String?) {
                loading?.visibility = View.VISIBLE
                loadingLayout?.visibility = View.VISIBLE
                dialogBg?.visibility = View.VISIBLE
                setLoadingAnnotation()
                // Images stay blocked until a successful pageFinished unblocks them. After an
                // error they remain blocked until the next load finishes without one.
                webView?.settings?.setBlockNetworkImage(true)
                isError = false
                val activity = requireActivity()
                if (activity is BaseWebActivity) {
                    activity.pageStarted(url)
                }
                Log.e("xx", "pageStarted==$url")
            }

            override fun pageFinished(url: String?) {
                // The overlay is hidden on every finish, including after an error. The early
                // return below skips only the success steps.
                loading!!.visibility = View.GONE
                loadingImg?.clearAnimation()
                loadingLayout!!.visibility = View.GONE
                dialogBg?.visibility = View.GONE
                if (isError) {
                    return
                }
                webView!!.settings.setBlockNetworkImage(false)
                webView!!.visibility = View.VISIBLE
                errorView!!.visibility = View.GONE
                isError = false
                webView!!.requestFocus()
                val activity = requireActivity()
                if (activity is BaseWebActivity) {
                    activity.pageFinished(url)
                }
            }

            override fun onError() {
                // Views are touched only inside this runnable on the UI thread, so onError can be
                // called from any thread.
                requireActivity().runOnUiThread(Runnable {
                    if (showError) {
                        webView!!.visibility = View.GONE
                        errorView!!.visibility = View.VISIBLE
                        loading!!.visibility = View.GONE
                        loadingLayout!!.visibility = View.GONE
                        dialogBg?.visibility = View.GONE
                        isError = true
                    }
                    // The activity is notified even when showError is false.
                    val activity = requireActivity()
                    if (activity is BaseWebActivity) {
                        activity.onError()
                    }
                })
            }

            override fun updateTitle(title: String) {
                val activity = requireActivity()
                if (activity is TitleCallback) {
                    activity.setTitleTxt(title)
                }
            }

            override fun updateProgress(progress: Int) {
                loading!!.progress = progress
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                val url = request?.url.toString()
                // Interception needs the lazy flag, a GET method and a matching host. If request
                // is null, the null-safe equals returns false. Returning null lets the WebView
                // load the resource itself.
                if (isNeedEnvironmentB && request?.method.equals("GET") && isNeedIntercept(url)) {
                    Log.e("xx", "资源拦截了==${request?.url}")
                    return getNewResponse(url)
                }

                return null
            }

            override fun getAuthorId(): String? {
                val activity = requireActivity()
                if (activity is BaseWebActivity) {
                    return activity.authorId
                }
                // Hosts that are not a BaseWebActivity get an empty author id and token here, and
                // true for getIsNewPlayer.
                return ""
            }

            override fun getToken(): String? {
                val activity = requireActivity()
                if (activity is BaseWebActivity) {
                    return activity.getToken()
                }
                return ""
            }

            override fun getIsNewPlayer(): Boolean? {
                val activity = requireActivity()
                if (activity is BaseWebActivity) {
                    return activity.getIsNewPlayer()
                }
                return true
            }

            override fun activityBack() {
                // These hard casts throw ClassCastException if the host is a different activity
                // type.
                val activity = requireActivity() as ArchivesWebActivity
                activity.onBackPressed()
            }

            override fun getLiveData(): String? {
                val activity = requireActivity() as LiveWebActivity
                return activity.getLiveData()
            }

            override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri?>?>?) {
                // Unchecked cast from the nullable-element array type to the one stored in
                // uploadFiles.
                uploadFiles = filePathCallback as ValueCallback<Array<Uri>>?
                openFileChooseProcess()
            }

            override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
                val activity = requireActivity()
                ImmersionBar.hideStatusBar(activity.window)
                // Status bar, orientation and webView visibility change before the duplicate check
                // runs.
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                webView!!.visibility = View.GONE
                if (activity is BaseWebActivity) {
                    activity.fullHideView()
                }
                // A second custom view is refused by telling its own callback that it is hidden.
                // The view already shown stays in place.
                if (xCustomView != null) {
                    callback!!.onCustomViewHidden()
                    return
                }
                xCustomView = view
                mCustomViewCallback = callback
                customViewGroup?.addView(view)
                customViewGroup?.visibility = View.VISIBLE
            }

            override fun onHideCustomView() {
                val activity = requireActivity()
                // Returns early when not in full-screen mode, so the status bar and orientation
                // are left unchanged.
                if (xCustomView == null) return
                ImmersionBar.showStatusBar(activity.window)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                xCustomView!!.visibility = View.GONE
                customViewGroup?.removeView(xCustomView)
                xCustomView = null
                customViewGroup?.visibility = View.GONE
                // The stored callback is told the view is hidden only after the view has been
                // removed. Then the webView and the activity's views are shown again.
                mCustomViewCallback!!.onCustomViewHidden()
                webView!!.visibility = View.VISIBLE
                if (activity is BaseWebActivity) {
                    activity.fullShowView()
                }
            }

            override fun checkPermission(success: () -> Unit, failed:  (List<String>) -> Unit) {
                val webActivity = requireActivity() as BaseWebActivity
                webActivity.checkPermission(success, failed)
            }

            override fun activityExecuteCommand(jsParam: JsParam, jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback): Boolean {
                val activity = requireActivity()
                // A BaseWebActivity host handles commands first. Otherwise the command goes to the
                // JsExecuteCommand given through setJsExecuteCommand, and false means nobody
                // handled it.
                return if (activity is BaseWebActivity) {
                    activity.activityExecuteCommand(jsParam, jsSyncCallback)
                } else {
                    if (jsExecuteCommand != null) {
                        jsExecuteCommand!!.executeCommand(jsParam, jsSyncCallback)
                    } else {
                        false
                    }
                }
            }

            override fun getLoadUrl(): String? {
                Log.e("xx", "webView?.url加载的url==${webView?.url}")
                return webView?.url
            }
        })

    }

    /**
     * Fetches the resource synchronously on the calling thread with a new OkHttpClient each time,
     * adding the same extra header that initData uses. The MIME type comes from the content-type
     * header, falling back to the body's top-level media type. The body stream is handed to the
     * WebView unread. Any exception returns null, so the WebView fetches the resource itself.
     */
    private fun getNewResponse(url: String): WebResourceResponse? {
        try {
            val httpClient = OkHttpClient()
            val request = Request.Builder().url(url.trim().toString()).addHeader("opslab", "garmedex")
                .build()
            val response = httpClient.newCall(request).execute()
            val mimeType = response.header("content-type", response.body?.contentType()?.type)
            val encoding = response.header("content-encoding", "utf-8")
            val inputStream = response.body?.byteStream()
            return WebResourceResponse(
                mimeType,
                encoding,
                inputStream
            )
        } catch (e: Exception) {
        }
        return null
    }

    // 是否需要拦截 true -- 拦截
    private fun isNeedIntercept(targetUrl: String): Boolean {
        // A URL matches when it starts with the scheme and host of BaseUrlProvider.shopDataUrl.
        // Path, query and port are not compared.
        val parse = Uri.parse(BaseUrlProvider.shopDataUrl)
        return if (targetUrl.startsWith("${parse.scheme}://${parse.host}")) {
            LogUtil.debug("isNeedIntercept:$targetUrl")
            true
        } else {
            false
        }
    }

    private fun openFileChooseProcess() {
        // Asks for any openable content of any type. Because the chooser is started on the
        // activity, the result with request code 100 goes to the activity's onActivityResult.
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        requireActivity().startActivityForResult(
            Intent.createChooser(i, "test"),
            100
        )
    }


    private fun initData() {
        // The stored flag is read fresh on every call, unlike isNeedEnvironmentB, so a retry picks
        // up a changed flag for the header.
        val environmentB = MMKVUtils.getAuthorization()!!.decodeBool("IS_ENVIRONMENT_B", false)
        val header = hashMapOf<String, String>()
        if (BuildConfig.DEBUG && environmentB) {
            header["opslab"] = "garmedex"
        }
        // Throws if the fragment was created without a URL.
        webView!!.loadUrl(url!!, header)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting webView to null after destroy makes the null-safe calls in the callback do
        // nothing afterwards.
        if (webView != null) {
            webView!!.destroy()
            webView = null
        }
    }

}
