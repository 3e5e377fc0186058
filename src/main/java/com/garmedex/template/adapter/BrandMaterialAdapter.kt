/*
 * Binds MaterialBean items into grid cells showing duration, cover and a tag that appears while
 * the file is not yet downloaded. In check mode each cell also shows its 1-based position in
 * SelectMaterials.selectedIds. Notifying with the payload "part" refreshes only that selection
 * state without reloading the cover. Download state is checked by md5 against
 * filesDir/materialDownload/<videoId>.mp4.
 */
package com.garmedex.template.adapter

import android.widget.ImageView
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IDownloadService
import com.garmedex.common.utils.StringUtil
import com.garmedex.template.R
import com.garmedex.template.colud_source_material.bean.MaterialBean
import com.garmedex.template.video_select.daliu.SelectMaterials
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.sdk.common.utils.GlideUtils

class BrandMaterialAdapter(
    data: List<MaterialBean>?,
    private val isCheckMode: Boolean = false
) :
    BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_brand_list, data) {

    /**
     * If the loader yields no service, isDownloaded returns false, so the tag stays visible.
     */
    private val downloadUtil: IDownloadService? by lazy { CommonAutoServiceLoader.getDownloadUtil()  }

    override fun convert(helper: BaseViewHolder, item: MaterialBean?) {
        item?.let {
            // A null duration is formatted as 0.
            helper.setText(R.id.tvDuration, StringUtil.timeParse(it.duration ?: 0))
                .setVisible(R.id.ivTag, !isDownloaded(it))
            val iv = helper.getView<ImageView>(R.id.ivCover)
            GlideUtils.loadSimple(iv, it.coverUrl, R.mipmap.placeholder_video_9v16)
            if (isCheckMode) {
                helper.addOnClickListener(R.id.view_select).setVisible(R.id.tv_count, true)
                    .setVisible(R.id.view_selected, SelectMaterials.selectedIds.contains(it.id))
                val materialId = it.id
                // Selection order comes from the list position, e.g. index 2 shows "3"; an
                // unselected item gets an empty count and a different circle background.
                val index = SelectMaterials.selectedIds.indexOf(materialId)
                if (index != -1) {
                    helper.setVisible(R.id.view_selected, true)
                        .setBackgroundRes(R.id.tv_count, R.drawable.shape_circle_fe2b54)
                        .setText(R.id.tv_count, (index + 1).toString())
                } else {
                    helper.setVisible(R.id.view_selected, false)
                        .setBackgroundRes(R.id.tv_count, R.drawable.shape_circle_52000000)
                        .setText(R.id.tv_count, "")
                }
            }
        }
    }

    /**
     * An empty payload list means a full bind through convert; a "part" payload updates only the
     * selection views, and any other payload changes nothing beyond what super does.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (payloads[0].toString() == "part") {
                // position is used directly as an index into data.
                val materialId = data[position].id
                val index = SelectMaterials.selectedIds.indexOf(materialId)
                if (index != -1) {
                    holder.setVisible(R.id.view_selected, true)
                        .setBackgroundRes(R.id.tv_count, R.drawable.shape_circle_fe2b54)
                        .setText(R.id.tv_count, (index + 1).toString())
                } else {
                    holder.setVisible(R.id.view_selected, false)
                        .setBackgroundRes(R.id.tv_count, R.drawable.shape_circle_52000000)
                        .setText(R.id.tv_count, "")
                }
            }
        }
    }

    private fun isDownloaded(materialBean: MaterialBean): Boolean {
        val md5 = materialBean.md5
        val savePath = getMaterialSavePath(materialBean)
        return downloadUtil?.isDownloaded(md5, savePath)?: false
    }

    private fun getMaterialSavePath(materialBean: MaterialBean): String {
        // For example, videoId "abc" gives <filesDir>/materialDownload/abc.mp4.
        val dirPath = mContext.filesDir.absolutePath + "/materialDownload/"
        return dirPath + materialBean.videoId + ".mp4"
    }
}
