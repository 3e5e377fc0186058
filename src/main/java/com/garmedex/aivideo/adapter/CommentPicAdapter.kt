/*
 * Shows comment images by URL, sizing each cell from the item count before Glide loads the image
 * into it.
 */
package com.garmedex.aivideo.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.R
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.fdp
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.bumptech.glide.Glide

class CommentPicAdapter constructor() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_comment_pic) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val ivImage = helper.getView<ImageView>(R.id.iv_image)
        // The cast needs the image view to be the row root directly inside the RecyclerView.
        val layoutParams = ivImage.layoutParams as RecyclerView.LayoutParams
        if (itemCount == 1) {
            layoutParams.width = 227.dp
            layoutParams.height = 171.dp
        } else {
            // Three squares share the screen width minus 48dp; e.g. a 1080px width with 48dp equal
            // to 144px gives 312px sides.
            layoutParams.height = ((MyApp.screenWidth - 48.fdp) / 3).toInt()
            layoutParams.width = layoutParams.height
        }
        ivImage.layoutParams = layoutParams
        // The placeholder also shows when a load fails, and centerCrop fills the fixed cell size.
        Glide.with(ivImage)
            .load(item)
            .placeholder(R.drawable.placeholder_list)
            .error(R.drawable.placeholder_list)
            .centerCrop()
            .into(ivImage)

    }

}
