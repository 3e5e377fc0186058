/*
 * Wraps a ViewPager2 in a LinearLayout that pages through images and videos held as MediaBean
 * items and passes them to a PicVideoAdapter. Callers fill it through setData or appendDataList,
 * which keep a cached copy of the beans alongside the adapter's data. When the adapter asks for
 * re-authorization, the cached beans get freshly converted URLs and the pager returns to the last
 * reported page. Page changes reach the adapter either from onPageSelected when no scroll state is
 * pending, or when a settling scroll comes to rest. As a lifecycle observer it tells the adapter's
 * player about background state and destroys it on ON_DESTROY.
 */
package com.garmedex.common.viewpager

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.common.R
import com.garmedex.common.adapter.PicVideoAdapter
import com.garmedex.common.utils.convertAuthCover
import com.garmedex.common.utils.convertAuthVideoUrl
import com.garmedex.common.utils.getOssVideoFrame
import com.garmedex.common.utils.isVideoUrl

class VideoViewPager : LinearLayout, LifecycleEventObserver {
    private var mPicVideoViewPagerAdapter: PicVideoAdapter? = null
    var viewPager: ViewPager2? = null
    // -1 until the pager reports a scroll state, and again after a settle has been handled
    private var scrollState = -1
    /**
     * Last position passed to onPositionSelected; turnToPosition compares against it and the
     * re-authorization listener returns to it.
     */
    private var currentPosition = -1
    private var needCover = true
    private var imgNeedMove = true

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }

    private fun init() {
        // Inflated without attaching so the pager can be looked up first; the root is then added
        // to this layout by hand.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.video_view_pager_layout, this, false)
        viewPager = view.findViewById(R.id.view_pager)
        addView(view)

        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.e("xx", "onPageSelected scrollState==$scrollState")
                // Reports right away only while no scroll state is recorded; once a drag or settle
                // has set scrollState, reporting is left to onPageScrolled.
                if (scrollState == -1) {
                    scrollState = -1
                    currentPosition = position
                    mPicVideoViewPagerAdapter?.onPositionSelected(position)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // A zero offset means the pager rests exactly on position; this counts as the end
                // of a scroll only if the last recorded state was SETTLING.
                if (positionOffset == 0f && positionOffsetPixels == 0) {
                    Log.e("xx", "onPageScrolled scrollState==$scrollState")
                    if (scrollState != ViewPager2.SCROLL_STATE_SETTLING) return
                    scrollState = -1
                    currentPosition = position
                    mPicVideoViewPagerAdapter?.onPositionSelected(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                Log.e("xx", "onPageScrollStateChanged state==$state")
                // Records the raw ViewPager2 state (IDLE, DRAGGING or SETTLING) that the two
                // callbacks above read.
                scrollState = state
            }
        })
        mPicVideoViewPagerAdapter =
            PicVideoAdapter(context.applicationContext).also {
                viewPager?.adapter = it
            }
        // Each cached bean with a non-blank video URL is rewritten in place, the adapter's data is
        // replaced with the result, and the pager goes back to the last reported page.
        mPicVideoViewPagerAdapter?.setReAuthorListener {
            val authorList = authorUrl(mCacheMediaBeans)
            mPicVideoViewPagerAdapter?.changeData(authorList)
            turnToPosition(currentPosition)
        }
    }

    fun turnToPosition(position: Int) {
        // Posted so it runs after pending layout work. When the target is already the reported
        // page, onPositionSelected is called directly, because ViewPager2 skips a setCurrentItem
        // to its current item.
        viewPager?.post {
            if (currentPosition == position) mPicVideoViewPagerAdapter?.onPositionSelected(position)
            viewPager?.setCurrentItem(position, false)
        }
    }

    fun turnUrlPage(url: String) {
        // Matches either URL. Only the first match is used, and nothing happens if no bean matches
        // or the adapter has no data.
        mPicVideoViewPagerAdapter?.dataMediaBeans?.forEachIndexed { index, mediaBean ->
            if (mediaBean.videoUrl == url || mediaBean.loadUrl == url) {
                turnToPosition(index)
                return
            }
        }
    }

    fun setNeedCover(needCover: Boolean) {
        this.needCover = needCover
    }

    fun setImgNeedMove(imgNeedMove: Boolean) {
        this.imgNeedMove = imgNeedMove
        mPicVideoViewPagerAdapter?.setImgNeedMove(imgNeedMove)
    }

    /**
     * The beans as given by callers; the re-authorization listener rebuilds the adapter's data
     * from them.
     */
    val mCacheMediaBeans = mutableListOf<MediaBean>()
    fun setData(mMediaBeans: List<MediaBean>) {
        mCacheMediaBeans.clear()
        mCacheMediaBeans.addAll(mMediaBeans)
        mPicVideoViewPagerAdapter?.changeData(mMediaBeans)
        // Keeps every page alive offscreen: with 5 beans the limit is 5. An empty list uses 1
        // because ViewPager2 rejects a limit of 0.
        viewPager?.offscreenPageLimit = if (mMediaBeans.isNotEmpty()) {
            mMediaBeans.size
        } else {
            1
        }
    }

    /**
     * The offscreen limit is left as setData set it, so appended pages are not counted in it.
     */
    fun appendDataList(mediaBeans: List<MediaBean>) {
        mCacheMediaBeans.addAll(mediaBeans)
        mPicVideoViewPagerAdapter?.appendDataList(mediaBeans)
    }

    /**
     * The returned list is new, but its elements are the cached beans themselves, changed by the
     * single-bean overload.
     */
    private fun authorUrl(mCacheMediaBeans: MutableList<MediaBean>): List<MediaBean> {
        val mediaBeans = mutableListOf<MediaBean>()
        mCacheMediaBeans.forEach {
            mediaBeans.add(authorUrl(it))
        }
        return mediaBeans
    }

    private fun authorUrl(mediaBean: MediaBean): MediaBean {
        // Beans with a null or blank video URL, such as images, come back unchanged.
        mediaBean.videoUrl?.let {
            if (it.isNotBlank()) {
                mediaBean.videoUrl = authorUrl(mediaBean.videoUrl)
                // The load URL is recomputed from the new video URL, which replaces any cover the
                // bean carried.
                mediaBean.loadUrl = mediaBean.videoUrl.getOssVideoFrame()
            }
        }
        return mediaBean
    }

    fun destroy() {
        mPicVideoViewPagerAdapter?.destory()
        // The cleared cache belongs to the companion, so this affects every instance of the view.
        cacheVideoAuthList.clear()
    }

    /**
     * Has effect only once a caller registers this view with a lifecycle. Pause and stop both mark
     * the player as backgrounded, and resume clears the mark.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                Log.e("AliPlayer", "Lifecycle.Event.ON_RESUME")
                mPicVideoViewPagerAdapter?.getPlayer()?.setOnBackground(false)
            }
            Lifecycle.Event.ON_PAUSE -> {
                Log.e("AliPlayer", "Lifecycle.Event.ON_PAUSE")
                mPicVideoViewPagerAdapter?.getPlayer()?.setOnBackground(true)
            }
            Lifecycle.Event.ON_STOP -> {
                Log.e("AliPlayer", "Lifecycle.Event.ON_STOP")
                mPicVideoViewPagerAdapter?.getPlayer()?.setOnBackground(true)
            }
            Lifecycle.Event.ON_DESTROY -> {
                Log.e("AliPlayer", "Lifecycle.Event.ON_DESTROY")
                mPicVideoViewPagerAdapter?.getPlayer()?.setOnBackground(true)
                mPicVideoViewPagerAdapter?.getPlayer()?.destroy()
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Shared by all instances; maps a raw video URL to its converted cover, with an empty
         * string stored when conversion gave null.
         */
        val cacheVideoAuthList = hashMapOf<String, String>()

        fun authorUrl(url: String?): String? {
            return if (url == null) {
                null
            } else {
                url.convertAuthVideoUrl()
            }
        }

        @JvmStatic
        fun assembleBean(
            videoOrImgUrl: String,
            cover: String? = null,
            mRect: Rect? = null,
            isVideoUrl: Boolean? = null
        ): MediaBean {
            // An explicit isVideoUrl overrides detection from the URL.
            val isVideoUrls = isVideoUrl ?: videoOrImgUrl.isVideoUrl()
            return if (isVideoUrls) {
                val loadUrl = if (cover.isNullOrBlank()) {
                    // A stored empty string counts as missing, so a conversion that gave null is
                    // tried again on the next call.
                    if (cacheVideoAuthList[videoOrImgUrl].isNullOrBlank()) {
                        val authCover = videoOrImgUrl.convertAuthCover(24)
                        cacheVideoAuthList[videoOrImgUrl] = authCover ?: ""
                        authCover
                    } else {
                        cacheVideoAuthList[videoOrImgUrl]
                    }
                } else {
                    cover
                }
                val authVideo = authorUrl(videoOrImgUrl)
                // When no cover was given and conversion gives null, the non-null assertion
                // throws.
                MediaBean(loadUrl!!, authVideo, mRect)
            } else {
                // Images keep their URL as given and carry no video URL.
                MediaBean(videoOrImgUrl, null, mRect)
            }
        }
    }
}
