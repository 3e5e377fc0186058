/*
 * Binds each MaterialBean to an item_recommend_list row showing its duration, cover image and a
 * tag that is visible only while the material is not yet downloaded. The download check builds a
 * file path from the item's videoId and passes it, with the item's md5, to a lazily loaded
 * download service.
 */
package com.garmedex.template.adapter

import android.widget.ImageView
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IDownloadService
import com.garmedex.common.utils.StringUtil
import com.garmedex.template.R
import com.garmedex.template.colud_source_material.bean.MaterialBean
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.sdk.common.utils.GlideUtils
import kotlin.lazy

class RecommendAdapter(data: List<MaterialBean>?) : BaseQuickAdapter<MaterialBean, BaseViewHolder>(
    R.layout.item_recommend_list, data
) {

    /**
     * Resolved on first use. If the loader yields null, isDownloaded returns false for every item,
     * so every tag shows.
     */
    private val downloadUtil: IDownloadService? by lazy {
        CommonAutoServiceLoader.downloadUtil
    }

    override fun convert(helper: BaseViewHolder, item: MaterialBean?) {
        item?.let {
            // A null duration is formatted as 0L.
            helper.setText(R.id.tvDuration, StringUtil.timeParse(item.duration ?: 0L))
                .setVisible(R.id.ivTag, !isDownloaded(item))
            val iv = helper.getView<ImageView>(R.id.ivCover)
            GlideUtils.loadSimple(iv, item.coverUrl, R.mipmap.placeholder_video_9v16)
        }
    }

    private fun isDownloaded(materialBean: MaterialBean): Boolean {
        val md5 = materialBean.md5
        val savePath = getMaterialSavePath(materialBean)
        // The result comes from the service's check of md5 and savePath; a missing service counts
        // as not downloaded.
        return downloadUtil?.isDownloaded(md5, savePath) ?: false
    }

    private fun getMaterialSavePath(materialBean: MaterialBean): String {
        // Example: videoId 42 gives <filesDir>/materialDownload/42.mp4. The .mp4 extension is
        // fixed whatever the material's type.
        return mContext.filesDir.absolutePath + "/materialDownload/" + materialBean.videoId + ".mp4"
    }
}
