package com.garmedex.common.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garmedex.common.R
import com.garmedex.common.aliplayer.AliVideoListPlayer
import com.garmedex.common.aliplayer.IVideoPlayer
import com.garmedex.common.viewpager.BaseHolder
import com.garmedex.common.viewpager.CustomPhotoView
import com.garmedex.common.viewpager.MediaBean

/**
 * Pages of pictures and videos for VideoViewPager: each page shows its picture (a video's cover);
 * the selected page of a video gets the one shared player on top.
 */
class PicVideoAdapter(val context: Context) : RecyclerView.Adapter<BaseHolder>() {
    val dataMediaBeans = mutableListOf<MediaBean>()
    private var player: IVideoPlayer? = null
    private var reAuthorListener: (() -> Unit)? = null
    private var imgNeedMove = true
    private var recyclerView: RecyclerView? = null

    fun getPlayer(): IVideoPlayer? = player

    fun setReAuthorListener(listener: () -> Unit) {
        reAuthorListener = listener
        player?.setReAuthorListener(listener)
    }

    fun setImgNeedMove(imgNeedMove: Boolean) {
        this.imgNeedMove = imgNeedMove
        notifyDataSetChanged()
    }

    fun changeData(list: List<MediaBean>) {
        player?.stopPlay()
        player?.clearUrl()
        dataMediaBeans.clear()
        dataMediaBeans.addAll(list)
        addVideoUrls(list)
        notifyDataSetChanged()
    }

    fun appendDataList(list: List<MediaBean>) {
        val start = dataMediaBeans.size
        dataMediaBeans.addAll(list)
        addVideoUrls(list)
        notifyItemRangeInserted(start, list.size)
    }

    private fun addVideoUrls(list: List<MediaBean>) {
        list.mapNotNull { it.videoUrl?.takeIf { url -> url.isNotBlank() } }.forEach { url ->
            if (player == null) {
                player = AliVideoListPlayer(context).also { it.setReAuthorListener(reAuthorListener) }
            }
            player?.addUrl(url)
        }
    }

    /** Plays the page's video, if it has one, and stops any other. */
    fun onPositionSelected(position: Int) {
        player?.stopPlay()
        val videoUrl = dataMediaBeans.getOrNull(position)?.videoUrl
        if (videoUrl.isNullOrBlank()) return
        val holder = recyclerView?.findViewHolderForAdapterPosition(position) ?: return
        player?.startPlay(holder, videoUrl)
    }

    fun destory() {
        player?.destroy()
        player = null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val frame = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(CustomPhotoView(parent.context).apply { id = R.id.photo_show_view }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        return BaseHolder(frame)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val bean = dataMediaBeans[position]
        val photoView = holder.photoView ?: return
        photoView.changeEnable = imgNeedMove
        val model: Any = bean.loadUrl.toIntOrNull() ?: bean.loadUrl
        (holder.itemView.getTag(R.id.photo_show_view) as? CustomTarget<*>)?.let { Glide.with(context).clear(it) }
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                photoView.drawable = resource.toBitmap()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                photoView.drawable = ContextCompat.getDrawable(context, R.mipmap.placeholder_cover_1v1)?.toBitmap()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        holder.itemView.setTag(R.id.photo_show_view, target)
        Glide.with(context).load(model).into(target)
    }

    override fun getItemCount(): Int = dataMediaBeans.size
}
