/*
 * A bottom menu that lists filter effects in a horizontal list and has an intensity seek bar,
 * applying each choice to one clip when a clip was passed in, or to the whole timeline when it was
 * not. Tapping an item runs a single path: position 0 removes the filter. Any other item is
 * applied at once, or is first downloaded, installed and then applied if it is still selected. The
 * adapter's selectPosition is the shared selection state that the click handler, the download
 * callbacks and setFilterIntensity all read. Seek bar drags change the engine intensity live, and
 * release posts an EventBus event, but only after setEventListener has wired the seek bar.
 */
package com.galrarel.meishe.myvideo.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.base.utils.LogUtils
import com.galrarel.meishe.base.utils.SizeUtils
import com.galrarel.meishe.base.view.decoration.ItemDecoration
import com.pelnedex.business.view.MYSeekBarView
import com.galrarel.meishe.effect.EffectDownloadCallback
import com.galrarel.meishe.effect.EffectManager
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.bean.MeicamVideoClip
import com.galrarel.meishe.myvideo.adapter.FilterMenuAdapter
import com.galrarel.meishe.myvideo.event.MessageEvent
import com.galrarel.meishe.myvideo.interfaces.BottomEventListener
import com.sdk.business.R
import com.sdk.meishesdk.bean.EffectBean

import java.io.File

import org.greenrobot.eventbus.EventBus

class FilterMenuView : LinearLayout {

    /**
     * Holds the list data and the selectPosition field that the whole view treats as the current
     * filter choice.
     */
    internal val mAdapter: FilterMenuAdapter by lazy { FilterMenuAdapter() }
    private var mEventListener: BottomEventListener? = null

    internal var mSeekBarView: MYSeekBarView? = null
    private lateinit var mRecyclerView: RecyclerView
    private var mTopView: View? = null
    private var mIvApplyToAllView: View? = null
    private var mTvApplyToAllView: View? = null
    private var mTvReset: TextView? = null
    private var mResetLeftLine: View? = null

