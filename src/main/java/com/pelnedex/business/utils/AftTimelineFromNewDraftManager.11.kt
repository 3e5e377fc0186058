package com.pelnedex.business.utils

import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.pelnedex.business.helper.OperationChecker
import com.sdk.aftvideosdk.AftCoverConfigData
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.common.utils.FileIOUtils
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.EditorEngine
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference

object AftTimelineFromNewDraftManager {

    private var currentProjectId = ""

    /**
     * 停止合成视频
     */
    fun stopCompileVideo(projectId: String) {
        val bean = getAftTimelineBean(projectId) ?: return
        // When no export path is set, a toast is shown and nothing is stopped.
        if (bean.compileVideoPath == null) {
            ToastUtils.showShort("请设置导出视频地址")
            return
        }
        realStopCompileVideo(bean.compileVideoPath ?: return)
    }

    /**
     * 下载草稿
     */
    fun startDownloadDraft(
        activity: WeakReference<AppCompatActivity>?,
        projectId: String,
        jsonUrl: String,
        isOverrideSelfCloud: Boolean,
        callback: (status: String, draftBean: UserDraftOperationStatus, downloadResultProjectId: String, progress: Int) -> Unit
    ) {
        // If the activity is already gone, the callback is never invoked.
        if (activity?.get() == null) {
            return
        }
        getNeedDownloadResultProjectId(activity.get(), projectId, isOverrideSelfCloud, callback = startDownloadDraftCallback(callback, projectId, activity, jsonUrl))
    }

    fun getNeedDownloadResultProjectId(activity: FragmentActivity?, projectId: String?, isOverrideSelfCloud: Boolean, isNeedGetDownloadingProjectMap: Boolean = true, callback: (projectId: String?, desc: String) -> Unit) {
        // With isOverrideSelfCloud the caller's own projectId is the target. Otherwise a target
        // saved by an earlier download of the same projectId is reused. Only when none is found,
        // or the lookup is switched off, is a new unique id created.
        var needProjectId: String?
        if (isOverrideSelfCloud) {
            callback.invoke(projectId, "")
        } else {
            if (isNeedGetDownloadingProjectMap) {
                needProjectId = getDownloadingProjectMap(projectId)
            } else {
                needProjectId = ""
            }
            if (needProjectId.isNullOrEmpty()) {
                OperationChecker.get().createUniqueProjectId(activity, callback = callback)
            } else {
                callback.invoke(needProjectId, "这是之前下载使用的目标projectId")
            }
        }
    }

    fun getDownloadingProjectMap(projectId: String?): String? {
        val mmkv = MMKV.defaultMMKV()
        // The key is built by string concatenation, so a null projectId reads and writes the key
        // ending in "null". The same applies to every key prefix below.
        return mmkv?.getString("downloadingProject_" + projectId, "")
    }

    fun setDownloadingProjectMap(projectId: String?, downloadResultProjectId: String) {
        val mmkv = MMKV.defaultMMKV()
        mmkv?.encode("downloadingProject_" + projectId, downloadResultProjectId)
    }

    fun removeDownloadingProjectMap(projectId: String?) {
        val mmkv = MMKV.defaultMMKV()
        mmkv?.removeValueForKey("downloadingProject_" + projectId)
    }

    fun setCompleteProjectMap(projectId: String?) {
        val mmkv = MMKV.defaultMMKV()
        mmkv?.encode("completeProjectId_" + projectId, true)
    }

    fun isCompleteProject(projectId: String?): Boolean {
        val mmkv = MMKV.defaultMMKV()
        return mmkv?.decodeBool("completeProjectId_" + projectId, false) == true
    }

    fun removeCompleteProjectMap(projectId: String?) {
        val mmkv = MMKV.defaultMMKV()
        mmkv?.removeValueForKey("completeProjectId_" + projectId)
    }

