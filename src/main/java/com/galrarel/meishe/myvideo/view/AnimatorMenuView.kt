/*
 * A bottom-panel view that lets the user pick an entrance, exit or combined clip animation from a
 * horizontal list and set its length with a seek bar. It reports every change as MessageEvent
 * codes and never touches the clip directly. The type string given to the data constructor chooses
 * the label, the cache folder, and which event codes and in/out point formulas are used.
 * updateAnimation (or setData) loads the clip length, which sets the seek bar's range, and
 * restores the current selection. An item click downloads and installs the package if needed
 * before applyAnimator posts it, and seek-bar moves send preview events while dragging and a final
 * event on release.
 */
package com.galrarel.meishe.myvideo.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.view.decoration.ItemDecoration
import com.galrarel.meishe.effect.EffectDownloadCallback
import com.galrarel.meishe.effect.EffectManager
import com.sdk.meishesdk.bean.AnimationData
import com.sdk.meishesdk.bean.MeicamVideoClip
import com.galrarel.meishe.myvideo.adapter.AnimatorMenuAdapter
import com.galrarel.meishe.myvideo.event.MessageEvent
import com.galrarel.meishe.myvideo.interfaces.BottomEventListener
import com.sdk.business.R
import com.sdk.meishesdk.bean.EffectBean
import java.io.File

class AnimatorMenuView : RelativeLayout {
    private lateinit var mSeekBar: SeekBar
    private lateinit var mTvDuration: TextView
    private lateinit var mTvDurationHint: TextView
    private lateinit var mRvAnimationList: RecyclerView
    private lateinit var mIvConform: View
    private var mClipDuration = 0L
    private var mAnimationDuration = 0L
    private lateinit var mTvAnimationType: TextView
    private var mAnimationId: String? = null
    private var mEventListener: BottomEventListener? = null
    private var type = ""
    var mSelectData: EffectBean? = null
    /**
     * Sub-folder under the app cache dir where downloaded packages of this type are stored and
     * installed; only the data constructor sets it.
     */
    private var mCachePath = ""
    /**
     * Seek-bar progress last chosen for the selected animation, or -1 when none is chosen yet;
     * applyAnimator then falls back to a default of 500.
     */
    private var mAnimationProgress = -1
    /**
     * Created on first use, which is initRecyclerView during construction.
     */
    private val mAdapter: AnimatorMenuAdapter by lazy {
        AnimatorMenuAdapter()
    }
    private var mAnimatorData:List<EffectBean>? = null
    private var mCurrentClip:MeicamVideoClip? = null
    /**
     * Each constructor leads into the three-argument one, so the layout is inflated and listeners
     * are attached before the data constructor sets its fields.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        initListener()
    }


    private fun initView() {
        inflate(context, R.layout.layout_animation_view, this)
        mRvAnimationList = findViewById(R.id.rv_animation_list)
        mSeekBar = findViewById(R.id.seek_bar)
        mIvConform = findViewById(R.id.iv_confirm)
        mTvAnimationType = findViewById(R.id.tv_content)
        mTvDuration = findViewById(R.id.tv_duration)
        mTvDurationHint = findViewById(R.id.tv_duration_hint)

        initRecyclerView()
    }
    /**
     * Used from code: after the chained constructors have inflated the views, it fills the list
     * and picks the label and cache folder by type. The type is kept because every later event
     * choice switches on it.
     */
    constructor(context: Context,animatorData:List<EffectBean>,currentClip: MeicamVideoClip?,type:String) : this(context,null) {
        mAnimatorData = animatorData
        mCurrentClip = currentClip
        mAdapter.setNewData(mAnimatorData)
        this.type = type
        // "11": entrance animation, "12": exit animation, anything else: combined animation
        when (type) {
            "11" -> {
                mTvAnimationType.text = "入场动画"
                mCachePath = EffectManager.CACHE_EFFECT_ANIMATOR_IN_DIR
            }
            "12" -> {
                mTvAnimationType.text = "出场动画"
                mCachePath = EffectManager.CACHE_EFFECT_ANIMATOR_OUT_DIR
            }
            else -> {
                mTvAnimationType.text = "组合动画"
                mCachePath = EffectManager.CACHE_EFFECT_ANIMATOR_COMB_DIR
            }
        }
    }
    /**
     * Passes straight to updateAnimation; animationId must not be null here.
     */
    fun setData(animationId: String?, animationDuration: Long, clipDuration: Long) {
        updateAnimation(animationId!!, animationDuration, clipDuration)
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRvAnimationList.layoutManager = layoutManager
        mRvAnimationList.adapter = mAdapter
        mRvAnimationList.addItemDecoration(ItemDecoration(18, 18))
    }

