/*
 * Wraps an injected CommonService in suspend calls that mostly forward a response, some casting it
 * to a typed BaseResponse. Three methods go through executeReturnCommonBean instead.
 * getNeedLoadCookieList and getCommonConfig retry themselves recursively while a per-instance
 * counter lasts, then act on the result. One shows the floating window and loads cookies into its
 * view. The other writes config values to MMKV, restarts the usage-duration timer and initializes
 * AE video from the stored license. getCommonDialogConfig returns the wrapped bean without
 * retrying.
 */
package com.garmedex.aivideo.host

import android.view.View

import com.lanrorex.aevideo.provider.TemplateSerProvider
import com.garmedex.aivideo.BuildConfig
import com.garmedex.aivideo.R
import com.garmedex.aivideo.authorWindowView.WebViewInitAndSetCookie
import com.garmedex.aivideo.authorWindowView.flow_view.FloatWindow
import com.garmedex.aivideo.bean.AutoMaticAuthorBean
import com.garmedex.aivideo.bean.LongCodeResult
import com.garmedex.aivideo.util.AppUseDurationPostUtil
import com.garmedex.common.bean.AddServiceBean
import com.garmedex.common.bean.AppConfigBean
import com.garmedex.common.bean.AppDialogConfigBean
import com.garmedex.common.bean.AppVersionInfo
import com.garmedex.common.bean.FontBean
import com.garmedex.common.bean.MqttBean
import com.garmedex.common.bean.ScreenDialogBean
import com.garmedex.common.bean.UrlAuthKeyBean
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.global.AppInfo
import com.garmedex.common.net.CommonService
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.common.utils.getDp
import com.garmedex.network.MMKVUtils
import com.garmedex.network.bean.BaseResponse
import com.tencent.mmkv.MMKV

import javax.inject.Inject

class FhlHostRepository @Inject constructor(private val service: CommonService) {

    suspend fun getUrlAuthKey(): BaseResponse<UrlAuthKeyBean> {
        return service.getUrlAuthKey() as BaseResponse<UrlAuthKeyBean>
    }

    //获取字体s
    suspend fun getTextFont(): BaseResponse<List<FontBean>> {
        return service.getTextFont() as BaseResponse<List<FontBean>>
    }

    suspend fun isNew(): BaseResponse<Boolean> {
        return service.isNew()
    }

    suspend fun customersBubble(): BaseResponse<Boolean> {
        return service.customersBubble() as BaseResponse<Boolean>
    }

    suspend fun clickCustomersBubble(): BaseResponse<String> {
        return service.clickCustomersBubble() as BaseResponse<String>
    }

    suspend fun getChatMqtt(
        platform_type: Int,
        author_id: String,
        device_id: String
    ): BaseResponse<MqttBean> {
        return service.getChatMqtt(platform_type, author_id, device_id) as BaseResponse<MqttBean>
    }

    /**
     * 根据口令获取口令内容
     */
    suspend fun getPasteStringLongCode(value: String): BaseResponse<LongCodeResult> {
        return service.getPasteStringLongCode(value)
    }

    suspend fun getLongSourceRouter(launchSourceRouter: String): BaseResponse<String> {
        return service.getLongSourceRouter(launchSourceRouter)
    }


    /**
     * Remaining retries for getNeedLoadCookieList, kept on the instance and never reset here. The
     * first failing call can make 3 attempts in all (1 plus 2 retries), and once the count reaches
     * 0, later calls on the same instance get no retry.
     */
    var getNeedLoadCookieListRetryTime = 2

    /**
     * 需要加载cookie的url
     */
    suspend fun getNeedLoadCookieList() {
        val date = executeReturnCommonBean<AutoMaticAuthorBean> {
            service.getNeedLoadCookieList()
        }
        // Retries by calling itself recursively, so each failed attempt uses up one count from the
        // shared counter.
        if (date.loadError && getNeedLoadCookieListRetryTime > 0) {
            getNeedLoadCookieListRetryTime--
            getNeedLoadCookieList()
        } else {
            //允许失败
            try {
                // Acts only on a successful load with at least one URL. When retries run out and
                // the load still fails, nothing happens.
                if (!date.loadError && date.list.isNotEmpty()) {
                    // Debug builds only: an MMKV flag resizes the window root to 200dp by 200dp. A
                    // null MMKV instance makes the !! throw, and the catch below swallows it.
                    if (BuildConfig.DEBUG && MMKVUtils.getAuthorization()!!.decodeBool("isShowWebView", false)) {
                        FloatWindow.get().view.findViewById<View>(R.id.f_root).apply {
                            val viewLayoutParams = layoutParams
                            viewLayoutParams.width = getDp(200)
                            viewLayoutParams.height = getDp(200)
                            layoutParams = viewLayoutParams
                        }

                    }
                    // Shows the floating window, then hands its view and the URL list to
                    // WebViewInitAndSetCookie.
                    FloatWindow.get().show()
                    WebViewInitAndSetCookie.initWebView(FloatWindow.get().view, date.list)
                }
            }catch (e:Exception){

            }

        }

    }