    fun getNeedUploadResultProjectId(
        activity: FragmentActivity?,
        projectId: String?,
        isOverrideSelfCloud: Boolean = false,
        isNeedGetUploadingProjectMap: Boolean = true,
        callback: (projectId: String?, desc: String) -> Unit
    ) {
        // Same rules as getNeedDownloadResultProjectId, but reuse comes from the "uploadProject_"
        // entry.
        if (isOverrideSelfCloud) {
            callback.invoke(projectId, "使用自己的projectId")
        } else {
            var needProjectId: String?
            if (isNeedGetUploadingProjectMap) {
                needProjectId = getUploadingProjectMap(projectId)
            } else {
                needProjectId = ""
            }
            if (needProjectId.isNullOrEmpty()) {
                OperationChecker.get().createUniqueProjectId(activity, callback = callback)
            } else {
                callback.invoke(needProjectId, "这是之前上传使用的目标projectId")
            }
        }
    }

    fun deleteCloudOssDraft(projectId: String) {
    }

    fun getUploadingProjectMap(projectId: String?): String? {
        val mmkv = MMKV.defaultMMKV()
        return mmkv?.getString("uploadProject_" + projectId, "")
    }

    fun setUploadingProjectMap(projectId: String?, uploadResultProjectId: String) {
        val mmkv = MMKV.defaultMMKV()
        mmkv?.encode("uploadProject_" + projectId, uploadResultProjectId)
    }

    fun startUploadDraft2(
        activity: WeakReference<AppCompatActivity>?,
        userId: String,
        projectId: String,
        isOverrideSelfCloud: Boolean = true,
        callback: (status: String, draftBean: UserDraftOperationStatus, downloadResultProjectId: String, progress: Int) -> Unit
    ) {
        if (activity?.get() == null) {
            return
        }
        getNeedUploadResultProjectId(
            activity.get(),
            projectId,
            isOverrideSelfCloud,
            callback = startUploadDraft2Callback(
                callback,
                projectId,
                activity,
                userId
            )
        )
    }

    /**
     * 建议传projectId，不要使用临时的currentProjectId
     */
    fun unlockDraftWithCreateProjectId(
        activity: WeakReference<AppCompatActivity>?,
        projectId: String = currentProjectId,
        callback: (projectId: String, desc: String) -> Unit
    ) {
        // 优先保存
        saveDraftWithOriginProjectId(projectId, projectId)
        activity?.get()?.let {
            // Passing false, false skips both the override and the earlier upload target, so a new
            // unique project id is always created.
            getNeedUploadResultProjectId(
                it,
                projectId,
                false,
                false,
                callback = unlockDraftWithCreateProjectIdCallback(projectId, callback)
            )
        }
    }

    fun getOriginProject(projectId: String): String {
        if (TextUtils.isEmpty(projectId)) {
            return ""
        }

        var bean = getAftTimelineBean(projectId)
        bean ?: return ""
        // A missing draft file gives "", which removeChildProjectIdMapping treats as nothing to
        // remove.
        if (FileUtils.isFileExists(bean.editDraftPath).not()) {
            return ""
        }
        val editContent = FileIOUtils.readFile2String(bean.editDraftPath)
        val newEditAftTimeLine = AftGsonContext.getInstance().fromJson(editContent, AftTimeLine::class.java)
        newEditAftTimeLine ?: return ""
        return newEditAftTimeLine.originProjectId.toString()
    }

