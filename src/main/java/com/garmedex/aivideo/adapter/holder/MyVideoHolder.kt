/*
 * Binds one MyVideoGroupBean cell in a video grid. Its data, cast to MyVideoInfo, supplies the
 * cover and the file path, while the group's edit and checked flags drive the selection overlay.
 * Views are looked up on every bind, and each branch sets visibility explicitly so that a recycled
 * cell keeps no state from a previous item. The duration badge is read from the file itself
 * through the Meicam NvsStreamingContext.
 */
package com.garmedex.aivideo.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.MyVideoGroupBean
import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.common.utils.StringUtil
import com.garmedex.base.rv.BaseViewHolder
import com.garmedex.common.utils.glide.GlideUtils
import com.meicam.sdk.NvsStreamingContext

class MyVideoHolder(itemView: View): BaseViewHolder(itemView) {

    override fun bindData(obj: Any?) {
        if(obj == null)
            return
        val groupBean = obj as MyVideoGroupBean
        val data = groupBean.data
        data?.let {
            val info = data as MyVideoInfo

            val ivCover = itemView.findViewById<ImageView>(R.id.iv_cover)
            val cover = info.cover
            // An empty or null cover falls back to the video path as the image source.
            GlideUtils.loadImage(if (cover.isNullOrEmpty()) info.path else cover, ivCover, 16)

            val viewChooseBg = itemView.findViewById<View>(R.id.view_choose)
            val viewChooseTag = itemView.findViewById<View>(R.id.view_choose_tag)
            val ivPlatform = itemView.findViewById<ImageView>(R.id.iv_platform)
            val tvDuration = itemView.findViewById<TextView>(R.id.tv_duration)

            //右上编辑样式
            if(groupBean.isEditState){
                // In edit state the tag always shows, and the background overlay shows only when
                // the item is checked. INVISIBLE, rather than GONE, keeps the layout unchanged.
                viewChooseTag.visibility = View.VISIBLE
                if(groupBean.isChecked){
                    viewChooseBg.visibility = View.VISIBLE
                    viewChooseTag.setBackgroundResource(R.drawable.svg_choose_on)
                }else{
                    viewChooseBg.visibility = View.INVISIBLE
                    viewChooseTag.setBackgroundResource(R.drawable.svg_choose_def)
                }
            }else{
                viewChooseBg.visibility = View.INVISIBLE
                viewChooseTag.visibility = View.INVISIBLE
            }

            //左下平台样式（不显示）
            ivPlatform.visibility = View.GONE

            //右下时长样式（查询时长异常时不显示）
            val fileInfo = NvsStreamingContext.getInstance().getAVFileInfo(info.path)
            // When the SDK returns no info for the path, the badge is hidden but keeps its space.
            if (fileInfo == null) {
                tvDuration.visibility = View.INVISIBLE
            } else {
                tvDuration.visibility = View.VISIBLE
                // The duration is divided by 1000 before formatting; for example, 5,000,000
                // becomes 5000.
                tvDuration.text = StringUtil.timeParse(fileInfo.duration / 1000)
            }
        }
    }
}
