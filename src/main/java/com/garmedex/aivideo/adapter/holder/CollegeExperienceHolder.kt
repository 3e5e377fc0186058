/*
 * Binds one tile in a two-column grid of college entries and opens its target page when tapped.
 * bindData reads the name and page type from the jump URL's parameters, picks a landscape or
 * portrait height from the cover image's size, and loads the cover at that size. The click path
 * filters rapid repeat taps, checks the user's college permission and then opens the stored jump
 * URL.
 */
package com.garmedex.aivideo.adapter.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CollegeMultiBean
import com.garmedex.aivideo.bean.CollegePageRouteBean
import com.garmedex.aivideo.util.Utils
import com.garmedex.base.rv.BaseViewHolder
import com.garmedex.common.aop.aspectj.UserPermissionAspectActivity
import com.garmedex.common.utils.SourceRouter
import com.garmedex.common.utils.UiUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.utils.glide.GlideUtils

class CollegeExperienceHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {

    private var bean: CollegePageRouteBean.RouteBean? = null

    val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
    private val tvName: TextView = itemView.findViewById(R.id.tv_name)

    private val imageWidth: Int
    private val imageHeightH: Int
    private val imageHeightV: Int

    init {
        // Two columns share the screen width minus 16dp side margins and a 10dp gap. With a 1080px
        // screen and getDp giving 48 and 30, each tile is 477 wide, 357 high for landscape and 636
        // high for portrait.
        val width = UiUtils.getScreenWidth() - getDp(16) * 2 - getDp(10)
        imageWidth = width / 2
        imageHeightH = imageWidth * 3 / 4
        imageHeightV = imageWidth * 4 / 3
        itemView.setOnClickListener(this)
    }

    override fun bindData(obj: Any?) {
        if (obj == null) {
            return
        }
        val collegeExperienceBean = obj as CollegeMultiBean
        collegeExperienceBean.data?.let { data ->
            bean = data as CollegePageRouteBean.RouteBean?
            bean?.let {
                val jumpUrl = it.jumpUrl
                val params = SourceRouter.getParams(jumpUrl)
                val pageRouter = params["page_router"]
                tvName.text = params["name"]
                // The first value is treated as width and the second as height, and if either is
                // zero the page type decides instead.
                val imageSize = GlideUtils.getUrlImgSize(it.cover)
                // Landscape images use the 4:3 height, portrait ones 3:4; without a known size, courses are landscape
                val imageHeight: Int = if (imageSize[0] != 0 && imageSize[1] != 0) {
                    if (imageSize[0]!! > imageSize[1]!!) {
                        imageHeightH
                    } else {
                        imageHeightV
                    }
                } else if (pageRouter == "course") {
                    imageHeightH
                } else {
                    imageHeightV
                }
                GlideUtils.loadImage(
                    it.cover,
                    ivCover,
                    16,
                    imageWidth,
                    imageHeight,
                    R.drawable.shape_1e1e2c_16dp
                )
            }
        }
    }

    override fun onClick(v: View) {
        if (Utils.isFastClick()) {
            checkClick(v.context)
        }
    }

    private fun checkClick(context: Context) {
        if (!userHasPermission("/college")) {
            UserPermissionAspectActivity.launch(context)
            return
        }
        // Nothing opens if no bean has been bound yet.
        bean?.let {
            SourceRouter.openPage(context, it.jumpUrl)
        }
    }
}
