/*
 * Shows a swipeable list of media items (images and videos) in a full-size ViewPager2, with a
 * CircleSelectLayout page indicator pinned at the bottom, and drives one shared IVideoPlayer
 * across all pages. setData registers each item with a non-blank videoUrl with the player under a
 * random UUID, then gives the list to the adapter. When a swipe settles, the page callback looks
 * up the previous and new item views and asks the inner VideoPlayer to stop, show the previous
 * page's cover again, and play the new page's URL. Player render-start and error callbacks map the
 * UUID back to a URL and hide the current page's CustomPhotoView covers. Lifecycle events reach
 * this view only once it is added as an observer to a lifecycle; they set the player's background
 * state, and ON_DESTROY destroys the player.
 */
package com.garmedex.view_dialog

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aliyun_player.aliplayer.IVideoPlayer
import com.garmedex.view_dialog.adapter.VideoVideAdapter
import com.garmedex.view_dialog.bean.MediaBean
import com.garmedex.common.utils.dp
import com.garmedex.view_dialog.widget.CircleSelectLayout
import com.garmedex.view_dialog.widget.CustomPhotoView
import java.util.UUID

class VideoViewPager : RelativeLayout, LifecycleEventObserver {
    var showDownloadBtn = false
        set(value) {
            field = value
            // Setting this creates the lazy adapter if needed and copies the flag into it.
            mVideoVideAdapter.showDownloadBtn = field
        }
    /**
     * -1 means no page has settled yet; setData resets it so the first settle on new data always
     * starts playback, even on position 0.
     */
    var currentPosition = -1
    private var scrollState = -1

    // 销毁视频播放器
    fun destroy() {
        mVideoPlayer.player?.destroy()
    }

