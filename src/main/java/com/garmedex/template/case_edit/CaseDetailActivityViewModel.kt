/*
 * Backs a case detail page. Each network method launches a coroutine in viewModelScope, wraps a
 * repository call in execute or pageExecute, and pushes the collected result into a LiveData field
 * or a callback. Template handling runs in a set order. Callers first set mTemplatePath and
 * mTemplateLicPath. installTemplate then registers this object as the asset package callback and
 * installs the package. onFinishAssetPackageInstallation turns the package's replaceable footage
 * into mClipList and records mTemplateId and mIsTemplateInstall. onCleared detaches the callback
 * through the streaming context that installTemplate stored.
 */
package com.garmedex.template.case_edit

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.network.bean.AftResult
import com.garmedex.common.net.execute
import com.garmedex.common.net.pageExecute
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.bean.TemplateBean
import com.garmedex.template.bean.IsOpenSimpleEditorBean
import com.garmedex.template.utils.TemplateDownloadUtil
import com.galrarel.meishe.engine.EditorEngine
import com.galrarel.meishe.engine.editor.EditorController
import com.pelnedex.business.simple.TemplateClip
import com.meicam.sdk.NvsAssetPackageManager
import com.meicam.sdk.NvsStreamingContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Implements the asset package callback itself, so installTemplate and the asset package manager
 * both deliver install results to the same method.
 */
