/*
 * Shows up to nine chosen pictures in a grid, followed by an add tile while fewer than nine are
 * chosen. getItemCount reports one extra slot below nine, and onBindViewHolder draws that slot
 * (position == data.size) as the add tile. Taps go to the listener: add, enlarge with the tapped
 * position, or delete. Delete first removes the entry from the shared data list in place and posts
 * the matching change notifications.
 */
package com.garmedex.aivideo.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.PicSelectInfo
import com.garmedex.common.utils.UiUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class SelectPicAdapter(data: MutableList<PicSelectInfo>? = null) :
    RecyclerView.Adapter<SelectPicAdapter.ViewHolder>() {

    var data: MutableList<PicSelectInfo> = data ?: mutableListOf()

    var listener: OnSelectPicClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(View.inflate(parent.context, R.layout.item_adapter_upload_image, null))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With nine pictures getItemCount returns 9, so position never reaches data.size and no
        // add tile is drawn.
        if (position == data.size) {
            holder.imageView.setImageResource(R.drawable.task_add_pic)
            holder.ivClose.isVisible = false
            holder.imageView.setOnClickListener {
                listener?.onAddPic()
            }
        } else {
            val item = data[position]
            holder.ivClose.isVisible = true
            // A non-empty URI string takes precedence over the file path, so items picked through
            // a content URI still load. Glide rounds the corners by 3 px.
            Glide.with(holder.imageView)
                .load(if (item.imageUriString.isNullOrEmpty()) item.imagePath else Uri.parse(item.imageUriString))
                .transform(RoundedCorners(3))
                .into(holder.imageView)
            holder.ivClose.setOnClickListener {
                data.removeAt(position)
                notifyItemRemoved(position)
                // Going from nine pictures to eight brings the add tile back at the end.
                if (data.size == 8) notifyItemInserted(data.size)
                // Rebinds every later row so its click handlers capture the shifted positions
                // rather than the ones from before the removal.
                notifyItemRangeChanged(position, itemCount)
                listener?.onDeletePic()
            }
            holder.imageView.setOnClickListener {
                listener?.onDisplayLargePic(position)
            }
        }
    }

    override fun getItemCount(): Int {
        //有九张图
        if (data.size == 9)
            return 9
        // For example, four pictures give five items, and the fifth is the add tile.
        return data.size + 1
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var imageView: ImageView
        lateinit var ivClose: ImageView

        init {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // Each tile is one third of the screen width minus 32 dp. For example, a 1080 px
                // screen where 32 dp is 96 px gives tiles (1080 − 96) / 3 = 328 px tall.
                height =
                    ((UiUtils.getScreenWidth() - UiUtils.dp2px(32f)) / 3).toInt()
            }
            imageView = view.findViewById(R.id.iv_image)
            ivClose = view.findViewById(R.id.iv_close)
        }
    }
}