    /**
     * @param isMustFromDisk 是否必须从磁盘中读取数据
     */
    fun getChildProjectIdMapping(originProjectId: String, isMustFromDisk: Boolean = false): String {
        if (TextUtils.isEmpty(originProjectId)) {
            return ""
        }
        // The cache is read even when isMustFromDisk is true; that flag only discards the result
        // so the local draft scan below always runs.
        val realProjectId = realGetChildProjectIdMapping(originProjectId)
        val childProjectId = if (isMustFromDisk) {
            ""
        } else {
            realProjectId
        }
        if (childProjectId.isNullOrEmpty().not()) {
            return childProjectId ?: ""
        }
        val localDraftList = getLocalDraftList(true)
        var applyProjectId: String? = null
        var applyModifyTime: Long? = null
        // Picks the complete local draft whose originProjectId matches and whose lastModifiedTime
        // is the largest number. Drafts with a missing or non-numeric time are never chosen. On
        // equal times the first one listed wins.
        localDraftList.forEach {
            val projectId = it.projectId
            val bean = getAftTimelineBean(projectId)
            bean ?: return@forEach
            // 草稿必须完整
            if (checkIsDraftComplete(bean).not()) {
                return@forEach
            }
            val editContent = FileIOUtils.readFile2String(bean.editDraftPath)
            val newEditAftTimeLine =
                AftGsonContext.getInstance().fromJson(editContent, AftTimeLine::class.java)
            val tempOriginProjectId = newEditAftTimeLine.originProjectId
            if (tempOriginProjectId == originProjectId) {
                val tempModifyTime = newEditAftTimeLine.lastModifiedTime?.toLongOrNull()
                // 已经找到比较项
                if (applyModifyTime != null && tempModifyTime != null) {
                    if (applyModifyTime!! < tempModifyTime) {
                        applyProjectId = projectId
                        applyModifyTime = tempModifyTime
                    }
                } else if (applyModifyTime == null && tempModifyTime != null) {
                    // 没找到比较项
                    applyProjectId = projectId
                    applyModifyTime = tempModifyTime
                }
            }
        }
        Log.d("AftTimelineFromNewDraftManager", "getChildProjectIdMapping: applyProjectId:$applyProjectId")
        if (applyProjectId.isNullOrEmpty().not()) {
            // The scan result is written back to the cache, so the next call can answer without
            // scanning.
            setChildProjectIdMapping(applyProjectId!!)
            return applyProjectId!!
        }
        return ""
    }

    fun setChildProjectIdMapping(projectId: String) {
        val bean = getAftTimelineBean(projectId)
        bean ?: return
        val editContent = FileIOUtils.readFile2String(bean.editDraftPath)
        val newEditAftTimeLine = AftGsonContext.getInstance().fromJson(editContent, AftTimeLine::class.java)
        val originProjectId = newEditAftTimeLine.originProjectId
        // With no saved time the current time is used, which is newer than any stored entry and so
        // always replaces it.
        val lastModifyTime = newEditAftTimeLine.lastModifiedTime
            ?: System.currentTimeMillis().toString()
        Log.d(
            "AftTimelineFromNewDraftManager",
            "setChildProjectIdMapping: originProjectId:${originProjectId} projectId:${projectId} lastModifyTime:${lastModifyTime}"
        )
        // Drafts with no originProjectId are logged but never cached.
        originProjectId ?: return
        realSetChildProjectIdMapping(originProjectId, projectId, lastModifyTime)
    }

    fun removeChildProjectIdMapping(projectId: String) {
        val originProjectId = getOriginProject(projectId)
        if (originProjectId.isEmpty()) {
            return
        }
        MMKV.defaultMMKV()?.remove("child_projectId_" + originProjectId)
    }

    private fun realGetChildProjectIdMapping(originProjectId: String): String? {
        val pairValue = MMKV.defaultMMKV()?.getString("child_projectId_" + originProjectId, "")
        Log.i("AftTimelineFromNewDraftManager", "realGetChildProjectIdMapping: pairValue:${pairValue}")
        if (pairValue.isNullOrEmpty()) {
            return null
        }
        // Anything that does not split into exactly two parts reads as no mapping, so the cached
        // id must itself contain no comma.
        val list = pairValue.split(",")
        if (list.size != 2) {
            return null
        } else {
            return list.get(0)
        }
    }