    val mVideoVideAdapter: VideoVideAdapter by lazy {
        VideoVideAdapter(context)
    }
    val mVideoPlayer: VideoPlayer by lazy {
        VideoPlayer()
    }
    val viewPager: ViewPager2 by lazy {
        ViewPager2(context)
    }
    private val circleLayout: CircleSelectLayout by lazy {
        CircleSelectLayout(context)
    }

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

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }


    private fun init() {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the pager fills the layout and the
        // indicator wraps its dots.
        addView(viewPager, LayoutParams(-1, -1))
        addView(circleLayout, LayoutParams(-2, -2).apply {
            bottomMargin = 40.dp
            addRule(RelativeLayout.CENTER_HORIZONTAL, 1)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1)
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Only a fully settled page counts; swiping from 0 to 1 sends callbacks like (0,
                // 0.4f, 230) that are ignored, and only the final (1, 0f, 0) starts playback.
                // onPageSelected is not used for this.
                if (positionOffset == 0f && positionOffsetPixels == 0) {
                    val lastPosition = currentPosition

                    currentPosition = position
                    // Settled callbacks can repeat for the same page, and this return keeps the
                    // running video from restarting.
                    if (lastPosition == position) {
                        return
                    }
                    val date = (viewPager.adapter as VideoVideAdapter).beans
                    // An out-of-range position gives null, so startPlay only stops the player and
                    // restores the previous cover.
                    val selectData = if (position < date.size && position >= 0) {
                        date[position]
                    } else {
                        null
                    }
                    getViewAndPlay(selectData, lastPosition, position)

                }
            }


            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                scrollState = state
            }
        })
        viewPager.setAdapter(mVideoVideAdapter)
    }

    // 获取上一页和当前页的view并播放
    private fun getViewAndPlay(
        selectData: MediaBean?,
        lastPosition: Int,
        position: Int
    ) {
        // The indicator follows every settled page change, whether or not the item is a video.
        circleLayout.setCircleSelectPosition(position)
        val lastView = getItemViewByPosition(lastPosition)
        val nowView = getItemViewByPosition(position)
        mVideoPlayer.startPlay(selectData, lastView, nowView, position)
    }

    fun getItemViewByPosition(
        position: Int
    ): View? {
        // The code expects the pager's first child to be its internal RecyclerView and returns
        // null otherwise.
        val tempView = viewPager.getChildAt(0)
        if (tempView is RecyclerView) {
            val layoutManager = tempView.layoutManager
            // This is an index among attached child views, not an adapter position. It matches the
            // page only while every page stays attached, which setData arranges by raising
            // offscreenPageLimit to the list size.
            return layoutManager?.getChildAt(position)
        }
        return null
    }

    fun setData(mMediaBeans: List<MediaBean>) {
        mVideoPlayer.prepare(mMediaBeans)
        // ViewPager2 rejects 0 as a page limit, so an empty list uses 1.
        viewPager.offscreenPageLimit = if (mMediaBeans.isNotEmpty()) mMediaBeans.size else 1
        // A single item gets no indicator dots.
        if (mMediaBeans.size > 1) {
            initCircleLayout(mMediaBeans.size)
        }

        Log.e("xx", "设置数据")
        // The player is prepared and currentPosition is reset before the adapter receives the
        // beans, so the first settled callback is treated as a page change.
        currentPosition = -1
        mVideoVideAdapter.beans = mMediaBeans
    }

    private var needCover = true
    private var imgNeedMove = true

    fun setNeedCover(needCover: Boolean) {
        this.needCover = needCover
    }

    /**
     * Runs from the player's callbacks. It hides covers only when the reported URL equals the
     * current page's videoUrl, so a late callback from a page already left does nothing.
     */
    private fun hidePhoto(playUrl: String?) {
        Log.e("xx", "playUrl==$playUrl")
        val adapter = viewPager.adapter as VideoVideAdapter
        val data = adapter.beans
        val selectData = if (currentPosition < data.size && currentPosition >= 0) {
            data[currentPosition]
        } else {
            null
        }
        selectData?.let {
            val videoUrl: String? = it.videoUrl
            videoUrl?.let {
                if (playUrl == videoUrl) {
                    Log.e("xx", "it==$videoUrl")
                    val groupView = getItemViewByPosition(currentPosition)
                    (groupView as ViewGroup).let { view ->
                        for (i in 0 until view.childCount) {
                            val childAt = view.getChildAt(i)
                            if (childAt is CustomPhotoView) {
                                childAt.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

    }

    inner class VideoPlayer {
        var player: IVideoPlayer? = null
        var reAuthorListener: (() -> Unit)? = null

        // 视频地址 -> 播放器中对应的uuid
        val mSparseArray: HashMap<String, String> by lazy {
            HashMap<String, String>()
        }

        /**
         * Old URLs, the URL-to-UUID map and playback are cleared first, so an empty list leaves
         * the player idle but still created.
         */
        fun prepare(mMediaBeans: List<MediaBean>) {
            player?.clearUrl()
            mSparseArray.clear()
            player?.stopPlay()
            val videoList = ArrayList<MediaBean>()
            if (mMediaBeans.isEmpty()) {
                return
            }
            for (mMediaBean: MediaBean in mMediaBeans) {
                if (isVideo(mMediaBean)) {
                    videoList.add(mMediaBean)
                }
            }
            // Each video gets its own UUID. If a URL repeats, the map keeps only the last UUID,
            // while addUrl is called once for each item.
            videoList.forEach { videoBean ->
                initPlayer(videoBean, videoList.size)
            }


        }

        private fun isVideo(mMediaBean: MediaBean): Boolean {
            return if (mMediaBean.videoUrl.isNullOrBlank()) {
                false
            } else {
                true
            }
        }

        private fun initPlayer(videoBean: MediaBean, videoListSize: Int) {
            createPlayer(videoListSize)
            val url = videoBean.videoUrl

            url?.let { playUrl ->

                val uuid: String = UUID.randomUUID().toString()
                mSparseArray[playUrl] = uuid
                player?.addUrl(playUrl, uuid)
            }
        }

        private fun createPlayer(videoListSize: Int) {
            // The player is created once and reused by later prepare calls, so its size argument
            // comes from the first list that had videos, and the listeners are attached only once.
            if (null == player) {
                this.player = IVideoPlayer.createPlayer(
                    videoListSize,
                    context
                )
                this.player?.setReAuthorListener {
                    this.reAuthorListener?.invoke()
                }
                // Errors and render start both go through getPlayUrl, so the cover is hidden in
                // either case.
                this.player?.setErrorListener { uid: String ->
                    getPlayUrl(uid)
                }
                player?.setRenderingStartListener { uid: String ->
                    getPlayUrl(uid)
                }
            }
        }

        fun getPlayUrl(uid: String) {
            var playUrl: String? = null
            // Reverse lookup over the map; with no match playUrl stays null, and hidePhoto then
            // never matches a video URL.
            mSparseArray.forEach { hash ->
                if (hash.value == uid) {
                    playUrl = hash.key
                }
            }
            hidePhoto(playUrl)
        }

        fun startPlay(
            selectData: MediaBean?,
            lastView: View?,
            nowView: View?,
            position: Int
        ) {
            // Playback stops first, then the previous page's covers become visible again so it
            // shows its image when revisited.
            player?.stopPlay()
            if (lastView is FrameLayout) {
                for (i in 0 until lastView.childCount) {
                    val childAt: View = lastView.getChildAt(i)
                    if (childAt is CustomPhotoView) {
                        childAt.visibility = View.VISIBLE
                    }
                }
            }
            val videoUrl = selectData?.let {
                it.videoUrl
            }
            videoUrl?.let { playUrl ->
                mSparseArray[playUrl]?.apply {
                    player?.startPlay(nowView, playUrl, this)
                }
            }
        }

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Pause and stop both mark the player as in the background, and only resume clears it.
            Lifecycle.Event.ON_PAUSE -> {
                mVideoPlayer.player?.setOnBackground(true)
            }

            Lifecycle.Event.ON_RESUME -> {
                mVideoPlayer.player?.setOnBackground(false)
            }

            Lifecycle.Event.ON_STOP -> {
                mVideoPlayer.player?.setOnBackground(true)
            }

            Lifecycle.Event.ON_DESTROY -> {
                mVideoPlayer.player?.setOnBackground(true)
                // The player reference is kept after destroy, and it is the same player that
                // destroy() above also releases.
                mVideoPlayer.player?.destroy()
            }

            else -> {

            }
        }
    }

    private fun initCircleLayout(size: Int) {
        circleLayout.initCircle(size)
    }

    companion object {
    }
}
