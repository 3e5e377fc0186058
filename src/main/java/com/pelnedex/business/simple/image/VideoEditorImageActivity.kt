/*
 * Lets the user tune image parameters such as Brightness or Contrast for each clip in a list of
 * video clips, writing the chosen values into built-in video effects attached to each clip.
 * initView builds one radio button per entry of AftTimeLineUtil.clipInfos and attaches the clip
 * adapter. initData restores saved SettingData, wraps each clip in a VideoInfo with its effect map
 * and, after a delay, selects the first clip and the first key. Two pieces of shared state drive
 * the editing: the selected clip (mCurrentVideoInfo) and the selected key (mKey). The seek bar
 * maps its progress onto that key's range and writes it back through setVideoFx, while changing
 * the clip or key maps the stored value back onto the seek bar.
 */
package com.pelnedex.business.simple.image

import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.smootcore.dp2px
import com.pelrevia.guide.AftViewGuide
import com.pelrevia.guide.model.GuidePage
import com.pelnedex.business.base.BaseSimpleEditActivity
import com.pelnedex.business.dialog.CommonDialog
import com.pelnedex.business.driver.ItemDecorationGrid
import com.pelnedex.business.simple.Constants
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.getViewLocation
import com.pelnedex.business.utils.logI
import com.pelnedex.business.utils.PropertiesUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meicam.sdk.NvsVideoFx
import com.sdk.business.R
import com.sdk.business.databinding.ActivitySimpleAdjustBinding
import com.sdk.common.utils.ScreenInfo
import com.sdk.common.utils.ScreenUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.common.utils.ex.getDp
import com.sdk.common.utils.ex.getFdp
import kotlin.math.abs
import kotlin.math.round

class VideoEditorImageActivity() : BaseSimpleEditActivity<ActivitySimpleAdjustBinding>() {

    /**
     * Clip whose values the seek bar edits; it is assigned only in initData's delayed task and on
     * adapter item clicks, so listeners reading it earlier would throw.
     */
    private lateinit var mCurrentVideoInfo: VideoInfo
    /**
     * Holds one VideoInfo per entry of mVideoClips, in the same order, so adapter positions index
     * straight into this list.
     */
    private val mListVideos: MutableList<VideoInfo> by lazy { ArrayList() }
    /**
     * Key of the parameter being edited; it starts as the first clipInfos key and follows the tag
     * of the checked radio button.
     */
    private lateinit var mKey: String
    private val mAdapterVideoClip by lazy { EditorImageAdapter(mutableListOf()) }
    private var mTipsDialog: CommonDialog? = null

    /**
     * Saved settings keyed by a clip's VideoClipTag attachment; it stays null when nothing was
     * stored or parsing failed.
     */
    private var defaultSettingDataMap: HashMap<Int, VideoInfo.SettingData>? = null

    /**
     * 初始化
     */
    override fun initView() {
        // initClipInfos must run before clipInfos is read, and this[0] throws if the list is
        // empty.
        AftTimeLineUtil.initClipInfos()
        AftTimeLineUtil.clipInfos.apply {
            mKey = this[0].key
            forEach {
                // Each button's tag carries its key; later code casts the tag back to String to
                // find the key.
                mBinding.rgAdjust.addView(buildRadioButton(it))
            }
        }
        mBinding.recyclerView.run {
            layoutManager = centerLayoutManager
            addItemDecoration(ItemDecorationGrid(8))
            adapter = mAdapterVideoClip
        }
    }

    override fun showGuideIfNeed() {
        // Posting defers the work until after layout, so getViewLocation returns measured
        // positions.
        mBinding.recyclerView.post {
            val locationTv = mBinding.flTimeLinePlay.getViewLocation()
            val locationCl = mBinding.flBottom.getViewLocation()
            val statusBarHeight = ScreenUtils.getStatusBarHeight()
            // The highlight runs from the bottom of the play area to the top of the bottom panel
            // across the full screen width; both edges are shifted up by the status bar height.
            val rectF = RectF().apply {
                top = locationTv.bottom - statusBarHeight
                bottom = locationCl.top - statusBarHeight
                right = ScreenUtils.getScreenWidth().toFloat()
            }
            AftViewGuide.build(this) {
                setLabel(IMAGE_GUIDE_KEY)
                setSelfControl(true)
                setAlwaysShow(false)
                setShowDelayed(60L)
                addGuidePage(
                    GuidePage().apply {
                        layoutId = R.layout.cut_editor_image_guide_content_layout
                        cancelable = false
                        layoutInflaterObserver = { view, controller ->
                            view.findViewById<CardView>(R.id.card_guide_ok).setOnClickListener {
                                controller.increaseShowTime()
                                controller.showNextOrRemove()
                            }
                            val view1 = view.findViewById<View>(R.id.card_content)
                            val lp = view1.layoutParams as ViewGroup.MarginLayoutParams
                            lp.topMargin = (locationTv.bottom - statusBarHeight - dp2px(15F) - lp.height).toInt()
                            view1.layoutParams = lp
                        }
                        backgroundColor = Color.parseColor("#CC000000")
                    }.addHighlight(rectF)
                )
                show()
            }
        }

    }