class CaseDetailActivityViewModel @Inject constructor(
    application: Application ,
    val repository: CaseDetailActivityRepository
) : CommonPageViewModel(application) ,
    NvsAssetPackageManager.AssetPackageManagerCallback {

    val caseDetailsLiveData = MutableLiveData<CommonPageStatusBean<CaseDetailBean>>()
    val shareCodeLiveData = MutableLiveData<CommonPageStatusBean<String>>()

    val caseStoryboardsLiveData = MutableLiveData<CommonPageStatusBean<CaseDetailBean.Storyboards>>()

    internal val _templateListLiveData = MutableLiveData<CommonPageStatusBean<TemplateBean>>()
    /**
     * Read-only view of _templateListLiveData; the backing field is internal, so code in the same
     * module can still write to it.
     */
    val templateListLiveData: LiveData<CommonPageStatusBean<TemplateBean>>
        get() = _templateListLiveData

    /**
     * Stored by installTemplate so onCleared can detach this callback from the same asset package
     * manager; stays null until an install is tried with both paths set.
     */
    var mNvsStreamingContext: NvsStreamingContext? = null
    /**
     * Replaced with a fresh list on each successful install result; an unsuccessful result leaves
     * the previous list in place.
     */
    var mClipList: ArrayList<TemplateClip>? = null
    var mIsTemplateInstall = false
    var mTemplatePath: String? = ""
    var mTemplateLicPath: String? = ""//模板授权文件路径
    var mTemplateId: String = ""//模板id

    /**
     * Starts false and becomes true only when getIsOpenSimpleEditor receives a Success whose
     * enable_ms is true; a failure leaves the last value.
     */
    var isOpenSimpleEditor=false

    /**
     * 获取案例详情
     * @param moduleId String
     */
    fun getCaseDetails(moduleId: String?) {
        viewModelScope.launch {
            execute {
                repository.getCaseDetails(
                    moduleId = moduleId
                )
            }.collect(successBaseResponseFlowCollector<CaseDetailBean> {
                Log.d(TAG, "getCaseDetails success, moduleId=$moduleId")
                // Assigned directly rather than posted, because collect runs in viewModelScope on
                // the main dispatcher.
                caseDetailsLiveData.value = it
            })
        }
    }

    /**
     * 获取是否开启简易编辑器
     */
    fun getIsOpenSimpleEditor() {
        viewModelScope.launch {
            execute {
                repository.getIsOpenSimpleEditor(
                )
            }.collect(object : FlowCollector<AftResult<IsOpenSimpleEditorBean>> {
                override suspend fun emit(value: AftResult<IsOpenSimpleEditorBean>) {
                    if (value is AftResult.Success) {
                        // Comparing to true turns a null payload or a null enable_ms into false.
                        isOpenSimpleEditor = value.value?.enable_ms == true
                    }
                }

            })
        }
    }

    /**
     * 获取机位
     * @param moduleId String
     */
    fun getHomeWorkStoryboard(moduleId: String?) {
        viewModelScope.launch {
            execute {
                repository.getHomeWorkStoryboard(
                    moduleId = moduleId
                )
            }.collect(
                successListBaseResponseFlowCollector<CaseDetailBean.Storyboards> {
                    caseStoryboardsLiveData.value = it
                }
            )
        }
    }

    /**
     * 下载一个文件
     * @param url 下载地址
     * @param targetFile 放置的文件
     * @param md5 文件校验值
     * @param tag 标记
     */
    fun downloadFile(
        url: String,
        targetFile: File,
        md5: String?,
        tag: String?,
    ) {
        // Delegates to the shared TemplateDownloadUtil, whose state onCleared releases.
        TemplateDownloadUtil.downloadFile(url, targetFile, md5, tag)
    }

    /**
     * 安装模板
     */
    fun installTemplate() {
        // Both path checks return silently, so the caller gets no signal when either path is
        // missing.
        if (mTemplatePath.isNullOrEmpty()) {
            return
        }

        if (mTemplateLicPath.isNullOrEmpty()) {
            return
        }
        // Filled by installAssetPackage with the installed package's id, which is then passed on
        // as assetPackageId.
        val strAssetPackageId = StringBuilder()
        mNvsStreamingContext = EditorEngine.getInstance().streamingContext
        mNvsStreamingContext?.let {
            // A missing manager ends only the let block, leaving mNvsStreamingContext set but no
            // callback registered.
            val assetPackageManager = it.assetPackageManager ?: return@let
            assetPackageManager.setCallbackInterface(this)
            // 13 为安装时使用的资源包类型
            val errorCode = assetPackageManager.installAssetPackage(mTemplatePath, mTemplateLicPath, 13, false, strAssetPackageId)
            // 0 与 2 视为安装成功
            if (errorCode == 0 || errorCode == 2) {
                // Calls the callback method directly so the clip list is built at once; if the
                // manager also reports through the registered callback, the method runs again and
                // rebuilds the list from scratch.
                onFinishAssetPackageInstallation(strAssetPackageId.toString(), mTemplatePath, 13, errorCode)
            }
        }
    }

    /**
     * 模板安装回调
     * @param assetPackageId String
     * @param packagePath String
     * @param assetPackageType Int
     * @param internalErrorCode Int
     */
    override fun onFinishAssetPackageInstallation(
        assetPackageId: String?,
        packagePath: String?,
        assetPackageType: Int,
        internalErrorCode: Int
    ) {
        Log.e("hh","code="+internalErrorCode)
        // Uses the same success codes as installTemplate; any other code leaves mClipList,
        // mTemplateId and mIsTemplateInstall unchanged.
        if (internalErrorCode == 0 || internalErrorCode == 2) {
            val videoFootageDescArray = EditorController.getInstance().getTemplateFootageDescVideo(assetPackageId.toString())
            // Starts at -1 so the first footage with two or more clips gets group 0.
            var groupIndex = -1
            mClipList = ArrayList<TemplateClip>()
            for (footageDesc in videoFootageDescArray) {
                if (!footageDesc.canReplace) {
                    continue
                }
                var hasGroup = false
                val clipInfoArray = footageDesc.correspondingClipInfos
                // Only footage with at least two clips starts a new group. Example: replaceable
                // footages A with 3 clips, B with 1 and C with 2 give A's clips group 0 with
                // hasGroup true, B's clip group 0 with hasGroup false, and C's clips group 1 with
                // hasGroup true.
                if (clipInfoArray != null && clipInfoArray.size >= 2) {
                    groupIndex++
                    hasGroup = true
                }
                // A null clip array skips the footage, and because the check above needs a
                // non-null array, groupIndex is not advanced for it either.
                for (clipInfo in clipInfoArray ?: continue) {
                    // Duration is outpoint minus inpoint and trim duration is trimOut minus
                    // trimIn; for example, inpoint 1000 and outpoint 4000 give 3000, while trimIn
                    // 500 and trimOut 2500 give 2000.
                    val templateClip = TemplateClip()
                        .setDuration(clipInfo.outpoint - clipInfo.inpoint)
                        .setTrimDuration(clipInfo.trimOut - clipInfo.trimIn)
                        .setInPoint(clipInfo.inpoint)
                        .setNeedReverse(clipInfo.needReverse)
                        .setTrackIndex(clipInfo.trackIndex)
                        .setType(footageDesc.type)
                        .setHasGroup(hasGroup)
                        .setGroupIndex(groupIndex)
                        .setFootageId(footageDesc.id)

                    mClipList?.add(templateClip)
                }
            }
            mTemplateId=assetPackageId+""
            // Set last, after mClipList and mTemplateId are filled, so a true flag means both
            // describe the installed package.
            mIsTemplateInstall = true
        }
    }

    /**
     * 模板升级回调
     * @param assetPackageId String
     * @param packagePath String
     * @param assetPackageType Int
     * @param internalErrorCode Int
     */
    override fun onFinishAssetPackageUpgrading(
        assetPackageId: String?,
        packagePath: String?,
        assetPackageType: Int,
        internalErrorCode: Int
    ) {

    }

    /**
     * 获取字重链接
     * @param fontName 字重
     * @param isPro 是否正式
     * @return String?
     */
    fun getFontUrl(fontName: String, isPro: Boolean): String? {
        // An empty font name yields null instead of a URL.
        if (TextUtils.isEmpty(fontName)) {
            return null
        }
        // isPro picks the production or the test host, and the font name becomes the last path
        // segment.
        return if (isPro) {
            "https://cdn.example/template/font/$fontName"
        } else {
            "https://cdn-test.example/template/font/$fontName"
        }
    }

    /**
     * 关闭页面时调用
     */
    override fun onCleared() {
        // This releases the download helper and the install callback when the page's ViewModel is cleared.
        TemplateDownloadUtil.release()
        // The null checks make this do nothing when installTemplate stored no context.
        mNvsStreamingContext?.assetPackageManager?.setCallbackInterface(null)
    }

    /**
     * 上报本次日志
     */
    fun uploadThisTime(logId : String) {
        viewModelScope.launch {
            // Success is only logged; no LiveData or callback reports the upload result.
            execute { repository.uploadThisTime(logId) }.collect(successBaseResponseFlowCollector<Any> {
                Log.d(TAG, "uploadThisTime success, logId=$logId")
            })
        }
    }

    /**
     * 获取分享码
     * @param moduleId String
     */
    fun getShareCode(moduleId: String?) {
        viewModelScope.launch {
            execute {
                repository.getShareCode(
                    moduleId = moduleId
                )
            }.collect(
                successBaseResponseFlowCollector<String> {
                    shareCodeLiveData.value = it
                }
            )
        }
    }

    fun getTemplateList(groupId: String?, categoryId: String?, carSeriesId: String?, current: Int, size: Int, guideShootName: String?) {
        viewModelScope.launch {
            pageExecute {
                // The repository takes current and size before categoryId, unlike this method's
                // own parameter order, so keep this order when editing.
                repository.getTemplateList(
                    groupId,
                    current,
                    size,
                    categoryId,
                    carSeriesId,
                    guideShootName
                )
            }.collect(
                successCommonPageFlowCollector<TemplateBean> {
                    _templateListLiveData.value = it
                }
            )
        }
    }

    companion object {
        const val DOWNLOADING = 0
        private const val TAG = "CaseDetailActivityViewModel"
    }

    /**
     * 请求集合
     */
    val downloadLiveData = MutableLiveData<HashMap<String, Int>>(HashMap())

    /**
     * 检测当前手机是否支持
     */
    fun checkPhoneIsSupportDaNiu(callBack: (Boolean) -> Unit) {
        viewModelScope.launch {
            execute { repository.checkPhoneIsSupportDaNiu() }.collect(object : FlowCollector<AftResult<Any>> {
                override suspend fun emit(value: AftResult<Any>) {
                    // The answer is reported once: a Success with the server's flag, a Failure as
                    // unsupported; the SuccessMessage that follows a Success is not an answer.
                    if (value is AftResult.Success) {
                        // Only a payload equal to true reports support; any other Success value,
                        // including null, reports false.
                        callBack.invoke(value.value == true)
                    } else if (value is AftResult.Failure) {
                        callBack.invoke(false)
                    }
                }

            })
        }
    }
}