    private fun initListener() {
        mAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

                val effectBean = adapter.getItem(position) as (EffectBean)
                mAdapter.selected(position)
                // Position 0 is handled as the no-animation entry: it hides the duration controls,
                // forgets the chosen length and sends an event with no data instead of an
                // animation.
                if (position == 0) {
                    MessageEvent.sendEvent(1072)
                    displaySeekBar(false)
                    mAnimationProgress = -1
                } else {
                    // Recorded before any download starts, so the callbacks below can tell whether
                    // the user has since picked another item.
                    mSelectData = effectBean
                    displaySeekBar(true)
                    if (!effectBean.hadDownload) {
                        val effect = effectBean.effect
                        val cacheDir = context.cacheDir
                        // The package file keeps the last path segment of the effect string, slash
                        // included, under the type's cache folder; an effect ending in /a.zip
                        // becomes cacheDir + mCachePath + /a.zip.
                        val targetFile = File(
                            cacheDir,
                            mCachePath + effect?.substring(effect.lastIndexOf("/"))
                        )
                        EffectManager.getInstance().download(effectBean, position, targetFile,
                            object : EffectDownloadCallback {

                                override fun onSuccess(file: File?, position: Int) {

                                }

                                override fun onSuccess(file: File?, effectBean: EffectBean, position: Int) {
                                    // Installing returns the cache info whose effectPath later
                                    // events need; setting hadDownload makes the next click of
                                    // this item skip the download.
                                    file?.let {
                                        val info =
                                            EffectManager.getInstance().installAnimatorPackage(
                                                cacheDir,
                                                mCachePath,
                                                it.absolutePath,
                                                effectBean.effect_uuid
                                            )
                                        effectBean.hadDownload = true
                                        effectBean.setEffectCacheInfo(info)
                                        adapter.notifyDataSetChanged()
                                        // The effect is applied once the package is installed,
                                        // because applyAnimator needs its cache info, and only
                                        // while this item is still the chosen one.
                                        if (mSeekBar.visibility == View.VISIBLE && mSelectData?.effect_uuid == effectBean.effect_uuid) {
                                            applyAnimator(effectBean)
                                        }
                                    }
                                }

                                override fun progress(progress: Int, effectBean: EffectBean?, position: Int) {

                                }

                                override fun onFailure(throwable: Throwable?, position: Int) {
                                    // Identity check: a failure for an item the user has moved
                                    // away from leaves the current controls alone.
                                    if (mSelectData === effectBean) {
                                        displaySeekBar(false)
                                    }
                                }

                            }, this)
                    } else {
                        // Already installed, so the animation is sent at once with the remembered
                        // or default length.
                        applyAnimator(effectBean)
                    }
                }
            }

        // The confirm button only closes the panel and sends its event when a listener was set via
        // setListener.
        findViewById<ImageView>(R.id.iv_confirm).setOnClickListener {
            if (mEventListener != null) {
                mEventListener!!.onDismiss(true)
                MessageEvent.sendEvent(1095)
            }
        }

        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is shown divided by 1000, so progress 500 reads as 0.5 in the duration
                // label.
                val value: Float = progress * 1.0f / 1000
                val format = String.format(this@AnimatorMenuView.context.getString(R.string.animation_view_during), value)
                mTvDuration.text = format

