/*
 * Shows a horizontal zoom strip that fades in when a horizontal finger drag passes a threshold and
 * fades out again after a period without touch. Touch events, external scroll calls and
 * programmatic zoom values all scroll the inner CheckRecyclerView. Each scroll runs checkSelected,
 * which marks the item under the centre probe point as selected and reports it through the weakly
 * held listener. All hide timers share one main-thread Handler, so every touch or scroll clears
 * pending hides before scheduling a new one. initAdapter must be called before the strip can show
 * or scroll to items.
 */
package lanrorex.fhl_library.camera_cv.view

import lanrorex.fhl_library.camera_cv.R
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lanrorex.fhl_library.camera_cv.util.Utils
import java.lang.ref.WeakReference
import kotlin.math.abs

class CVDragZoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CheckRecyclerView.OnCheckRecyclerViewListener {
    companion object {
        private const val LOG_TAG = "CVDragZoomView_log"

        /**
         * Minimum horizontal finger travel, in raw-coordinate pixels, before a move opens the
         * strip.
         */
        private const val OPEN_MOVE_X = 20

        const val ANIMATOR_DURATION = 250L
        private const val HIDE_DURATION = 2500L
    }

    /**
     * Set before the show animation starts and cleared before the hide animation starts, so
     * repeated calls during a fade are ignored.
     */
    var isShowDrag = false

    /**
     * Used as a y coordinate for findChildViewUnder in checkSelected, so it sets the height at
     * which the selected item is probed.
     */
    private val marginTop by lazy { Utils.dp2px(29f) }

    private var actionDownX = 0f

    private val zoomRecyclerView by lazy {
        findViewById<CheckRecyclerView>(R.id.zoom_recycler_view).apply {
            setCheckRecyclerViewListener(this@CVDragZoomView)
        }
    }

