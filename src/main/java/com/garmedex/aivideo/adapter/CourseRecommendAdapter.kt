/*
 * Binds recommended courses into list rows, showing the class name and a rounded thumbnail built
 * from the course's video URL.
 */
package com.garmedex.aivideo.adapter

import android.widget.ImageView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.rebuild.CourseRecommendBean
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class CourseRecommendAdapter(layoutResId: Int, data: MutableList<CourseRecommendBean>?) :
    BaseQuickAdapter<CourseRecommendBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: CourseRecommendBean?) {
        item?.let {
            helper.setText(R.id.tv_name, item.class_name )
            val img = helper.getView<ImageView>(R.id.iv_image)
            // The appended processing query asks the storage service for a JPEG snapshot of the
            // video at time zero, so the thumbnail comes from the video itself.
            GlideUtils.loadImageAllRound(item.getVideoUrl() + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast", img, 8)
        }
    }
}
