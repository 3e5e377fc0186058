/*
 * Binds each RecommendCourseBean to a row with its courseName, a duration string produced by
 * StringUtil.getTimeFromInt2, and a cover image.
 */
package com.garmedex.aivideo.adapter

import android.widget.ImageView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.RecommendCourseBean
import com.garmedex.common.utils.StringUtil
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

/**
 * 推荐课程适配器
 */
class RecommendCourseAdapter : BaseQuickAdapter<RecommendCourseBean, BaseViewHolder>(R.layout.item_record_course) {

    override fun convert(helper: BaseViewHolder, item: RecommendCourseBean?) {
        item?.let { recommendCourseBean ->
            helper.setText(R.id.tv_title, recommendCourseBean.courseName)
                .setText(R.id.tv_course_time, StringUtil.getTimeFromInt2(recommendCourseBean.duration))
            val imgview = helper.getView<ImageView>(R.id.iv_pic)
            // The image comes from the bean's cover value through GlideUtils, and the
            // placeholder_cover_16v9 mipmap is passed as the placeholder resource.
            GlideUtils.loadImageAllRound(
                recommendCourseBean.cover,
                imgview,
                8,
                0,
                0,
                R.mipmap.placeholder_cover_16v9
            )
        }
    }
}
