/*
 * Backs the host screen: each public method starts a coroutine on viewModelScope that calls the
 * repository, or reads the clipboard or MMKV, and posts the result into a MutableLiveData that the
 * screen observes. Launch source lookup, service check and dialog config retry a failed call by
 * calling themselves while a counter field stays above zero, then post the last result, error or
 * not. The counters live on the instance and only retryTime is ever reset, so repeat calls get
 * fewer retries. Clipboard text is decrypted into either a long value shown directly or a short
 * code looked up through PasteStringLongCodeBlock.
 */
package com.garmedex.aivideo.host

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.bean.AutoMaticAuthorBean
import com.garmedex.aivideo.util.AppUseDurationPostUtil
import com.garmedex.aivideo.util.CopyPasswordDecryptUtils
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.CommonApplication
import com.garmedex.common.bean.AddServiceBean
import com.garmedex.common.bean.AppDialogConfigBean
import com.garmedex.common.bean.MqttBean
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onSuccess
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.common.utils.crash_report.ReportUtils
import com.tencent.mmkv.MMKV
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FhlHostViewModel @Inject constructor(
    val repository: FhlHostRepository,
    application: Application
) :
    BaseViewModel(application) {

    //获取mqtt所需数据.
    var mqttBean: MqttBean? = null
    val chatLiveData = MutableLiveData<Pair<Boolean,MqttBean?>>()

    //显示粘贴弹窗.
    val showPasteLiveData = MutableLiveData<String>()

    //启动源.
    val longSourceRouter = MutableLiveData<CommonPageStatusBean<String>>()

    //添加服务
    val mAddServiceBean = MutableLiveData<CommonPageStatusBean<AddServiceBean>>()/*服务到期的情况*/

    //获取更新下载cookie的List
    val needLoadCookieList = MutableLiveData<CommonPageStatusBean<AutoMaticAuthorBean>>()

    //公共dialog配置弹窗
    val dialogData = MutableLiveData<CommonPageStatusBean<AppDialogConfigBean>>()

    /**
     * Retry budget for checkIsAddService: the first try plus three retries means at most four
     * requests over the view model's lifetime.
     */
    var checkIsAddServiceTryTime = 3

    val isNew = MutableLiveData<Boolean>()

    /**
     * Reset to 2 on each short-code decrypt before getPasteStringLongCode runs, so every lookup
     * starts with the same budget.
     */
    var retryTime = 2

    //获取启动源重试的次数.
    var getLongSourceRouterRetryTime = 2

    /**
     * Used only by getCommonDialogConfig, not by repository.getCommonConfig.
     */
    var getCommonConfigRetryTime = 2

    override fun preInit() {
        // Falls back to true when the key is missing or MMKV returns null.
        Global.phoneIsSupportDaNiu = MMKV.defaultMMKV()?.decodeBool("phoneIsSupportDaNiu", true) ?: true
        viewModelScope.launch {
            execute { repository.getUrlAuthKey() }.collect(UrlAuthKeyCollector)
        }
    }

    /**
     * 判断是否有新模块
     */
    fun checkHasNewMoudle() {
        viewModelScope.launch {
            execute { repository.isNew() }.collect(CheckHasNewMoudleCollector(this@FhlHostViewModel))
        }
    }

    /**
     * 请求所有所需的字体
     */
    fun downloadAllFont() {
        viewModelScope.launch {
            // Fully qualified, because an unqualified call here would resolve to this member
            // function and recurse.
            com.garmedex.aivideo.host.downloadAllFont()
        }
    }

    fun getChatMqtt(author_id: String, device_id: String) {
        viewModelScope.launch {
            execute { repository.getChatMqtt(1, author_id, device_id) }.collect(GetChatMqttCollector(this@FhlHostViewModel))
        }
    }


    /**
     * 剪贴板, 解析口令.
     */
    fun getPasteString() {
        // Any exception from clipboard access or decryption is reported and swallowed, and nothing
        // is posted.
        try {
            val clipboardManager =
                CommonApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = clipboardManager.primaryClip
            // A null or empty clip does nothing, and only the first item is read.
            if (clipData != null && clipData.itemCount > 0) {
                val text = clipData.getItemAt(0).text
                if (text != null) {
                    val pasteString = text.toString()
                    Log.e("xx","pasteString =="+pasteString)
                    CopyPasswordDecryptUtils.decryptPassword(pasteString, object : CopyPasswordDecryptUtils.SuccessCallback
                    {
                        override fun decryptLongSuccess(value: String) {
                            // The flag is cleared before the value is posted, so observers already
                            // see it as false.
                            FhlHostActivity.FROM_COMMAND = false
                            showPasteLiveData.postValue(value)
                        }

                        override fun decryptShortSuccess(value: String) {
                            retryTime = 2
                            getPasteStringLongCode(value)
                        }
                    })
                }
            }
        } catch (e: Exception) {
            ReportUtils.reportErrorMsg("读取粘贴板错误", message = "读取粘贴板错误==" + e.localizedMessage)
            e.printStackTrace()
        }
    }


    /**
     * 使用短码获取长码.
     */
    fun getPasteStringLongCode(value: String?) {
        viewModelScope.launch {
            // A null short code is passed on as an empty string.
            PasteStringLongCodeBlock(this@FhlHostViewModel, value ?: "").run()
        }
    }

    /**
     * 获取启动源, 失败时重试.
     */
    fun getLongSourceRouter(launchSourceRouter: String) {
        viewModelScope.launch {
            val date = executeReturnCommonBean<String> { repository.getLongSourceRouter(launchSourceRouter) }
            // Trace with the counter at 2: fail, counter 1, relaunch; fail, counter 0, relaunch;
            // fail, the error bean is posted. That is three requests. Each failing attempt returns
            // without posting, so only the final one reaches observers.
            if (date.loadError) {
                if (getLongSourceRouterRetryTime > 0) {
                    getLongSourceRouterRetryTime--
                    getLongSourceRouter(launchSourceRouter)
                    return@launch
                }
            }
            longSourceRouter.postValue(date)
        }
    }

    /**
     * 此处请求所有需要下载的cookies
     *
     */
    fun getNeedLoadCookieList_2() {
        viewModelScope.launch {
            repository.getNeedLoadCookieList()
        }
    }

    /**
     * 初始化素材名称.
     */
    fun initMaterialName() {
        // When MMKV is null the condition is false and initialisation is skipped.
        if (MMKV.defaultMMKV()?.decodeBool("needInitMaterialNamed", true) == true) {
            Log.e("needInitMaterialNamed", "needInitMaterialNamed")
            viewModelScope.launch(Dispatchers.IO) {
                InitMaterialNameBlock().run()
            }
        }
        /*只在首次进入时初始化.*/
        MMKV.defaultMMKV()?.encode("needInitMaterialNamed", false)
    }

    /**
     * Two separate coroutines, so a dialog config failure or retry does not hold up
     * getCommonConfig.
     */
    fun getCommonConfig() {
        viewModelScope.launch {
            repository.getCommonConfig()
        }
        viewModelScope.launch {
            getCommonDialogConfig()
        }
    }

    /**
     * Unlike getLongSourceRouter, this retries by recursion inside the same coroutine, so the
     * attempts run one after another. Uses postValue, so it can be called from any thread.
     */
    suspend fun getCommonDialogConfig() {
        val data = repository.getCommonDialogConfig()
        if (data.loadError) {
            if (getCommonConfigRetryTime > 0) {
                getCommonConfigRetryTime--
                getCommonDialogConfig()
                return
            }
        }
        dialogData.postValue(data)
    }

    /**
     * 检测服务是否到期
     */
    fun checkIsAddService() {
        viewModelScope.launch {
            // Same retry shape as getLongSourceRouter, with the larger budget from
            // checkIsAddServiceTryTime.
            val date = executeReturnCommonBean<AddServiceBean> { repository.checkIsAddService() }
            if (date.loadError) {
                if (checkIsAddServiceTryTime > 0) {
                    checkIsAddServiceTryTime--
                    checkIsAddService()
                    return@launch
                }
            }
            mAddServiceBean.postValue(date)
        }
    }

    /**
     * 设置埋点时长的检测时间的间隔
     */
    private fun resetAppDurationPeriod(kv: MMKV, scheduleTime: Long) {
        // The period is persisted and set on the static field before the timer restarts, so the
        // restarted timer uses the new interval.
        kv.encode("post_app_use_duration_period_key", scheduleTime)
        AppUseDurationPostUtil.post_app_use_duration_period = scheduleTime
        AppUseDurationPostUtil.sInstance.restartLifeCycleTimer()
    }

    fun customersBubble(){
        viewModelScope.launch {
            // Only success posts anything, and a null body is mapped to false.
            execute { repository.customersBubble() }.collect { it.onSuccess { b -> customersBubbleLiveData.postValue(b == true) } }
        }
    }

    /**
     * The setter is private, so only this class can replace the LiveData instance.
     */
    var customersBubbleLiveData = MutableLiveData<Boolean>()
        private set

    fun clickCustomersBubble(){
        viewModelScope.launch {
            // The empty collector only makes the request run, and its result is ignored.
            execute { repository.clickCustomersBubble() }.collect { }
        }
    }
}
