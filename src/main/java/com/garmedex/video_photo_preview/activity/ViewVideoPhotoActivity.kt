package com.garmedex.video_photo_preview.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.garmedex.common.R as CommonR
import com.garmedex.common.utils.getDp
import com.garmedex.common.viewpager.MediaBean
import com.garmedex.video_photo_preview.R
import com.garmedex.video_photo_preview.databinding.ViewVideoPhotoLayoutBinding

/**
 * Full-screen preview of pictures (and video covers): swipe between them, a dot per item, swipe
 * down or tap to close. A loadUrl may be a URL, a file path or a resource id written as text.
 */
class ViewVideoPhotoActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_MEDIA_LIST = "media_list"
        const val EXTRA_POSITION = "position"

        fun launch(context: Context, list: ArrayList<MediaBean>, position: Int) {
            val intent = Intent(context, ViewVideoPhotoActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_MEDIA_LIST, list)
            intent.putExtra(EXTRA_POSITION, position)
            if (context !is android.app.Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    lateinit var mBinding: ViewVideoPhotoLayoutBinding
    var mediaList: List<MediaBean> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.view_video_photo_layout)
        @Suppress("DEPRECATION")
        mediaList = intent.getParcelableArrayListExtra<MediaBean>(EXTRA_MEDIA_LIST) ?: arrayListOf()
        val position = intent.getIntExtra(EXTRA_POSITION, 0).coerceIn(0, (mediaList.size - 1).coerceAtLeast(0))
        mBinding.picOrVideoViewPage.adapter = PhotoAdapter()
        mBinding.picOrVideoViewPage.setCurrentItem(position, false)
        initDots(position)
        mBinding.picOrVideoViewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = selectDot(position)
        })
        mBinding.scrollClose.scrollToClose = { _, _ -> finish() }
    }

    private fun initDots(position: Int) {
        mBinding.circleSelect.removeAllViews()
        if (mediaList.size < 2) return
        mediaList.indices.forEach { _ ->
            mBinding.circleSelect.addView(View(this).apply {
                layoutParams = LinearLayout.LayoutParams(6.getDp(), 6.getDp()).apply { marginStart = 4.getDp(); marginEnd = 4.getDp() }
            })
        }
        selectDot(position)
    }

    private fun selectDot(position: Int) {
        for (i in 0 until mBinding.circleSelect.childCount) {
            mBinding.circleSelect.getChildAt(i).setBackgroundResource(
                if (i == position) CommonR.drawable.banner_viewpager_circle_select_bg else CommonR.drawable.banner_viewpager_circle_bg
            )
        }
    }

    private inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
                setOnClickListener { finish() }
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val url = mediaList[position].loadUrl
            val model: Any = url.toIntOrNull() ?: url
            Glide.with(holder.itemView).load(model).placeholder(CommonR.mipmap.placeholder_cover_1v1)
                .into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int = mediaList.size
    }
}