    suspend fun getAELicense(): BaseResponse<String> {
        return service.getAELicense() as BaseResponse<String>
    }

    /**
     * 获取App 的公共数据 2. App 公开配置
     */
    suspend fun getAppConfig(): BaseResponse<AppConfigBean> {
        return service.getAppConfig()
    }

    /**
     * Remaining retries for getCommonConfig, shared across calls on this instance like the
     * cookie-list counter.
     */
    var getCommonSettingRetryTime = 2

    suspend fun getCommonConfig() {
        val date = executeReturnCommonBean<AppConfigBean> {
            service.getCommonConfig("1") as BaseResponse<AppConfigBean>
        }

        if (date.loadError && getCommonSettingRetryTime > 0) {
            //失败重试
            getCommonSettingRetryTime--
            getCommonConfig()
            // Returns after the recursive call so the failed result is not applied. The retry that
            // succeeds has already run the rest of this method.
            return
        }
        // When data is null, the MMKV updates are skipped, but AE still initializes from any
        // license stored earlier.
        val data = date.data

        data?.let {
            //更新最大作者数量
            MMKVUtils.getAuthorization()?.encode("MaxAuthorCount", it.authorLimitCount ?: 100)
            //更新app 使用时长时间间隔
            MMKVUtils.getMultiProcessInstance()?.let { multiProcessMMKV ->
                val post_app_use_duration_period =
                    multiProcessMMKV.decodeLong("post_app_use_duration_period_key")
                // decodeLong gives 0 when the key is absent, so the first run always stores the
                // period. Both branches do the same thing: with 300 stored and scheduleTime 300
                // nothing happens, and with 300 stored and 600 received the value is reset to 600.
                if (post_app_use_duration_period == 0L) {
                    resetAppDurationPeriod(multiProcessMMKV, it.scheduleTime)
                } else if (post_app_use_duration_period != it.scheduleTime) {
                    resetAppDurationPeriod(multiProcessMMKV, it.scheduleTime)
                }
            }

            // The stored license is replaced when it is empty or differs from
            // veGuideshootAuthCode. A null code keeps the stored one.
            val localAeLincenese = MMKV.defaultMMKV()?.decodeString("AE_LICENSE")


            it.veGuideshootAuthCode?.let { authCode ->
                if (localAeLincenese.isNullOrEmpty()) {
                    MMKV.defaultMMKV()?.encode("AE_LICENSE", authCode)
                }else{
                    if (localAeLincenese != authCode) {
                        MMKV.defaultMMKV()?.encode("AE_LICENSE", authCode)
                    }

                }


            }
        }


        //用本地保存的 license 初始化 AE 视频并设置字体目录
        MMKV.defaultMMKV()?.decodeString("AE_LICENSE")?.apply {
            // Reads the license back from storage, not from the response, so a previously saved
            // license still initializes AE when the config request fails.
            TemplateSerProvider.initAEVideo(this)
            TemplateSerProvider.setFontFolder(AppInfo.cachePathFont.orEmpty())
        }

    }


    /**
     * Stores the new period, mirrors it into AppUseDurationPostUtil's static field, then restarts
     * its timer so the new interval takes effect.
     */
    private fun resetAppDurationPeriod(kv: MMKV, scheduleTime: Long) {
        kv.encode("post_app_use_duration_period_key", scheduleTime)
        AppUseDurationPostUtil.post_app_use_duration_period = scheduleTime
        //重新启动app 使用时长监听

        AppUseDurationPostUtil.sInstance.restartLifeCycleTimer()
    }

    /**
     * App 检测
     */
    suspend fun checkAppVersion(): BaseResponse<AppVersionInfo> {
        return service.checkAppVersion() as BaseResponse<AppVersionInfo>
    }

    // 检测服务
    suspend fun checkIsAddService(): BaseResponse<AddServiceBean> {
        return service.checkIsAddService() as BaseResponse<AddServiceBean>
    }


    suspend fun getScreenDialog(type: String): BaseResponse<List<ScreenDialogBean>> {
        return service.getScreenDialog(type) as BaseResponse<List<ScreenDialogBean>>
    }

    suspend fun isSetDefaultMediaCode(): BaseResponse<Boolean> {
        return service.isSetDefaultMediaCode()
    }

    /**
     * Makes a single attempt with no retry, so callers must check loadError on the returned bean
     * themselves.
     */
    suspend fun getCommonDialogConfig(): CommonPageStatusBean<AppDialogConfigBean> {
        val date = executeReturnCommonBean<AppDialogConfigBean> {
            service.getCommonDialogConfig("android")
        }
        return date

    }


}
