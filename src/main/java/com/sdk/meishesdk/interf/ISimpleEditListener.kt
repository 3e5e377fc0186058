package com.sdk.meishesdk.interf

/**
 * A suspending lookup where both the id list and the result may be null.
 */
interface ISimpleEditListener {
    /**
     *
     * getStickerCoverPath 获取封面里面贴纸图路径
     * uuidList List<String>贴纸id的列表
     * HashMap<String, String> K值为贴纸id, V值为本地封面图片路径
     */
    suspend fun getStickerCoverPath(uuidList: List<String>?): HashMap<String, String>?
}
