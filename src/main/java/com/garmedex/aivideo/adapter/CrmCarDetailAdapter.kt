/*
 * Shows car photos in a list, loading each one into its ImageView through GlideUtils with a
 * placeholder image. A Glide request listener watches the load. On failure it resizes the view to
 * the screen width minus 16dp on each side, at a 343:192 aspect ratio, so the slot keeps a fixed
 * shape. On success it leaves the sizing alone. Both callbacks return false, so Glide still
 * handles the result in its normal way.
 */
package com.garmedex.aivideo.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CarSpeakingBean
import com.garmedex.common.utils.getDp
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class CrmCarDetailAdapter : BaseQuickAdapter<CarSpeakingBean, BaseViewHolder>(R.layout.item_crm_car_pic) {

    override fun convert(helper: BaseViewHolder, item: CarSpeakingBean?) {
        item?.let {
            val ivCarPic = helper.getView<ImageView>(R.id.iv_car_pic)
            GlideUtils.loadCarPicture(item.photo,ivCarPic,object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The layout params are changed in place. Example: on a 1080px screen with
                    // 16dp = 48px, width = 1080 − 96 = 984, and height = 984 × 192 / 343 = 550
                    // after integer division.
                    val layoutParams: ViewGroup.LayoutParams = ivCarPic.layoutParams
                    layoutParams.width = MyApp.screenWidth - getDp(16) * 2
                    layoutParams.height = layoutParams.width * 192 / 343
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }, R.mipmap.placeholder_car_picture)
        }
    }
}
