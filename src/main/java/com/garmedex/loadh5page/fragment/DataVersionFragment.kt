/*
 * Hosts a child web page that shows shop data and measures how long this fragment stays visible,
 * for tracking. The page URL is built once, lazily, from the global user bean and a permission
 * check. Commands from the page arrive through executeCommand, which opens activities, answers
 * through callbacks, or switches pull-to-refresh on the main thread. The visibility callbacks pair
 * startTime with endTime, so each visible stretch sends one track event.
 */
package com.garmedex.loadh5page.fragment

import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.global.Global
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.userHasPermission
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.activity.DataVersionActivity
import com.garmedex.loadh5page.activity.H5VideoPlayerActivity
import com.garmedex.loadh5page.bean.JsParam
import com.garmedex.loadh5page.databinding.FragmentDataVersionBinding
import com.garmedex.loadh5page.viewmodels.DataVersionViewModel
import com.garmedex.loadh5page.webview_command.JsExecuteCommand
import com.garmedex.network.constants.BaseUrlProvider
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 数据版块
 */
@AndroidEntryPoint
class DataVersionFragment: Hilt_DataVersionFragment<FragmentDataVersionBinding, DataVersionViewModel>(R.layout.fragment_data_version), JsExecuteCommand {

    companion object {
        private const val TAG = "DataVersion"

        fun newInstance(): DataVersionFragment{
            return DataVersionFragment()
        }
    }

    /**
     * getUrl runs on first access, from initWebViewShow in initView. Later changes to
     * Global.userBean do not change the URL, and a refresh reloads the same address.
     */
    private val webFragment by lazy {
        WebFragment.newInstance(getUrl())
    }

    /**
     * An empty value means no timing is running. endTime reports only when this is non-empty and
     * then clears it, so repeated stops report once.
     */
    private var startTime = ""

    override fun initView() {
        initWebViewShow()
        mBinding.refreshLayout.setOnRefreshListener {
            refreshPage()
            // finishRefresh is called as soon as the reload is requested, so the spinner stops
            // without waiting for the page to finish loading.
            mBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * 加载页面
     */
    private fun initWebViewShow() {
        webFragment.setJsExecuteCommand(this)
        // The web fragment is placed in the R.id.fragment container, replacing any fragment
        // already there.
        childFragmentManager.beginTransaction().replace(R.id.fragment, webFragment).commit()
    }

    override fun initData() {
        mViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            // A null result leaves the existing global bean untouched.
            Global.userBean = it?: return@observe
        }
        // The observer is registered before the fetch, so the result is captured. User info is
        // fetched only when either id is missing.
        if (Global.dealer_id.isNullOrEmpty() || Global.principalId.isNullOrEmpty()) {
            mViewModel.getUserInfo()
        }
    }

    /**
     * Each parameter is appended after "&", so shopDataUrl must already contain a query part.
     * Missing user fields still add the key with an empty value, giving for example
     * "&dealerId=&principalId=".
     */
    private fun getUrl(): String {
        val hasPlayerDataPermission = userHasPermission("/rankingListNew/topAweme")
        val sbUrl = StringBuilder()
        sbUrl.append(BaseUrlProvider.shopDataUrl)
        sbUrl.append("&dealerId=")
        sbUrl.append(Global.userBean?.dealerId ?: "")
        sbUrl.append("&principalId=")
        sbUrl.append(Global.userBean?.principalId ?: "")
        sbUrl.append("&userId=")
        sbUrl.append(Global.userBean?.userId ?: "")
        if (hasPlayerDataPermission) {
            sbUrl.append("&hasTopVideo=1")
        }
        LogUtil.debug(TAG, "url:$sbUrl")
        return sbUrl.toString()
    }

    /**
     * This starts as false, so onResume starts timing only after onHiddenChanged(false) has been
     * received.
     */
    private var isShowed = false
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.debug(TAG, "onHiddenChanged:$hidden")
        isShowed = !hidden
        if (hidden) {
            endTime()
        } else if (isResumed) {
            startTime()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.debug(TAG, "onResume")
        if (isShowed) {
            startTime()
        }
    }

    override fun onStop() {
        super.onStop()
        LogUtil.debug(TAG, "onStop")
        // Timing ends in onStop rather than onPause, so a measured span lasts until the fragment
        // is stopped.
        endTime()
    }

    override fun onPause() {
        super.onPause()
        LogUtil.debug(TAG, "onPause")

    }

    /**
     * 刷新页面
     */
    private fun refreshPage() {
        webFragment.webView?.reload()
    }

    override fun executeCommand(
        jsParam: JsParam,
        jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback
    ): Boolean {
        // Unknown types are ignored, but the method still returns true.
        when(jsParam.type) {
            "openNewPage" -> {
                val url = jsParam.data
                DataVersionActivity.launch(requireContext(), url)
                LogUtil.debug(TAG, "openNewPage:${url}")
            }
            "getAppCommonParameters" -> {
                val commonParams: JSONObject = AftTrackUtil.getCommonParams()
                jsSyncCallback.handleCallback(
                    "setAppCommonParameters",
                    commonParams.toString()
                )
            }
            "openVideoPlayerPage" -> {
                val data = jsParam.data
                // The JSONObject constructor throws JSONException on malformed data, while
                // optString returns "" for missing keys.
                val jsonObj = JSONObject(data)
                val awemeId: String = jsonObj.optString("awemeId")
                val platform: String = jsonObj.optString("platform")
                val awemeUrl: String = jsonObj.optString("awemeUrl")
                val awemeCover = jsonObj.optString("awemeCover")
                H5VideoPlayerActivity.launch(
                    requireActivity(), H5VideoPlayerActivity.LaunchParams(
                        awemeId,
                        awemeCover,
                        awemeUrl,
                        platform
                    )
                )
            }
            "requestAuthorize" -> {
                // runInMain runs the navigation on the main thread, and only while the fragment is
                // attached and has a view.
                runInMain {
                    val route = CommonAutoServiceLoader.getRoute()
                    if (route != null) {
                        route.toPlatformAuthorListPageActivity(requireActivity(), "", 0)
                    }
                }
            }
            "getStatusHeight" -> {
                jsSyncCallback.handleCallback(
                    "getHeight",
                    GsonUtils.getGson().toJson(StatusHeightResponse(0))
                )
            }
            "closeDropdownRefresh" -> {
                // The page switches pull-to-refresh off and on with this command and the next one.
                runInMain { mBinding.refreshLayout.setEnabled(false) }
            }
            "openDropdownRefresh" -> {
                runInMain { mBinding.refreshLayout.setEnabled(true) }
            }
        }
        return true
    }

    private data class StatusHeightResponse(val height: Int)

    /**
     * 开始计时
     */
    fun startTime() {
        /**
         * Any earlier start time is overwritten without being reported, so only the latest start
         * counts.
         */
        startTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
        LogUtil.debug(TAG, "开始计时：$startTime")
    }

    /**
     * 结束计时
     */
    private fun endTime() {
        if (startTime.length > 0) {
            val endTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
            // Both times are local, second-resolution strings in the same format.
            val map = hashMapOf<String, Any>("pageParent" to "数据板块", "pageName" to "数据板块-主页", "startTime" to startTime, "endTime" to endTime)
            AftTrackUtil.track("sjmk_time", map)

            startTime = ""
            LogUtil.debug(TAG, "结束计时：$endTime")
        }
    }

    private fun runInMain(callBack: () -> Unit) {
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                // The attachment check runs when the block executes, so if the fragment has
                // detached in the meantime, the callback is silently dropped.
                if (isAdded && view != null) {
                    callBack()
                }
            }
        }
    }
}