                // Changes made from code in applyAnimator and updateAnimation refresh the label
                // but stop here, so they send no preview event.
                if (!fromUser) {
                    return
                }
                val event = AnimationData()
                // Without an installed package there is nothing to preview.
                val cacheInfo = mSelectData?.effectCacheInfo ?: return
                cacheInfo.let {
                    event.packageFxPath = it.effectPath
                }
                // Remembered so a later applyAnimator reuses this length.
                mAnimationProgress = seekBar.progress
                // Points are progress times 1000. Entrance and combined run from 0 to
                // progress*1000, while exit ends at the clip end; clip 3000000 with progress 800
                // gives in 2200000, out 3000000.
                if (type == "11") {
                    event.inPoint = 0
                    event.outPoint = (seekBar.progress * 1000).toLong()
                    MessageEvent.sendEvent(event, 1069)
                } else if (type == "12") {

                    event.inPoint = mClipDuration - seekBar.progress * 1000
                    event.outPoint = mClipDuration
                    MessageEvent.sendEvent(event, 1070)
                } else {

                    event.inPoint = 0
                    event.outPoint = (seekBar.progress * 1000).toLong()
                    MessageEvent.sendEvent(event, 1071)
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // On release the same points are sent together with the uuid, under the same codes
            // applyAnimator uses for each type.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val event = AnimationData()
                val cacheInfo = mSelectData?.effectCacheInfo ?: return
                event.uuid = mSelectData!!.effect_uuid
                event.packageFxPath = cacheInfo.effectPath
                if (type == "11") {
                    event.inPoint = 0
                    event.outPoint = (seekBar.progress * 1000).toLong()
                    MessageEvent.sendEvent(event, 1066)
                } else if (type == "12") {

                    event.inPoint = mClipDuration - seekBar.progress * 1000
                    event.outPoint = mClipDuration
                    MessageEvent.sendEvent(event, 1067)
                } else {

                    event.inPoint = 0
                    event.outPoint = (seekBar.progress * 1000).toLong()
                    MessageEvent.sendEvent(event, 1068)
                }

            }

        })
    }

    /**
     * Label, hint and seek bar are always shown or hidden together.
     */
    private fun displaySeekBar(display: Boolean) {
        val visibility = if (display) View.VISIBLE else View.GONE
        mTvDurationHint.visibility = visibility
        mTvDuration.visibility = visibility
        mSeekBar.visibility = visibility
    }

    /**
     * Does nothing when already hidden; otherwise attaches the exit animation and goes GONE.
     */
    fun hide() {
        if (!isShow())
            return
        val animation = AnimationUtils.loadAnimation(context, R.anim.view_exit)
        this.animation = animation
        visibility = View.GONE

    }

    private fun isShow(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * Requires effectCacheInfo, which is set after install or already present for downloaded
     * items. Setting mSeekBar.progress here triggers onProgressChanged, which only updates the
     * label because fromUser is false.
     */
    fun applyAnimator(effectBean: EffectBean) {
        val event = AnimationData()
        event.uuid = effectBean.effect_uuid
        event.packageFxPath = effectBean.effectCacheInfo!!.effectPath
        when (type) {
            "11" -> {
                event.inPoint = 0
                // With no earlier choice the entrance defaults to progress 500, that is out point
                // 500000.
                if (mAnimationProgress == -1) {
                    event.outPoint = 500000
                    mSeekBar.progress = 500
                } else {
                    event.outPoint = (mAnimationProgress * 1000).toLong()
                    mSeekBar.progress = mAnimationProgress
                }
                MessageEvent.sendEvent(event, 1066)
            }
            "12" -> {
                // Exit mirrors entrance from the clip end: clip 3000000 with no earlier choice
                // gives in 2500000.
                if (mAnimationProgress == -1) {
                    event.inPoint = mClipDuration - 500000
                    mSeekBar.progress = 500
                } else {
                    event.inPoint = mClipDuration - mAnimationProgress * 1000
                    mSeekBar.progress = mAnimationProgress
                }
                event.outPoint = mClipDuration
                MessageEvent.sendEvent(event, 1067)
            }
            else -> {
                // A combined animation always spans the whole clip and moves the seek bar to its
                // maximum, whatever mAnimationProgress holds.
                event.inPoint = 0
                event.outPoint = (mClipDuration)
                mSeekBar.progress = (mClipDuration / 1000).toInt()
                MessageEvent.sendEvent(event, 1068)
            }

        }
    }

    /**
     * Brings the panel in line with the clip's current animation and its length.
     */
    fun updateAnimation(animationId: String, animationDuration: Long, clipDuration: Long) {
        mAnimationDuration = animationDuration
        mAnimationId = animationId
        // The range is reset only when the clip length changes; clip 3000000 gives max 3000.
        if (mClipDuration != clipDuration) {
            mClipDuration = clipDuration
            mSeekBar.max = (clipDuration / 1000).toInt()
        }
        // An empty id selects the no-animation entry at position 0.
        if (TextUtils.isEmpty(animationId)) {
            mAnimationProgress = -1
            mSeekBar.progress = 0
            mAdapter.selected(0)
            displaySeekBar(false)
        } else {
            val index = getIndexById(animationId)
            // An id not found in the list also falls back to position 0 but keeps
            // mAnimationProgress as it was.
            if (index < 0 || index > mAdapter.itemCount - 1) {
                displaySeekBar(false)
                mAdapter.selected(0)
            } else {
                displaySeekBar(true)
                // animationDuration 800000 gives label 0.8 and progress 800, the same scale
                // onProgressChanged uses.
                val format = String.format(this@AnimatorMenuView.context.getString(R.string.animation_view_during),(animationDuration * 1.0f / 1000) / 1000)
                mTvDuration.text = format
                mSeekBar.progress = (animationDuration / 1000).toInt()
                mAnimationProgress = (animationDuration / 1000).toInt()
                mAdapter.selected(index)
                // Selecting by id sets mSelectData so the seek bar can send events for it.
                mSelectData = mAdapter.getItem(index)
            }
        }
    }


    /**
     * A linear scan that returns the first item whose effect_uuid equals the id, or -1.
     */
    private fun getIndexById(packageId: String): Int {
        val data = mAdapter.data
        for (i in data.indices) {
            if (packageId == data[i].effect_uuid) {
                return i
            }
        }
        return -1
    }

    fun setListener(listener: BottomEventListener) {
        this.mEventListener = listener
    }
}
