/*
 * Finds and deletes local video records kept in preferences: myVideoUUIDList holds a JSON array of
 * UUIDs, and each UUID keys a JSON-serialized MyVideoInfo. Both methods read the index, load each
 * record through PreferencesManager and skip entries whose stored string or id is empty. The
 * lookup returns the first record in index order whose publishData.foreign_key matches. The delete
 * drops every record sharing the given video's path, from both the index and its own entry, then
 * writes the shortened index back.
 */
package com.garmedex.aivideo.helper

import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.template.helper.TemplateHelper
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import org.json.JSONArray

object CaseEditHelper {
    fun findLocalVideoByModelId(modelId: String): MyVideoInfo? {
        val gson = Gson()
        val uuidArrayStr=PreferencesManager.get().myVideoUUIDList
        if (uuidArrayStr.isNullOrEmpty())return null
        // 遍历本地的模板传输的数据
        val uuidArray=JSONArray(uuidArrayStr)
        if (uuidArray.length()>0) {
            for (i in 0 until uuidArray.length()) {
                // Elements come back untyped, so each is turned into a string to use as the
                // preference key.
                val uuid = uuidArray[i]
                val mVideoInfoStr = PreferencesManager.get().getString(uuid.toString())
                if (mVideoInfoStr.isNullOrEmpty()) continue
                val myVideoInfo = gson.fromJson(mVideoInfoStr, MyVideoInfo::class.java)
                if (myVideoInfo.id.isNullOrEmpty()) continue
                val foreign_ksy = myVideoInfo.publishData?.foreign_key
                // The first match wins and later duplicates are ignored; a record with no
                // publishData yields null here and never matches the non-null modelId.
                if (foreign_ksy == modelId) {
                    return myVideoInfo
                }
            }
        }
        return null
    }

    fun deleteMyVideo(myVideoInfo: MyVideoInfo) {
        val gson = Gson()
        myVideoInfo.path?.let {
            // The report id tied to the path is removed whether or not any stored record matches.
            TemplateHelper.removeReportVideoBaseId(it)
        }
        val uuidArrayStr=PreferencesManager.get().myVideoUUIDList
        // With no index the loop has nothing to visit, but an empty array is still written back at
        // the end.
        val uuidArray=if (uuidArrayStr.isNullOrEmpty())JsonArray() else gson.fromJson(uuidArrayStr, JsonArray::class.java)
        val iterator = uuidArray.iterator()
        while (iterator.hasNext()){
            val uuid = iterator.next().asString
            val mVideoInfoStr = PreferencesManager.get().getString(uuid)
            if (mVideoInfoStr.isNullOrEmpty()) continue
            val temMyVideo = gson.fromJson(mVideoInfoStr, MyVideoInfo::class.java)
            if (temMyVideo.id.isNullOrEmpty())continue
            // 找到同一视频文件对应的记录
            if (temMyVideo.path==myVideoInfo.path){
                // Removing through the iterator lets entries drop out mid-loop without breaking
                // the traversal.
                iterator.remove()
                // The entry is removed under the record's own id, not under the index UUID it was
                // read from.
                PreferencesManager.get().remove(temMyVideo.id)
            }
        }
        // The index is rewritten on every call, even when nothing matched.
        PreferencesManager.get().setMyVideoUUIDList(uuidArray.toString())
    }
}
