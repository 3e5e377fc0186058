/*
 * Checks whether a locally stored video has finished uploading, and offers a confirm dialog and a
 * clipboard copy. The upload check loads the record stored under the given UUID, then walks the
 * preference index of UUIDs and reports success as soon as any record with the same path is marked
 * uploaded with both remote URLs set. The dialog and the clipboard helpers are independent.
 */
package com.garmedex.aivideo.helper

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import cn.hutool.json.JSONArray
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.GsonUtils
import com.galrarel.meishe.logic.manager.PreferencesManager

object CompileSuccessHelper {
    fun isVideoUploadedOss(uuid: String): Boolean {
        // 获取所有本地的视频数据
        val uuidArrayStr=PreferencesManager.get().myVideoUUIDList
        // With no index the answer is false before the record is even read.
        if (uuidArrayStr.isNullOrEmpty())return false
        // 获取该本地视频的数据
        val videoJsonObjStr=PreferencesManager.get().getString(uuid)
        // This record is used only for its path, so any other record for the same file can satisfy
        // the check.
        val videoBean=GsonUtils.fromJson(videoJsonObjStr, MyVideoInfo::class.java)

        val uuidArray=JSONArray(uuidArrayStr)
        val iterator = uuidArray.iterator()
        while (iterator.hasNext()){
            val jsonObjectStr= PreferencesManager.get().getString(iterator.next().toString())
            if (jsonObjectStr.isNullOrEmpty())continue
            val temMyVideo = GsonUtils.fromJson(jsonObjectStr, MyVideoInfo::class.java)
            if (temMyVideo.id.isNullOrEmpty())continue
            // 找到同一视频文件对应的记录
            if (videoBean.path==temMyVideo.path) {
                // All three conditions must hold: with isUploaded 1 but an empty coverUrl, the
                // loop keeps looking and may end false.
                if (temMyVideo.isUploaded == 1 && !temMyVideo.ossUrl.isNullOrEmpty() && !temMyVideo.coverUrl.isNullOrEmpty()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Cancel does nothing beyond closing, and only confirm runs okCallBack.
     */
    fun showShareTipDialog(context: Context, okCallBack: () -> Unit) {
        val builder = CommonDialog.Builder(context)
        builder.dialogContext = (
            context.getString(R.string.share_video_tip_content)
        )
        builder.cancelBtnText = ("取消")
        builder.sureBtnText = ("确定")
        builder.cancelBtnClickListener = {}
        builder.sureBtnClickListener = { okCallBack() }
        val dialog = builder.build()
        // Touching outside cannot dismiss it, so the user has to pick a button.
        dialog.dialogInstance.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    fun copyToClipboard(context: Context, url: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("url", url)
        // The copied text replaces whatever was previously on the primary clip.
        clipboard.setPrimaryClip(clip)
    }
}
