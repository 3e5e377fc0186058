/*
 * A fragment that shows one still frame grabbed from an editing timeline as a cover, with a
 * sticker layer on top. It fits the player area to the video's aspect ratio inside the root view.
 * The host must call setTimeLine before initData runs, since initData both grabs the frame at time
 * 0 and sizes the views from the timeline. The fitted size is posted to the shared sizeLiveData
 * and pushed to the sticker layer and the cover image. viewToBitmap renders the player area, cover
 * and stickers together, into a new bitmap.
 */
package com.galrarel.meishe.player.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.lifecycle.MutableLiveData

import com.galrarel.meishe.base.model.BaseFragment
import com.sdk.meishesdk.EditorEngine
import com.galrarel.meishe.engine.bean.TimelineData
import com.galrarel.meishe.myvideo.activity.iview.ClickStickerCallback
import com.galrarel.meishe.stickerview.Sticker
import com.galrarel.meishe.stickerview.StickerLayout
import com.galrarel.meishe.stickerview.StickerManager
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.sdk.business.R

class CoverPreviewFragment : BaseFragment() {

    /**
     * Set only inside the deferred layout callback; while it is still 0, onHiddenChanged retries
     * sizing when the fragment is shown again.
     */
    private var mPlayviewHiewHeight = 0
    private var mRoot: View? = null
    private var mPlayerLayout: RelativeLayout? = null
    private var mTimeline: NvsTimeline? = null
    private var mIvCover: ImageView? = null
    private var stickerLayout: StickerLayout? = null
    private val mStreamingContext = NvsStreamingContext.getInstance()
    /**
     * Holds the last bitmap given to refreshBitmap, whether it came from the timeline grab or from
     * outside.
     */
    var coverBitmap: Bitmap? = null
        private set

    companion object {
        /**
         * Shared by all instances and holds the latest fitted (width, height) of the player area;
         * postValue lets it be set from any thread, and observers receive it on the main thread.
         */
        val sizeLiveData = MutableLiveData<Pair<Int, Int>>()
    }

    override fun bindLayout(): Int {
        return R.layout.fragment_cover_preview
    }

    override fun initView(rootView: View?) {
        mRoot = rootView
        rootView?.run {
            mPlayerLayout = findViewById(R.id.playerLayout)
            mIvCover = findViewById(R.id.iv_cover)
            stickerLayout = findViewById(R.id.sticker_layout)
            initListener()
        }
    }

    private fun initListener() {

    }

    override fun onLazyLoad() {
    }

    override fun initData() {
        updateCoverByTime(0)
        setLiveWindowRatio()
    }

    fun setLiveWindowRatio() {
        // Without a timeline there is nothing to size against, so sizing is skipped.
        if (mTimeline == null) {
            return
        }

        // 控件尚未完成测量时，等布局完成后再计算尺寸
        if (mRoot!!.width == 0 && mRoot!!.height == 0) {
            // A posted runnable runs after the pending layout pass, so the root's width and height
            // are measured by then.
            mRoot!!.post(object : Runnable {
                override fun run() {
                    mPlayviewHiewHeight = mRoot!!.height
                    setLiveWindowSize()
                }

            })
        } else {
            setLiveWindowSize()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            if (mPlayviewHiewHeight == 0) {
                setLiveWindowRatio()
            }
        }
    }

