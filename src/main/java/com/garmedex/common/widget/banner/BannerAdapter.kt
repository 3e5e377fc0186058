/*
 * Feeds a ViewPager2 banner with a circular list and keeps a row of indicator dots in step with
 * it. `setDataList` pads the data with a copy of the last item in front and a copy of the first at
 * the end. It rebuilds one dot per real item inside the container given to `setCircleSelect`, then
 * highlights the first dot. The owning view maps pager positions back to dot indexes and calls
 * `setCircleSelectPosition`. That method keeps the index of the highlighted dot in `lastSelect`.
 * Clicks hand the bound bean to the listener set through `setClickListener`.
 */
package com.garmedex.common.widget.banner

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.R
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.glide.GlideUtils

@Deprecated("")
class BannerAdapter<BEAN:BaseBannerBean>(val context: Context) : RecyclerView.Adapter<BannerAdapter.ViewHolder>(),
    LifecycleEventObserver {
    //全部的图片数组
    private val bannerUrls = mutableListOf<BEAN>()
    private var function: ((BEAN) -> Unit)? = null
    private var circleSelect: LinearLayout? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_item_layout, parent, false)
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding uses the padded index directly, so the two end copies show the same images as
        // the real pages they mirror.
        GlideUtils.loadImage(bannerUrls[position].banner_url, holder.imgView, 16)
        holder.imgView.setOnClickListener {
            // The position is captured at bind time, so a click on an end copy reports the same
            // bean as its original.
            function?.invoke(bannerUrls[position])
        }
    }

    override fun getItemCount() = bannerUrls.size

    /**
     * 重新给该adapter设置数据源
     * 1.把数据从默认为 1 2 3变成 3 1 2 3 1的结构
     * 2.调用方法重置
     * @param urls
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(urls: MutableList<BEAN>?) {
        if (urls == null) return

        val originSize = urls.size
        bannerUrls.clear()
        bannerUrls.addAll(urls)
        // For example, A,B,C becomes C,A,B,C,A, giving five pages and three dots. A single item
        // stays unpadded and gets no dots.
        if (urls.size > 1) {
            bannerUrls.add(bannerUrls.size, urls[0])
            bannerUrls.add(0, urls[urls.size - 1])
        }
        //重置底部的进度条数量
        circleSelect?.removeAllViews()
        // Without a dot container the loop still runs but adds nothing.
        if (urls.size > 1) {
            for (i in 1..originSize) {
                circleSelect?.let {
                    val view = ImageView(context)
                    view.background = ContextCompat.getDrawable(view.context, R.drawable.banner_viewpager_circle_bg)
                    val layoutParams =
                        LinearLayout.LayoutParams(getDp(5), getDp(5))
                    layoutParams.marginStart = getDp(6)
                    view.layoutParams = layoutParams
                    it.addView(view)
                }
            }
        }
        // All dots are new here, so resetting the old `lastSelect` index touches an unselected dot
        // or no child at all.
        setCircleSelectPosition(0)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item layout must contain a view with id `imageview`.
         */
        var imgView: ImageView = itemView.findViewById(R.id.imageview)
    }

    fun setClickListener(function: ((BEAN) -> Unit)) {
        this.function = function
    }

    fun setCircleSelect(circleSelect: LinearLayout?) {
        this.circleSelect = circleSelect
    }

    /**
     * This is a dot index (a real item position), not a padded adapter position.
     */
    var lastSelect = 0
    fun setCircleSelectPosition(position: Int) {
        circleSelect?.let {
            it.getChildAt(position)?.background =
                ContextCompat.getDrawable(context, R.drawable.banner_viewpager_circle_select_bg)
            // When the same position is selected again, only the selected drawable is reapplied.
            if (lastSelect != position) {
                it.getChildAt(lastSelect)?.background =
                    ContextCompat.getDrawable(context, R.drawable.banner_viewpager_circle_bg)
                lastSelect = position
            }
        }
    }

    /**
     * 生命周期回调，仅打印日志
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            Log.e("xx", "ON_RESUME==")
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            Log.e("xx", "ON_PAUSE==")
        }
    }
}