    private var mFilterData: List<EffectBean>? = null
    private var mNeedShowApply = false
    /**
     * Null means timeline-wide mode; every engine call below branches on this.
     */
    private var mCurrentClip: MeicamVideoClip? = null

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The layout is inflated and the child views are found here, so the three-argument constructor
     * below can safely use the non-null asserted views right after delegating.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        initListener()
    }

    /**
     * setApplyAble runs after setResetAble and rewrites the divider's visibility, so in clip mode
     * the divider stays visible even though reset is hidden.
     */
    constructor(context: Context?, filterData: List<EffectBean>, currentClip: MeicamVideoClip?)
            : this(context, null) {
        mFilterData = filterData
        mNeedShowApply = currentClip != null
        mAdapter.setNewData(mFilterData)
        mCurrentClip = currentClip
        setResetAble(false)
        setApplyAble()
    }

    fun setEventListener(listener: BottomEventListener) {
        mEventListener = listener
        // The seek bar callbacks are wired only here, and each call replaces the earlier listener.
        mSeekBarView!!.setListener(object : MYSeekBarView.OnSeekBarListener {
            override fun onStopTrackingTouch(progress: Int, name: String) {
                if (mCurrentClip != null) {
                    //指定片段添加滤镜
                    val msg = MessageEvent()
                    // 1040 marks a clip filter change and 1039 below marks a timeline change, so
                    // receivers can persist the intensity once the drag ends.
                    msg.eventType = 1040
                    EventBus.getDefault().post(msg)
                } else {
                    //添加全局滤镜
                    val msg = MessageEvent()
                    msg.eventType = 1039
                    EventBus.getDefault().post(msg)
                }
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic updates such as setSeekProgress in the click handler or in
                // setFilterIntensity come through with fromUser false and are skipped, so they
                // never push intensity to the engine.
                if (!fromUser)
                    return
                if (mCurrentClip != null) {
                    //指定片段添加滤镜
                    EditorEngine.getInstance().changeClipFilter(mCurrentClip, progress / 100f)
                } else {
                    //添加全局滤镜
                    EditorEngine.getInstance().changeTimelineFilter(progress / 100f)
                }
            }
        })
    }

    private fun initView() {
        orientation = VERTICAL
        // The layout is inflated into this view, so the findViewById calls below search only that
        // layout.
        View.inflate(context, R.layout.app_menu_adjust_view, this)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = "滤镜"

        mRecyclerView = findViewById(R.id.width_confirm_menu_recycleView)
        initRecyclerView()

        mTopView = findViewById<View>(R.id.rl_top_view)
        val ivConfirm = findViewById<ImageView>(R.id.iv_confirm)
        ivConfirm.setOnClickListener { hide() }
        mResetLeftLine = findViewById<View>(R.id.reset_left_line)
        mIvApplyToAllView = findViewById<View>(R.id.iv_apply_all)
        mTvApplyToAllView = findViewById<View>(R.id.tv_apply_all)
        mTvReset = findViewById<TextView>(R.id.tv_reset)

        mSeekBarView = findViewById<MYSeekBarView>(R.id.view_seek_bar)
        mSeekBarView!!.setStartTextVisible(false)
        mSeekBarView!!.setEndTextVisible(false)
        // Grows the tap area of the small reset and apply-all labels by 10dp on each side.
        setTouchDelegate(mTvReset!!, SizeUtils.dp2px(10.0f))
        setTouchDelegate(mTvApplyToAllView!!, SizeUtils.dp2px(10.0f))
    }

    private fun setResetAble(canReset: Boolean) {
        if (canReset) {
            mTvReset?.setVisibility(View.VISIBLE)
            mResetLeftLine!!.setVisibility(View.VISIBLE)
        } else {
            mTvReset?.setVisibility(View.GONE)
            mResetLeftLine!!.setVisibility(View.GONE)
        }
    }

    private fun setApplyAble() {
        if (mNeedShowApply) {
            mResetLeftLine!!.setVisibility(View.VISIBLE)
            mIvApplyToAllView!!.setVisibility(View.VISIBLE)
            mTvApplyToAllView!!.setVisibility(View.VISIBLE)
        } else {
            mResetLeftLine!!.setVisibility(View.GONE)
            mIvApplyToAllView!!.setVisibility(View.GONE)
            mTvApplyToAllView!!.setVisibility(View.GONE)
        }
    }

    private fun hide() {
        mEventListener?.onDismiss(true)
    }

    internal fun showSeekBar() {
        mTopView?.visibility = View.VISIBLE
    }

    internal fun hideSeekBar() {
        mTopView?.visibility = View.GONE
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )
        mRecyclerView.layoutManager = linearLayoutManager
        mRecyclerView.adapter = mAdapter
        mRecyclerView.addItemDecoration(ItemDecoration(13, 13))

        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder?>,
                view: View?,
                position: Int
            ) {
                // Tapping the item that is already selected does nothing, so the current intensity
                // is kept.
                if (mAdapter.selectPosition == position) {
                    return
                }
                // Kept so that a failed download can restore the earlier selection.
                val previousPosition = mAdapter.selectPosition
                mAdapter.selectPosition = position
                // Position 0 is the no-filter entry, so the seek bar is hidden and the filter is
                // removed.
                if (position == 0) {
                    hideSeekBar()
                    removeFilter()
                } else {
                    val effectBean: EffectBean = adapter.getItem(position) as EffectBean
                    mSeekBarView!!.setName(effectBean.effect_name)
                    // A new selection starts at full intensity, and this call does not reach the
                    // engine because fromUser is false.
                    mSeekBarView!!.setSeekProgress(100)
                    showSeekBar()
                    if (!effectBean.hadDownload) {
                        //如果没有下载过资源，去下载，下载完后会自动应用滤镜效果
                        val effectPath = effectBean.effect
                        val cacheDir = context!!.cacheDir

                        // The cache path is the filter cache directory plus the effect path from
                        // its last slash onward, so an effect ending in "/abc.zip" gives the
                        // directory followed by "/abc.zip".
                        val path = StringBuilder(EffectManager.CACHE_EFFECT_FILTER_DIR)
                            .append(
                                effectPath?.substring(effectPath.lastIndexOf("/"))
                            ).toString()
                        val targetFile: File =
                            File(cacheDir, path)
                        LogUtils.e("targetFile->$targetFile")
                        EffectManager.getInstance().download(
                            effectBean,
                            position,
                            targetFile,
                            object : EffectDownloadCallback {
                                override fun onSuccess(file: File?, position: Int) {}
                                // The package is installed and the bean is marked as downloaded
                                // before the list is refreshed. The filter is applied only if the
                                // user has not picked another item while the download ran.
                                override fun onSuccess(file: File?, effectInfo: EffectBean, position: Int) {
                                    file?.apply {
                                        val effectCacheInfo =
                                            EffectManager.getInstance().installFilterPackage(
                                                cacheDir,
                                                this.absolutePath, effectInfo.effect_uuid
                                            )
                                        effectInfo.hadDownload = true
                                        effectInfo.effectCacheInfo = effectCacheInfo
                                        adapter.notifyDataSetChanged()
                                        if (mAdapter.selectPosition == position) {
                                            applyFilter(effectInfo)
                                        }
                                    }
                                }

                                override fun progress(progress: Int, effectInfo: EffectBean?, position: Int) {}
                                // On failure the item stays not downloaded and the previous
                                // selection is restored, so the item can be tapped again.
                                override fun onFailure(throwable: Throwable?, position: Int) {
                                    if (mAdapter.selectPosition == position) {
                                        setSelectPosition(previousPosition)
                                        // A previous position of 0 or less means no filter was
                                        // shown, so the seek bar that was opened for the failed
                                        // item is hidden again.
                                        if (previousPosition <= 0) {
                                            hideSeekBar()
                                        }
                                    }
                                }
                            }, this@FilterMenuView
                        )
                    } else {
                        applyFilter(effectBean)
                    }
                }
            }
        }
    }

    internal fun removeFilter() {
        if (mCurrentClip != null) {
            // The clip filter is removed by the clip's in-point and index rather than by the clip
            // object.
            EditorEngine.getInstance().removeClipFilter(
                mCurrentClip!!.inPoint,
                mCurrentClip!!.index
            )
        } else {
            EditorEngine.getInstance().removeTimelineClipFilter()
        }
    }

    internal fun applyFilter(effectBean: EffectBean?) {
        // The third argument tells the engine whether to target the clip or the timeline.
        EditorEngine.getInstance().applyFilter(effectBean, mCurrentClip, mCurrentClip != null);
    }

    private fun initListener() {
        // The listener is attached to this view, so v is this view and the check is always true.
        // Every touch that reaches the menu is consumed and does not fall through to views behind
        // it.
        this.setOnTouchListener { v, _ ->
            v.id == id
        }
    }

    private fun setTouchDelegate(view: View, expandTouchWidth: Int) {
        val parentView = view.parent as View
        // This is posted so the hit rect is read after layout, because before layout the rect
        // would be empty.
        parentView.post {
            val rect = Rect()
            view.getHitRect(rect)
            // At a density of 3, 10dp is 30px, so the rect grows by 60px in both width and height.
            rect.top -= expandTouchWidth
            rect.bottom += expandTouchWidth
            rect.left -= expandTouchWidth
            rect.right += expandTouchWidth
            parentView.touchDelegate = TouchDelegate(rect, view)
        }
    }

    fun setSelectPosition(selectPosition: Int) {
        mAdapter.selectPosition = selectPosition
        // Position 0 or below only stores the selection and leaves the seek bar name unchanged.
        if (selectPosition > 0) {
            val effectBean: EffectBean = mAdapter.getItem(selectPosition) as EffectBean
            mSeekBarView!!.setName(effectBean.effect_name)
        }
    }

    fun setFilterIntensity(progress: Float) {
        // No intensity is shown while the no-filter entry is selected.
        if (mAdapter.selectPosition == 0) {
            return
        }
        showSeekBar()
        val max = mSeekBarView!!.maxProgress

        // progress is a fraction of the seek bar span, so with a min of 0, a max of 100 and a
        // progress of 0.5, the bar is set to 50.
        mSeekBarView!!.setSeekProgress(
            ((max - mSeekBarView!!.minProgress) * progress).toInt()
        )
    }

}
