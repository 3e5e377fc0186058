/*
 * Shows a RecyclerView of full-screen black pages, each holding one CustomPhotoView built in code.
 * Setting beans replaces the list and rebinds every page. Binding decides per item whether it is a
 * video or an image, picks a Glide model and writes the loaded drawable into the photo view as a
 * bitmap. Tapping a photo view calls dismissListener.
 */
package com.garmedex.view_dialog.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.view_dialog.R
import com.garmedex.view_dialog.bean.MediaBean
import com.garmedex.view_dialog.widget.CustomPhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

class VideoVideAdapter(val context: Context) :
    RecyclerView.Adapter<VideoVideAdapter.BaseViewHolder>() {

    private val beanList = ArrayList<MediaBean>()

    //是否显示下载按钮
    var showDownloadBtn = false

    //单击回调
    var dismissListener: (() -> Unit)? = null

    var beans: List<MediaBean>
        get() = beanList
        set(value) {
            // Clearing before addAll makes the new items replace the old ones rather than append
            // to them, and because no diff is computed, every page rebinds.
            beanList.clear()
            beanList.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val rootView = FrameLayout(context).apply {
            setBackgroundColor(Color.parseColor("#000000"))
            isClickable = false
            clipChildren = false
            isFocusable = false
            id = R.id.root_view
            layoutParams = parent.layoutParams
        }

        // BaseViewHolder finds this view by the photo_view id, and -1 is MATCH_PARENT in both
        // directions.
        CustomPhotoView(rootView.context).apply {
            id = R.id.photo_view
            rootView.addView(this@apply, FrameLayout.LayoutParams(-1, -1))
        }

        return BaseViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = beans[position]
        val imgUrl = item.loadUrl
        val videoUrl = item.videoUrl

        // A video uses imgUrl only when it contains "http"; otherwise the video URL itself becomes
        // the Glide model. For an image, a string that parses as an integer, such as "123", is
        // passed as an Int, so Glide treats it as a resource id. Any other string, such as a web
        // address, fails toInt and is loaded as it is.
        val loadUrl: Any? = if (isVideo(item)) {
            holder.photoView?.changeEnable = false
            if (imgUrl.contains("http")) {
                imgUrl
            } else {
                videoUrl
            }
        } else {
            holder.photoView?.changeEnable = true
            try {
                imgUrl.toInt()
            } catch (e: Exception) {
                imgUrl
            }
        }
        // Both listener callbacks return true, which tells Glide the event is handled, so the
        // empty target below never receives the result. The listener itself sets the bitmap on the
        // photo view, or the placeholder_cover_1v1 image on failure.
        Glide.with(context).load(loadUrl).override(Target.SIZE_ORIGINAL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.photoView?.drawable =
                        ContextCompat.getDrawable(context, R.mipmap.placeholder_cover_1v1)?.toBitmap()
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.run {
                        holder.photoView?.drawable = toBitmap()
                    }
                    return true
                }
            })
            .into(object : CustomViewTarget<View, Drawable>(holder.itemView) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                }
            })

        // This listener is set again on every bind and replaces the previous one, so a recycled
        // page always calls the current dismissListener.
        holder.photoView?.setOnClickListener {
            Log.e("xx", "setOnClickListener")
            dismissListener?.invoke()
        }
    }

    /**
     * Any non-blank videoUrl marks a video; a null, empty or whitespace-only value means an image.
     */
    private fun isVideo(mMediaBean: MediaBean): Boolean {
        return !mMediaBean.videoUrl.isNullOrBlank()
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    /**
     * photoView is null if the view tree lacks photo_view, and every use goes through ?. so such a
     * holder still binds.
     */
    class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photoView: CustomPhotoView? = itemView.findViewById(R.id.photo_view)
    }
}
