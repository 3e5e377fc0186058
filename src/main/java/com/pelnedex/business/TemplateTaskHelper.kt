/*
 * Links template tasks to drafts in the default MMKV store in both directions: the task id maps to
 * a JSON string of draft name and directory, and the draft name maps back to the task id.
 */
package com.pelnedex.business

import com.alibaba.fastjson.JSONObject
import com.pelnedex.business.bean.backup.DraftData
import com.tencent.mmkv.MMKV

object TemplateTaskHelper {

    const val KEY_DRAFT_NAME = "draftName"
    const val KEY_DRAFT_PATH = "draftDir"
    const val KEY_TEMP_TASK_ID = "taskId"

    @JvmStatic
    fun addDraftMap(taskId: String, draftName: String, draftPath: String) {
        val draftInfoObj = JSONObject()
        draftInfoObj[KEY_DRAFT_NAME] = draftName
        draftInfoObj[KEY_DRAFT_PATH] = draftPath
        val mmkv = MMKV.defaultMMKV()
        mmkv?.apply {
            putString(taskId, draftInfoObj.toString())
            //要以草稿名称作为key获取取任务id
            putString(draftName, taskId)
        }
    }

    @JvmStatic
    fun updateTaskDraftMap(draftName: String?, newDraft: DraftData?) {
        val mmkv = MMKV.defaultMMKV()
        // Finds the task by the old draft name; when either that id or newDraft is null, nothing
        // is written.
        val mmkvTaskId = mmkv?.getString(draftName, null)
        mmkvTaskId?.let { tempTaskId ->
            newDraft?.let { data ->
                addDraftMap(tempTaskId, data.fileName, data.dirPath)
            }
        }
    }

    @JvmStatic
    fun removeDraftMap(draftName: String?) {
        // Removes the entry keyed by the task id that is stored under draftName.
        MMKV.defaultMMKV()?.getString(draftName, null)?.also {
            MMKV.defaultMMKV()?.remove(it)
        }
    }
}
