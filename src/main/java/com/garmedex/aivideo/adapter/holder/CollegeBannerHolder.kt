/*
 * Binds a list row that shows a carousel of college banners. The holder sizes the banner once when
 * it is created, and bindData hands the row's banner list to the carousel. A tap on a banner goes
 * through bannerClick, which checks the user's college permission, records a tracking event with
 * the banner id and opens the banner's jump URL.
 */
package com.garmedex.aivideo.adapter.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CollegeMultiBean
import com.garmedex.base.rv.BaseViewHolder
import com.garmedex.college.bean.BannerInfoVolist
import com.garmedex.common.aop.aspectj.UserPermissionAspectActivity
import com.garmedex.common.utils.SourceRouter
import com.garmedex.common.utils.TrackUtil
import com.garmedex.common.utils.UiUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.widget.banner.BannerView

class CollegeBannerHolder(itemView: View) : BaseViewHolder(itemView) {

    var itemData: List<BannerInfoVolist>? = null
    private val banner: BannerView<BannerInfoVolist> = itemView.findViewById(R.id.banner_view)

    init {
        banner.bannerOnclickListener = { collegeDataBean: BannerInfoVolist ->
            bannerClick(
                itemView.context,
                collegeDataBean
            )
        }
        // 16:9 banner spanning the screen width minus 16dp margins on both sides
        val imageWidth: Int = UiUtils.getScreenWidth() - getDp(16) * 2
        // The math is integer: with a 1080px screen and getDp(16) giving 48, the width is 984 and
        // the height is 984*9/16 = 553.
        val imageHeight: Int = imageWidth * 9 / 16
        (banner.layoutParams as ViewGroup.MarginLayoutParams).height = imageHeight
        (banner.layoutParams as ViewGroup.MarginLayoutParams).topMargin = getDp(14)
    }

    private fun bannerClick(context: Context, collegeDataBean: BannerInfoVolist) {
        // Without permission the user is sent to the permission screen, and no tracking or
        // navigation happens.
        if (!userHasPermission("/college")) {
            UserPermissionAspectActivity.launch(context)
            return
        }
        val map = TrackUtil.getCommonTrackMap()
        map["um_key_HPBannerID"] = collegeDataBean.id ?: ""
        TrackUtil.umTrack(context, "UM_Event_HPBanner", map)
        SourceRouter.openPage(context, collegeDataBean.jumpUrl)
    }

    override fun bindData(obj: Any?) {
        if (obj == null) {
            return
        }
        val collegeBannerBean = obj as CollegeMultiBean
        collegeBannerBean.data?.let {
            // data must hold BannerInfoVolist items, and the carousel gets its own mutable copy of
            // the list.
            itemData = it as MutableList<BannerInfoVolist>
            itemData?.let { list ->
                banner.setDataList(list.toMutableList(), true)
            }
        }
    }
}