    private val scrollChangeListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                checkSelected()
            }
        }
    }

    private val zoomAdapter by lazy { CVZoomAdapter() }
    private val textDecoration by lazy { CVZoomTextDecoration() }

    var zoomTextView:View? = null

    var isWideAngle:Boolean = false
        //value 广角=true,1x=false
        set(value) {
            field = value
            // The lazy adapter is created on first assignment, so this can be set before
            // initAdapter attaches it.
            zoomAdapter.isWideAngle = value
        }

    init {
        inflate(context, R.layout.cv_drag_zoom_layout, this)

        // Must follow inflate, because the first access to the lazy zoomRecyclerView calls
        // findViewById on the inflated layout.
        zoomRecyclerView.addOnScrollListener(scrollChangeListener)
    }

    private val showAnimator by lazy {
        ObjectAnimator.ofFloat(this, "alpha", 0f, 0.51f).apply {
            duration = ANIMATOR_DURATION

            doOnStart {
                zoomProgressListenerRef?.get()?.onZoomShowStart()
            }

            // Alpha jumps to fully opaque once the fade ends.
            doOnEnd {
                alpha = 1f
                zoomProgressListenerRef?.get()?.onZoomShowEnd()
            }
        }
    }

    fun showDrag() {
        if (isShowDrag) return
        isShowDrag = true

        showAnimator.apply {
            start()
        }

        // The delay includes the animation length, so the 2500 ms idle period starts only after
        // the fade-in finishes.
        delayHide(HIDE_DURATION + ANIMATOR_DURATION)
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val hideRunnable: Runnable by lazy {
        Runnable {
            hideDrag()
        }
    }

    private val hideAnimator by lazy {
        ObjectAnimator.ofFloat(this, "alpha", 0.51f, 0f).apply {
            duration = ANIMATOR_DURATION

            doOnStart {
                zoomProgressListenerRef?.get()?.onZoomHideStart()
            }

            doOnEnd {
                zoomProgressListenerRef?.get()?.onZoomHideEnd()
            }
        }
    }

    /**
     * 隐藏效果
     */
    fun hideDrag() {
        if (!isShowDrag) return
        isShowDrag = false

        hideAnimator.apply {
            start()
        }

        // Drops any pending hide or other posted work, because the strip is already hiding.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun onDragActionEnd() {
        delayHide()
    }

    fun dragScrollAction(dx: Int) {
        zoomRecyclerView.scrollBy(dx, 0)
        delayHide()
    }

    /**
     * Each call restarts the countdown. For example, calling it at 1 s and again at 2 s hides the
     * strip at 4.5 s, not at 3.5 s.
     */
    private fun delayHide(delayTime: Long = HIDE_DURATION) {
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(hideRunnable, delayTime)
    }

    fun initAdapter() {
        zoomRecyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        zoomRecyclerView.adapter = zoomAdapter

        zoomRecyclerView.addItemDecoration(textDecoration)
    }

    fun setRecyclerViewPadding(start: Int, end: Int) {
        zoomRecyclerView.setPadding(start, 0, end, 0)
    }

    /**
     * Held weakly so this view does not keep the listener alive. Once the listener is collected,
     * every callback is silently skipped.
     */
    private var zoomProgressListenerRef: WeakReference<OnZoomProgressListener>? = null

    fun setZoomProgressListener(listener: OnZoomProgressListener) {
        this.zoomProgressListenerRef = WeakReference(listener)
    }

    fun setZoomValue(zoom: Float) {
        for (position in 0 until zoomAdapter.dataList.size) {
            // Values are compared after scaling by 10 and truncating. A zoom of 2.05 gives 20, so
            // it matches a bean value of 2.0.
            if ((zoomAdapter.dataList[position] as CVZoomBean).value.times(10)
                    .toInt() == zoom.times(10).toInt()){
                zoomRecyclerView.scrollToPosition(position)

                // 滚动后将选中项居中
                post {
                    zoomRecyclerView.findViewHolderForLayoutPosition(position)
                        ?.also {
                            // For example, a view width of 1000 and an item width of 100 give 450.
                            // An item left edge of 600 then needs a scroll of 150.
                            val center = (width - it.itemView.width) / 2
                            var scroll = it.itemView.left - center
                            // A zero distance becomes one pixel, so scrollBy is always called with
                            // a nonzero value.
                            if (scroll == 0) scroll++
                            zoomRecyclerView.scrollBy(scroll, 0)
                        }
                }
                break
            }
        }
        // The decoration's zoom is updated even when no item matches.
        textDecoration.currentZoom = zoom
    }
    fun updateZoom(zoom: Float){
        textDecoration.currentZoom = zoom
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            // 手指按下
            MotionEvent.ACTION_DOWN -> {
                // Raw screen X is used so the drag distance does not depend on the view's own
                // offset.
                actionDownX = ev.rawX

                //清除任务
                mainHandler.removeCallbacksAndMessages(null)
                super.dispatchTouchEvent(ev)

                // Returns true for every down event so this view receives the rest of the gesture.
                return true
            }

            // 手指移动
            MotionEvent.ACTION_MOVE -> {
                val move = ev.rawX - actionDownX
                if (abs(move) >= OPEN_MOVE_X) showDrag()

                mainHandler.removeCallbacksAndMessages(null)
                // While the strip is hidden, moves are consumed here and never reach the children,
                // so the list cannot scroll while invisible.
                return if (isShowDrag) {
                    super.dispatchTouchEvent(ev)
                } else {
                    false
                }
            }

            // 手指抬起或事件取消
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Lifting the finger or cancelling the gesture starts the idle countdown.
                delayHide()
                return super.dispatchTouchEvent(ev)
            }

            else -> {
                return super.dispatchTouchEvent(ev)
            }
        }
    }
    /**
     * 手指操作时当前位置
     */
    private fun checkSelected() {
        // Probes the child at the horizontal centre. A second, lower probe covers the case where
        // the first point falls between items.
        var view = zoomRecyclerView.findChildViewUnder(width / 2f, marginTop + 6)
        if (view == null) {
            view = zoomRecyclerView.findChildViewUnder(width / 2f, marginTop + 10)
        }
        if (view != null) {
            val position = zoomRecyclerView.getChildAdapterPosition(view)
            if (position >= 0) {
                // Runs only when the centred item is not already selected, so repeated scroll
                // callbacks over the same item fire no duplicate onZoomSelected.
                val bean = zoomAdapter.dataList.getOrNull(position) as CVZoomBean?
                if (bean != null && !bean.isSelected) {
                    //取消上一个选中项数据
                    for (index in zoomAdapter.dataList.indices) {
                        // Stops at the first selected entry, relying on at most one bean being
                        // selected at a time.
                        val old = zoomAdapter.dataList[index] as CVZoomBean
                        if (old.isSelected) {
                            old.isSelected = false
                            zoomAdapter.notifyItemChanged(index)
                            break
                        }
                    }
                    //设置当前选中项
                    bean.isSelected = true
                    zoomAdapter.notifyItemChanged(position)
                    //调整镜头值
                    zoomProgressListenerRef?.get()?.onZoomSelected(bean)
                }
            }
        }
    }

    override fun onRecyclerViewActionDown() {
        checkSelected()
    }

    fun onDestroy() {
        zoomRecyclerView.removeOnScrollListener(scrollChangeListener)

        mainHandler.removeCallbacksAndMessages(null)

        // Listeners are removed before cancel so the doOnEnd callbacks do not reach the zoom
        // listener during teardown.
        showAnimator.removeAllListeners()
        showAnimator.cancel()

        hideAnimator.removeAllListeners()
        hideAnimator.cancel()
    }

    interface OnZoomProgressListener {
        fun onZoomShowStart()
        fun onZoomShowEnd()

        fun onZoomHideStart()
        fun onZoomHideEnd()

        /**
         * Called only when the centred item changes, with the newly selected bean.
         */
        fun onZoomSelected(zoomBean: CVZoomBean)
    }
}