    /**
     * Builds a 75 dp wide button with its icon above the text; setButtonDrawable(0) removes the
     * default radio circle.
     */
    private fun buildRadioButton(it: ClipInfo) = RadioButton(this).apply {
        layoutParams = LinearLayout.LayoutParams(getDp(75), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = getDp(5)
        }
        setButtonDrawable(0)
        compoundDrawablePadding = getDp(5)
        val drawable: Drawable? = ContextCompat.getDrawable(this@VideoEditorImageActivity, it.resDrawable)
        setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        gravity = Gravity.CENTER
        tag = it.key
        text = it.menuName
        setTextColor(resources.getColorStateList(R.color.cut_selector_beauty_menu, theme))
        // The Amount button is hidden but stays a child, so loops over rgAdjust children still
        // include its key.
        if ("Amount" == it.key) {
            visibility = View.GONE
        }
    }

    /**
     * 初始化所有的监听
     */
    override fun initListener() {
        mBinding.tvConfirm.setOnClickListener {
            saveValueToLocal(4)
            finish()
        }

        // Disabling the view for one second stops rapid repeated taps from opening the reset
        // dialog several times.
        mBinding.tvReset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                v?.isClickable = false
                reset()
                v?.postDelayed({ v.isClickable = true }, 1000)
            }
        })

        // Tapping the position that is already selected does nothing; any other tap switches the
        // current clip and reloads the seek bar.
        mAdapterVideoClip.setOnItemClickListener { adapter, view, position ->
            if (mAdapterVideoClip.getCurrentIndex() != position) {
                mCurrentVideoInfo = mListVideos[position]
                mAdapterVideoClip.chooseItem(position)
                chooseItemDo()
                centerLayoutManager.smoothScrollToPosition(mBinding.recyclerView, RecyclerView.State(), position)
            }
        }

        mBinding.rgAdjust.setOnCheckedChangeListener { group, checkedId ->
            //选中效果
            val rb = mBinding.rgAdjust.findViewById<View>(checkedId)
            // Scroll offset that centres the checked button on screen, clamped at zero: a button
            // at x=400 with width 150 on a 1080 px screen gives 400-540+75 = -65, which becomes 0.
            var dis = (rb.x - ScreenInfo.WIDTH / 2 + rb.width / 2).toInt()
            if (dis < 0) {
                dis = 0
            }
            mBinding.hscAdjust.smoothScrollTo(dis, 0)
            // isPressed is true only for a user tap, so a programmatic check() does not reload the
            // value or send tracking from here.
            if (rb.isPressed) {
                mKey = rb.tag as String
                val adjustItem = AftTimeLineUtil.findClipInfo(mKey)
                val value = mCurrentVideoInfo.getValueByKey(mKey)
                adjustItem.value = value
                // Converts the stored value to a percentage of the key's range: for a range of
                // -1..1 and a value of 0.5, (0.5+1)*100/2 = 75.
                val divideValue = ((adjustItem.range.upper.toInt() - adjustItem.range.lower.toInt()) * 1.0f)
                val numberValue = (adjustItem.value - adjustItem.range.lower.toDouble()) * 100f
                mBinding.seekBar.progress = round(numberValue / divideValue).toInt()
                trackData(mKey)
            }
        }

        mBinding.btnApplyAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showTipsDialog(
                    getString(R.string.adjust_apply_all),
                    {
                        // Copies every key in Constants.AdjustKeys from the current clip into each
                        // clip, the current one included, then writes all of that clip's effect
                        // parameters.
                        mListVideos.forEach {
                            Constants.AdjustKeys.forEach { key ->
                                it.setValueByKey(key, mCurrentVideoInfo.getValueByKey(key))
                            }
                            setVideoFx(it, true)
                        }

                        ToastUtils.showShort("已应用到全部")
                        setTvReSetShow()
                    },
                    {}
                )
            }
        })

        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

            // The label text and position update on every change, programmatic ones included; only
            // user drags write a value.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                moveText(progress)
                mBinding.tvProgress.text = "$progress%"
                val value = (progress * 1.0f / (mBinding.seekBar.max * 1.0f))
                if (fromUser) {
                    val adjustItem = AftTimeLineUtil.findClipInfo(mKey)
                    // Despite its name, divideValue holds the new parameter value:
                    // (upper-lower)*fraction+lower. With max 100, range -1..1 and progress 75,
                    // this gives 2*0.75-1 = 0.5.
                    val divideValue = ((adjustItem.range.upper.toInt() - adjustItem.range.lower.toInt()) * value * 1.0f).plus(adjustItem.range.lower.toDouble())
                    mCurrentVideoInfo.setValueByKey(mKey, divideValue)
                    setVideoFx()
                    setTvReSetShow()
                }
            }
        })
    }

    /**
     * 把调节参数写入片段的特效，isSetAll 为 true 时写入全部参数
     */
    internal fun setVideoFx(videoInfo: VideoInfo? = mCurrentVideoInfo, isSetAll: Boolean? = false) {
        // Returns without writing when the target is the current clip but that clip is not in
        // mListVideos.
        if (videoInfo == mCurrentVideoInfo && mListVideos.indexOf(mCurrentVideoInfo) == -1) {
            return
        }
        // With isSetAll, every key shown in rgAdjust is written; otherwise only mKey is written.
        // Effects are looked up in fxMap by ClipInfo.type, and a missing type is skipped.
        if (isSetAll == true) {
            for (i in 0 until mBinding.rgAdjust.childCount) {
                val viewById = mBinding.rgAdjust.getChildAt(i)
                val key = viewById.tag as String
                val findClipInfo = AftTimeLineUtil.findClipInfo(key)
                videoInfo?.fxMap?.get(findClipInfo.type)?.apply {
                    setFloatVal(
                        findClipInfo.key,
                        videoInfo!!.getValueByKey(key)
                    )
                }
            }
        } else {
            val findClipInfo = AftTimeLineUtil.findClipInfo(mKey)
            videoInfo?.fxMap?.get(findClipInfo.type)?.apply {
                setFloatVal(
                    findClipInfo.key,
                    videoInfo!!.getValueByKey(mKey)
                )
            }
        }
        // For the current clip only, seeks the timeline to the clip's midpoint: an inPoint of 2000
        // and an outPoint of 6000 give 4000.
        if (videoInfo == mCurrentVideoInfo) {
            val pos = videoInfo!!.clip.inPoint + (videoInfo.clip.outPoint - videoInfo.clip.inPoint) / 2
            tlFragment.seekTimeLine(pos, 2)
        }
    }

    internal fun setTvReSetShow() {
        // Enables Reset only while at least one clip differs from its defaults.
        mBinding.tvReset.isEnabled = !checkIsTimelineNotChanged()
    }

    /**
     * 判断时间线是否初始，无修改
     */
    private fun checkIsTimelineNotChanged(): Boolean {

        // Combines the result over all clips with AND; an empty list counts as unchanged.
        var isNotChange = true
        mListVideos.forEach {
            isNotChange = isNotChange && checkIsClipAdjustNotChanged(it)
        }
        return isNotChange
    }

    /**
     * Returns true only when every key in rgAdjust is at its default value; a null clip counts as
     * changed unless rgAdjust has no children.
     */
    private fun checkIsClipAdjustNotChanged(videoInfo: VideoInfo?): Boolean {
        var isNotChange = true
        for (i in 0 until mBinding.rgAdjust.childCount) {
            val viewById = mBinding.rgAdjust.getChildAt(i)
            val key = viewById.tag as String
            val findClipInfo = AftTimeLineUtil.findClipInfo(key)
            val fx = videoInfo?.fxMap?.get(findClipInfo.type)
            isNotChange = isNotChange && videoInfo?.isDefaultValue(key) == true
        }
        return isNotChange
    }

    override fun initData() {
        logI("initData: ")
        // The adapter shows the same clip list that the loop below wraps into VideoInfo objects.
        mAdapterVideoClip.setNewData(mVideoClips)
        // Any parse exception is swallowed, leaving the map null or partly filled, and clips then
        // start from fresh SettingData.
        try {
            // The stored key concatenates the user id and the template id, so settings are kept
            // per user and per template.
            val json = PropertiesUtil.getSimpleValue("videoFx${SimpleOptions.getInstance().userId}${mViewModel.mTemplateId}")
            if (TextUtils.isEmpty(json)) {
                //兼容老版本
                val old = PropertiesUtil.getSimpleValueOld("videoFx${SimpleOptions.getInstance().userId}${mViewModel.mTemplateId}")
                // The older format is a plain list; entry i is stored under key i+1, so its keys
                // start at 1.
                val fromJsonList = Gson().fromJson<List<VideoInfo.SettingData>>(old, object : TypeToken<List<VideoInfo.SettingData>>() {}.type)
                if (fromJsonList != null && fromJsonList.isNotEmpty()) {
                    defaultSettingDataMap = HashMap()
                    fromJsonList.forEachIndexed { index, settingData ->
                        defaultSettingDataMap!![index + 1] = settingData
                    }
                }
            } else {
                defaultSettingDataMap = Gson().fromJson<HashMap<Int, VideoInfo.SettingData>?>(json, object : TypeToken<HashMap<Int, VideoInfo.SettingData>>() {}.type)
            }
        } catch (ignored: java.lang.Exception) {
        }
        // Saved settings apply only when the map has exactly one entry per clip: 5 saved entries
        // for 4 clips means every clip starts from defaults.
        val containsKey = defaultSettingDataMap?.let { it.size == mVideoClips.size } ?: false
        mVideoClips.forEach {
            var first: VideoInfo.SettingData? = VideoInfo.SettingData()
            // A clip without the attachment is looked up under index 0.
            val index = (it.getAttachment(AftTimeLineUtil.VideoClipTag) ?: 0) as Int
            if (containsKey && defaultSettingDataMap?.containsKey(index) == true) {
                first = defaultSettingDataMap?.get(index)
            }
            val videoInfo = VideoInfo(it, VideoInfo.SettingData())
            // first is null only when the map held a null value; the fresh SettingData is kept in
            // that case.
            if (first != null) {
                videoInfo.setData = first
            }
            //需要兼容 新增接入了其他特效（eg文字）的情况
            val fxs = ArrayList<NvsVideoFx>()
            // Collects existing effects whose built-in name is in Constants.Types, stopping once
            // one per type is found; other effects, such as text, are left out of fxMap.
            for (i in 0 until it.fxCount) {
                val fx = it.getFxByIndex(i)
                if (fx != null) {
                    if (Constants.Types.contains(fx.builtinVideoFxName)) {
                        fxs.add(fx)
                        if (fxs.size == Constants.Types.size) {
                            break
                        }
                    }
                }
            }

            //用了默认的特效，没有用旧的
            if (fxs.isEmpty()) {
                // When no matching effect exists, one effect is appended per type; the !! throws
                // if appendBuiltinFx returns null.
                Constants.Types.forEach { type ->
                    videoInfo.fxMap.put(type, it.appendBuiltinFx(type)!!)
                }
            } else {
                // Otherwise the effects found are reused, and a type missing among them gets no
                // entry, so setVideoFx skips it.
                fxs.forEach { fx ->
                    videoInfo.fxMap.put(fx.builtinVideoFxName, fx)
                }
            }
            mListVideos.add(videoInfo)
        }
        // After a 300 ms delay, selects the first clip and, unless already checked, checks the
        // first radio button and tracks its key.
        Handler(mainLooper).postDelayed({
            if (mAdapterVideoClip.itemCount > 0) {
                mAdapterVideoClip.chooseItem(0)
                mCurrentVideoInfo = mListVideos[0]
                chooseItemDo()
                setTvReSetShow()
                val firstChild = mBinding.rgAdjust.getChildAt(0) as RadioButton
                if (!firstChild.isChecked) {
                    mKey = firstChild.tag as String
                    mBinding.rgAdjust.check(firstChild.id)
                    trackData(mKey)
                }
            }
        }, 300)
    }

    /**
     * Returns the live list itself rather than a snapshot.
     */
    override fun metaData(): Any {
        return mListVideos
    }

    /**
     * Seeks to the clip's midpoint, then loads the stored value for mKey onto the seek bar using
     * the same percentage formula as the key listener.
     */
    private fun chooseItemDo() {
        if (::mCurrentVideoInfo.isInitialized) {
            val pos = mCurrentVideoInfo.clip.inPoint + (mCurrentVideoInfo.clip.outPoint - mCurrentVideoInfo.clip.inPoint) / 2
            tlFragment.seekTimeLine(pos)
        }
        val adjustItem = AftTimeLineUtil.findClipInfo(mKey)
        val value = mCurrentVideoInfo.getValueByKey(mKey)
        adjustItem.value = value
        val divideValue = ((adjustItem.range.upper.toInt() - adjustItem.range.lower.toInt()) * 1.0f)
        val numberValue = (adjustItem.value - adjustItem.range.lower.toDouble()) * 100f
        mBinding.seekBar.progress = round(numberValue / divideValue).toInt()
        setTvReSetShow()
    }

    /**
     * Reuses one dialog, replacing its callback and cancel listener on each call; callback code 1
     * runs sureFun, and any other code runs cancelFun.
     */
    internal fun showTipsDialog(content: String, sureFun: () -> Unit, cancelFun: () -> Unit,) {
        if (mTipsDialog == null) {
            mTipsDialog = CommonDialog(this)
        }
        mTipsDialog?.run {
            show()
            setContent(content)
            setSureBtn(this@VideoEditorImageActivity.getString(R.string.common_confirm))
            setCancelBtn(this@VideoEditorImageActivity.getString(R.string.common_cancel))
            callback = {
                if (it == 1) {
                    sureFun()
                    this.dismiss()
                } else {
                    cancelFun()
                    this.dismiss()
                }
            }

            setOnCancelListener {
                logI("showDialog: cancel")
                cancelFun()
                this.dismiss()
            }
        }
    }

    /**
     * Centres the label over the thumb: with a 600 px bar, a 40 px thumb inset and max 100, each
     * step is (600-80)/100 = 5.2 px, so progress 50 lands 40+260 px past the bar's left minus half
     * the label width.
     */
    private fun moveText(progress: Int) {
        var x: Float = (mBinding.tvProgress.width / 2).toFloat()
        val thumb = getFdp(15)
        val average = (mBinding.seekBar.width - 2 * thumb) / abs(mBinding.seekBar.max)
        val pox = mBinding.seekBar.left - x + thumb + progress * average
        mBinding.tvProgress.x = pox
    }

    /**
     * On confirm, gives every clip a new default SettingData and rewrites all of its parameters,
     * then reloads the seek bar for the current key.
     */
    internal fun reset() {
        showTipsDialog(getString(R.string.adjust_reset_all), sureFun = {
            logI("reset image value")
            mListVideos.forEach {
                it.setData = VideoInfo.SettingData()
                setVideoFx(it, true)
            }
            val adjustItem = AftTimeLineUtil.findClipInfo(mKey)
            val value = mCurrentVideoInfo.getValueByKey(mKey)
            adjustItem.value = value
            val divideValue = ((adjustItem.range.upper.toInt() - adjustItem.range.lower.toInt()) * 1.0f)
            val numberValue = (adjustItem.value - adjustItem.range.lower.toDouble()) * 100f
            mBinding.seekBar.progress = round(numberValue / divideValue).toInt()
            ToastUtils.showShort("已重置 全部分镜调节参数")
            setTvReSetShow()
        }, cancelFun = { })
    }

    /**
     * Back presses are ignored, so the screen closes only through Confirm.
     */
    override fun onBackPressed() {
        // prevent back press
    }

    private fun trackData(key: String) {
        // Maps each key to a tracking event name; unknown keys map to an empty string, and no
        // event is sent for them.
        val trackKey = when (key) {
            "Brightness" -> {
                "czmk_dpmb_tjhmld_click"
            }

            "Contrast" -> {
                "czmk_dpmb_tjhmdbd_click"
            }

            "Tint" -> {
                "czmk_dpmb_tjhmsd_click"
            }

            "Saturation" -> {
                "czmk_dpmb_tjhmbhd_click"
            }

            "Amount" -> {
                "czmk_dpmb_tjhmrd_click"
            }

            "Temperature" -> {
                "czmk_dpmb_tjhmsw_click"
            }

            "Degree" -> {
                "czmk_dpmb_tjhmaj_click"
            }

            else -> {
                ""
            }
        }
        if (trackKey.isNotEmpty()) {
            val map = HashMap<String, Any>()
            SimpleOptions.getInstance().aftTrackLister.track(trackKey, map)
        }
    }

    companion object {
        /**
         * Label passed to the guide builder for the image-editing guide.
         */
        private const val IMAGE_GUIDE_KEY = "aft_edit_image_guide_key"
    }

    /**
     * Supplies the view binding that the base activity uses for mBinding.
     */
    override fun createBinding(): ActivitySimpleAdjustBinding {
        return ActivitySimpleAdjustBinding.inflate(layoutInflater)
    }
}