    private fun realSetChildProjectIdMapping(
        originProjectId: String,
        projectId: String,
        lastModifiedTime: String
    ) {
        // A non-numeric lastModifiedTime returns before anything is written, so the stored pair is
        // left as it was.
        val newTime = lastModifiedTime.toLongOrNull() ?: return
        val pairValue = MMKV.defaultMMKV()?.getString("child_projectId_" + originProjectId, "")
        // The stored value is "childProjectId,lastModifiedTime". It is replaced only by a strictly
        // newer time: with "p1,1000" stored, time 900 or 1000 keeps p1 and time 1001 writes the
        // new pair. An empty, unsplittable or non-numeric stored time is always overwritten.
        var isNeedToUpdateValue = true
        if (pairValue.isNullOrEmpty().not()) {
            val list = pairValue?.split(",")
            if (list?.size == 2) {
                val oldTime = list.get(1).toLongOrNull()
                if (oldTime != null) {
                    isNeedToUpdateValue = newTime > oldTime
                }
            }
        }
        Log.i("AftTimelineFromNewDraftManager", "realSetChildProjectIdMapping: originProjectId:${originProjectId}")
        Log.i("AftTimelineFromNewDraftManager", "realSetChildProjectIdMapping: projectId:${projectId}")
        Log.i("AftTimelineFromNewDraftManager", "realSetChildProjectIdMapping: isNeedToUpdateValue:${isNeedToUpdateValue}")
        if (isNeedToUpdateValue) {
            val newPairValue = "${projectId},${lastModifiedTime}"
            MMKV.defaultMMKV()?.putString("child_projectId_" + originProjectId, newPairValue)
        }
    }

    private fun saveDraftWithOriginProjectId(projectId: String, originProjectId: String) {
        var bean = getAftTimelineBean(projectId, true)
        bean ?: return
        val editContent = FileIOUtils.readFile2String(bean.editDraftPath)
        val newEditAftTimeLine =
            AftGsonContext.getInstance().fromJson(editContent, AftTimeLine::class.java)
        newEditAftTimeLine.originProjectId = originProjectId
        newEditAftTimeLine.lastModifiedTime = System.currentTimeMillis().toString() // 更新最后编辑时间
        val newEditText = bean.draftDir?.let {
            newEditAftTimeLine.parseToJson(
                EditorEngine.getInstance().streamingContext,
                it
            )
        }
        FileIOUtils.writeFileFromString(bean.editDraftPath, newEditText)
    }

    fun modifyDownloadDraftWithNewProjectId(projectId: String) {
        val bean = getAftTimelineBean(projectId)
        bean ?: return
        Log.v("AftTimelineFromNewDraftManager", "modifyDownloadDraftWithNewProjectId: newProjectId:${bean.newProjectId}")
        // Without newProjectId there is nothing to rewrite, so both files are left untouched.
        if (bean.newProjectId.isNullOrEmpty()) {
            return
        }
        // 修改新草稿文件里面的projectId
        val editContent = FileIOUtils.readFile2String(bean.newEditDraftPath)
        val newEditAftTimeLine =
            AftGsonContext.getInstance().fromJson(editContent, AftTimeLine::class.java)
        newEditAftTimeLine.projectId = bean.newProjectId
        val newEditText = bean.newDraftDir?.let {
            newEditAftTimeLine.parseToJson(
                EditorEngine.getInstance().streamingContext,
                it
            )
        }
        FileIOUtils.writeFileFromString(bean.newEditDraftPath,newEditText)
        // 修改新封面文件里面的projectId
        Log.v("AftTimelineFromNewDraftManager","modifyDownloadDraftWithNewProjectId: newCoverDraftPath:${bean.newCoverDraftPath}")
        // Only the edit draft is required; the cover file gets the new projectId only if it
        // exists.
        if (FileUtils.isFileExists(bean.newCoverDraftPath)) {
            Log.i("AftTimelineFromNewDraftManager","modifyDownloadDraftWithNewProjectId:newCoverDraftPath exit ")
            val coverContent = FileIOUtils.readFile2String(bean.newCoverDraftPath)
            val newCoverConfigData =
                AftGsonContext.getInstance().fromJson(coverContent, AftCoverConfigData::class.java)
            newCoverConfigData.projectId = bean.newProjectId
            val newCoverText = bean.newDraftDir?.let { newCoverConfigData.parseToJson() }
            FileIOUtils.writeFileFromString(bean.newCoverDraftPath,newCoverText)
        }
    }

}