    /**
     * Fits the video rectangle inside the root, keeping the edit resolution's aspect ratio, and
     * applies the same size to the player layout, cover image and sticker layer.
     */
    private fun setLiveWindowSize() {
        val width = mRoot!!.width
        val height = mRoot!!.height
        val videoRes = TimelineData.getInstance().videoResolution
        val editRatio = videoRes.imageWidth * 1.0f / videoRes.imageHeight
        val rootRatio = width * 1.0f / height
        val playerLayoutParams = mPlayerLayout!!.layoutParams
        // Example: a 1080x1920 root has ratio 0.5625 and 1920x1080 video has ratio 1.778, so width
        // stays 1080 and height becomes 1080/1.778 = 607.5, truncated to 607.
        if (editRatio > rootRatio) {
            //如果编辑分辨率的宽高比大于外部控件的宽高比，以宽为基准，宽填满
            playerLayoutParams.width = width
            playerLayoutParams.height = (width / editRatio).toInt()
        } else {
            playerLayoutParams.height = height
            playerLayoutParams.width = (height * editRatio).toInt()
        }
        // The size is published before the layout params are reassigned, so observers may see it
        // before the views are relaid out.
        sizeLiveData.postValue(Pair(playerLayoutParams.width, playerLayoutParams.height))
        stickerLayout?.setLiveSize(playerLayoutParams.width, playerLayoutParams.height)
        val ivCoverLayoutParams = mIvCover!!.layoutParams
        ivCoverLayoutParams.width = playerLayoutParams.width
        ivCoverLayoutParams.height = playerLayoutParams.height
        mIvCover!!.layoutParams = ivCoverLayoutParams
        mPlayerLayout!!.layoutParams = playerLayoutParams
    }

    private fun updateCoverByTime(time: Long) {
        val bitmap = mStreamingContext.grabImageFromTimeline(mTimeline, time, NvsRational(1, 1))
        refreshBitmap(bitmap)
    }

    fun setTimeLine(timeline: NvsTimeline) {
        mTimeline = timeline
    }


    /**
     * 预览视频
     *
     */
    fun seekTimeline(timestamp: Long, seekShowMode: Int) {
        var seekFlag = 0
        if (EditorEngine.getInstance().isUseFaceShape) {
            seekFlag = 16
        }
        // Flags are combined with bitwise or; the caller's seekShowMode bits are added only when
        // it is positive, and bit 16 only when face shape is in use.
        if (seekShowMode > 0) {
            mStreamingContext.seekTimeline(
                mTimeline, timestamp, 1,
                seekFlag or seekShowMode or 2 or 4
            )
        } else {
            mStreamingContext.seekTimeline(
                mTimeline, timestamp, 1,
                seekFlag or 2 or 4
            )
        }

    }

    /**
     * 刷新bitmap
     *
     * @param bitmap
     */
    fun refreshBitmap(bitmap: Bitmap) {
        coverBitmap = bitmap
        // Before initView the image view is null, so the bitmap is only stored.
        mIvCover?.let {
            mIvCover!!.setImageBitmap(bitmap)
        }
    }

    /**
     * 添加Sticker添加自定义贴纸
     *
     * @param sticker
     */
    fun addSticker(sticker: Bitmap) {
        // requireActivity throws if the fragment is not attached.
        val sticker = Sticker(requireActivity(), sticker)
        stickerLayout?.addSticker(sticker)
    }

    fun changeTextColor(mPaint: Paint) {
    }

    /**
     * 截屏生成图片
     *
     */
    fun viewToBitmap(): Bitmap? {
        // Focus is cleared on the layout and through StickerManager before drawing, so no sticker
        // is captured in a focused state.
        mPlayerLayout?.apply {
            clearFocus()
            StickerManager.getInstance().clearAllFocus()
            // Uses the measured size, so it must run after layout; createBitmap throws for a zero
            // width or height.
            val bitmap: Bitmap = Bitmap.createBitmap(
                this.measuredWidth, this.measuredHeight, Bitmap.Config.ARGB_8888
            )
            if (bitmap != null) {
                val canvas = Canvas(bitmap)
                this.draw(canvas)
                // Detaches the canvas from the bitmap once drawing is done.
                canvas?.setBitmap(null)
            }
            return bitmap
        }
        // Reached only when the player layout was never bound.
        return null
    }

    fun addText() {
        stickerLayout?.changePlace()
        stickerLayout?.invalidate()
    }

    fun addTextSticker(sticker: Sticker) {
        stickerLayout?.addSticker(sticker)
    }

    fun mClickStickerCallback(mClickStickerCallback: ClickStickerCallback) {
        stickerLayout?.mClickStickerCallback(mClickStickerCallback)
    }
}
