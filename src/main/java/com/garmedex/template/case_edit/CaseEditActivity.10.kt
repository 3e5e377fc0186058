package com.garmedex.template.case_edit

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.garmedex.common.base.CustomizeGuideShape
import com.garmedex.common.global.Global
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.getFdp
import com.garmedex.network.MMKVUtils
import com.garmedex.template.R
import com.garmedex.template.databinding.ActivityCaseEditBinding
import com.galrarel.meishe.engine.EditorEngine
import com.arialyy.aria.core.Aria
import com.pelnedex.business.cut_video.VideoCutHelper
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.utils.AftTimeLineUtil
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.HollowInfo
import com.qw.curtain.lib.Padding
import com.qw.curtain.lib.shape.RoundShape
import com.sdk.meishesdk.interf.ISimpleEditListener
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.io.File
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.utils.ScreenUtils

@AndroidEntryPoint
class CaseEditActivity : Hilt_CaseEditActivity<CaseEditViewModel, ActivityCaseEditBinding>(),
    BaseAdapter.OnItemChildClickListener {

    lateinit var mAdapter: CaseEditStoryboardAdapter
    private lateinit var mCacheAdapter: CaseCacheAdapter
    private lateinit var mLoadingView: BaseLoadingView
    private var newerGuide2Ishowing = false
    private var mReedit = false
    private var mReshoot = false
    private var mIsFinished = false
    private var taskId: Long? = null
    private var isInit = true
    private var mCloudMaterialId: String? = null

    private var templateRxDispose: Disposable? = null
    private var storyboardPathRxDispose: Disposable? = null

    /**
     * 保存云素材id
     */
    private fun saveCloudMaterialId() {
        val key = cloudMaterialIdKey
        val cloudMaterial = MMKVUtils.getCloudMaterial()
        // The pending id is cleared even if the store is unavailable, so each id is written at
        // most once.
        cloudMaterial?.encode(key, mCloudMaterialId)
        mCloudMaterialId = null
    }

    /**
     * 获取云素材id
     */
    private fun getCloudMaterialId(storyboardId: String, position: Int): String? {
        // Built from explicit arguments rather than the current selection, so any storyboard and
        // draft slot can be read.
        val key =
            "storyboard_draft_cloud_material_" + Global.getUser_id() + "_" + storyboardId + "_" + position
        val cloudMaterial = MMKVUtils.getCloudMaterial()
        return cloudMaterial?.decodeString(key)
    }

    /**
     * 获取宝箱key
     */
    private val cloudMaterialIdKey: String
        private get() {
            val selectedPosition = mAdapter.selectedPosition
            val adapterBean = mAdapter!!.getItem(selectedPosition)
            var selectPosition = 0
            // With no draft selected the index stays 0, and if several are selected the last one
            // wins. The other cache-key builders below follow the same rule.
            mCacheAdapter.data.forEachIndexed{ i, bean ->
                if (bean.isSelected) {
                    selectPosition = i
                }
            }

            // Must match the format in getCloudMaterialId so the saved id can be read back.
            // Example: user 7, storyboard 42, second draft selected gives
            // "storyboard_draft_cloud_material_7_42_1".
            return "storyboard_draft_cloud_material_" + Global.getUser_id() + "_" + adapterBean.id + "_" + selectPosition

        }

    /**
     * 获取缓存的key
     */
    private fun getVoiceCacheKey(): String {
        val selectedPosition = mAdapter.selectedPosition
        val adapterBean = mAdapter!!.getItem(selectedPosition)
        var selectPosition = 0
        mCacheAdapter.data.forEachIndexed({ i, bean ->
            if (bean.isSelected) {
                selectPosition = i
            }
        })
        return "voice_cache_" + adapterBean.id + "_" + selectPosition
    }

    /**
     * 获取云原声缓存的key
     */
    private fun getOriginalCacheKey(): String {
        val selectedPosition = mAdapter.selectedPosition
        val adapterBean = mAdapter!!.getItem(selectedPosition)
        var selectPosition = 0
        mCacheAdapter.data.forEachIndexed({ i, bean ->
            if (bean.isSelected) {
                selectPosition = i
            }
        })
        return "original_cache_" + adapterBean.id + "_" + selectPosition
    }

    /**
     * 获取粗剪的key
     */
    private fun getVideoCutCacheKey(): String {
        val selectedPosition = mAdapter.selectedPosition
        val adapterBean = mAdapter!!.getItem(selectedPosition)
        var selectPosition = 0
        mCacheAdapter.data.forEachIndexed({ i, bean ->
            if (bean.isSelected) {
                selectPosition = i
            }
        })
        return "video_cut_cache_" + adapterBean.id + "_" + selectPosition
    }

    /**
     * 删除缓存，重置粗剪的NBKEY
     */
    private fun resetVideoCutCacheKey(storyboardId: String, draftList: MutableList<CaseCacheVideoBean>) {
        // Shifts every video-cut key down one slot (index i takes the key of i + 1). It runs in
        // ascending order, so each key moves into the slot freed by the step before. Example: with
        // three drafts, _1 moves to _0, then _2 moves to _1. Index 0 has no source of its own and
        // is replaced by index 1.
        draftList.forEachIndexed({ i, bean ->
            if (i > 0) {
                //原始
                val oDraftKey = "video_cut_cache_" + storyboardId + "_" + i
                //替换
                val nDraftKey = "video_cut_cache_" + storyboardId + "_" + (i-1)
                VideoCutHelper.replaceUUID(oDraftKey,nDraftKey)
            }
        })
    }

    /**
     * 获取缓存的原声
     */
    private fun getOriginalCache(): String? {
        val key = getOriginalCacheKey()
        val kv = MMKV.defaultMMKV()
        var cache = kv?.decodeString(key)
        // An empty or missing stored value falls back to deriving the path from the selected draft
        // file.
        if (cache.isNullOrEmpty()) {
            cache = oldGetOriginalCache()
        }
        return cache
    }

    /**
     * 冲配音再次点击重配时获取原声
     */
    private fun oldGetOriginalCache(): String? {
        var cachePath: String? = null
        for (cacheVideoBean in mCacheAdapter.data) {
            if (cacheVideoBean.isSelected) {
                // The last selected draft wins. If none is selected, File(null) throws, and the
                // catch below makes the result null.
                cachePath = cacheVideoBean.cachePath
            }
        }
        var oDraftPath: String? = null
        try {
            val oDraftFile = File(cachePath)
            val oDraftName: String = oDraftFile.name
            val names = oDraftName.split(".")
            // The uuid is the file name up to its first dot. Example: ".../abc.mp4" gives "abc".
            val uuid = names.get(0)
            oDraftPath = com.pelnedex.business.utils.PropertiesUtil.getVideoPath(uuid)

            Log.e("hh", "oDraftPath->" + oDraftPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return oDraftPath
    }

    /**
     * 保存缓存的原声
     */
    private fun saveOriginalCache(originCache: String?) {
        val key: String = getOriginalCacheKey()
        val kv =
            MMKV.defaultMMKV()
        kv?.encode(key, originCache)
    }

    /**
     * 保存冲配音的原声
     */
    private fun saveChongPeiYinData(path: String?) {
        // Any failure while building the key or writing is swallowed, and nothing is saved.
        try {
            val selectedPosition = mAdapter.selectedPosition
            val adapterBean = mAdapter!!.getItem(selectedPosition)
            var selectPosition = 0
            mCacheAdapter.data.forEachIndexed { i, bean ->
                if (bean.isSelected) {
                    selectPosition = i
                }
            }
            val key = "video_ChongPeiYin_" + adapterBean.id + "_" + selectPosition
            val kv =
                MMKV.defaultMMKV()
            kv?.encode(key, path)
        } catch (e: java.lang.Exception) {

        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs only on the first focus change, when the container has been measured.
        if (isInit) {
            isInit = false
            val originWidth = mBinding?.flVideoContainer?.measuredHeight
            val layoutParams: ViewGroup.LayoutParams =
                mBinding!!.flVideoContainer.layoutParams
            // Width is height * 9 / 16, giving a 9:16 frame. Example: height 1600 gives width 900.
            // An unmeasured (null) height gives 0.
            val finalWidth = originWidth?.times(9)?.div(16) ?: 0
            layoutParams.width = finalWidth
            mBinding!!.flVideoContainer.layoutParams = layoutParams
            val windowWidth = ScreenUtils.getScreenSize(this)[0]
            // Half of the free screen width, less 11dp. Example: screen 1080 and frame 900 give
            // 90px - 11dp.
            val moveRight = (windowWidth - finalWidth) / 2 - 11.getDp()
            mCacheAdapter.cacheWidth = moveRight
            val layoutParams1 = mBinding!!.conAddTail.layoutParams
            // Keeps the tail cell at the same 9:16 shape as the video frame.
            val moveLength = moveRight * 16 / 9
            layoutParams1.height = moveLength
            layoutParams1.width = moveRight
            mCacheAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 适配器点击
     */
    override fun OnItemChildClick(adapter: BaseAdapter<*>?, v: View?, position: Int) {
        when (v?.id) {
            R.id.tv_process_task -> {
                processToPreview()
            }
            R.id.protected_rec -> {
                resetProtectedPreview()
                // The running download group for this task is cancelled with its files.
                taskId?.let { Aria.download(this).loadGroup(it).cancel(true) }
            }
            R.id.tv_parting -> {
                startActivity(
                    CutAndCacheActivity::class.java,
                    CaseEditCutHelper.getBundle(
                        mAdapter.getItem(position).cachePath,
                        mAdapter.getItem(position).cacheImgPath
                    )
                )
            }
            R.id.ll_voice_again -> {

                // Playback is paused before the dubbing dialog opens.
                EventBus.getDefault().post(PauseBeanEvent(true))

                BottomVoiceDialogFragment.newInstance(object :
                    BottomVoiceDialogFragment.VoiceCallback {
                    override fun onCallBack(
                        voiceId: Int,
                        voiceName: String?,
                        voicePloy: String?,
                        speed: Float,
                    ) {

                        // Written before createTask reads it, so getOriginalCache returns this
                        // non-empty value and skips the file fallback.
                        saveOriginalCache("fakePath")
                        mBinding?.vodPlayer?.youtuVideoPlayer?.youtuPrepare()
                        // A new dub is neither a re-edit nor a reshoot.
                        mReedit = false
                        mReshoot = false
                        createTask(
                            getOriginalCache(),
                            mAdapter!!.getItem(position).id.toString(),
                            voiceId.toString(),
                            voiceName,
                            voicePloy,
                            speed
                        )
                        MobclickAgent.onEvent(
                            this@CaseEditActivity,
                            "click_ai_dub"
                        )
                    }

                    override fun onCallBack(shotType: Int, shotTypeState: String?) {

                    }
                })
                    .show(supportFragmentManager, "BottomVoiceDialogFragment")
            }
            R.id.ll_reshot -> {
                val cachePosition = getCurrentCacheSchedule()

                BottomAddVideoDialogFragment.newInstance(
                    cachePosition,
                    mAdapter!!.getItem(position).id.toString(),
                    object : BottomAddVideoDialogFragment.ShotTypeCallBack {
                        override fun onCallBack(shotType: Int, shotTypeState: String, text: String) {
                            // cachePosition must be a valid index into this storyboard's
                            // cacheVideoList.
                            val cacheVideoBean =
                                mAdapter!!.getItem(position).cacheVideoList[cachePosition]

                            val cachePath = cacheVideoBean.cachePath
                            showLoadingDialog()
                            val intent = Intent(
                                this@CaseEditActivity,
                                CameraActivity::class.java
                            )

                            intent.putExtra(
                                "template",
                                mAdapter!!.getItem(position).id.toString()
                            )
                            intent.putExtra("shot_type", shotType.toString())
                            intent.putExtra("shot_type_state", shotTypeState)
                            intent.putExtra("word", text)
                            startActivityForResult(
                                intent,
                                SdkStaticFields.REQUEST_CODE_MAKE_STORY_BOARD_VIDEO
                            )
                        }
                    })
                    ?.show(supportFragmentManager, BottomAddVideoDialogFragment::class.java.simpleName)

            }
            R.id.ll_reedit -> {
                com.google.common.base.Optional.fromNullable(mAdapter).presence { adapter1 ->
                    if (NaboUtils.isSatisfiedClick()) {
                        return@presence
                    }
                    val build = CloseEvent()
                    build.tag = CloseEvent.CLOSE_DROP_VOICE_DIALOG
                    EventBus.getDefault().post(build)
                    GalraRel.startSDKEditPage(
                        adapter1.getItem(position),
                        this@CaseEditActivity,
                        SdkStaticFields.REQUEST_CODE_MAKE_STORY_BOARD_VIDEO,
                        false,
                        object : EditDataCallBack {
                            override fun onData(
                                draftId: String?,
                                title: String?,
                                desc: String?,
                                duration: String?
                            ) {

                                // Marks this result as a re-edit and not a reshoot.
                                mReedit = true
                                mReshoot = false
                                saveChongPeiYinData("fakePath1")
                                val draftBean = DataCache.get().getDraftCache(draftId)

                                draftBean.videoComboId = draftId

                                bindData("false", draftBean)
                                val parentFolderPath = VideoUtil.getParentFolderPath(
                                    draftBean.nb_settings, ConfigUtil.getDraftResourceDir()
                                )
                                val files = File(parentFolderPath).listFiles()
                                val defaultMMKV =
                                    MMKV.defaultMMKV()
                                val draftCacheList: MutableList<CaseCacheVideoBean> =
                                    imagesDesc(files.toMutableList(), defaultMMKV, draftId!!)

                                // Keys must be shifted before the new list is shown, so that cache
                                // indexes and the video-cut keys line up again.
                                resetVideoCutCacheKey(draftId,draftCacheList)

                                mCacheAdapter.setList(draftCacheList)
                            }
                        })
                }
            }
        }
    }

    override fun initBinding(): ActivityCaseEditBinding {
        return ActivityCaseEditBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()

        val kv =
            MMKV.defaultMMKV()
        // The play-URL mode is changed only when the default MMKV instance is available.
        if (null != kv) {
            mBinding?.vodPlayer?.youtuVideoPlayer?.youtuSetUsePlayURL(false)
        }
        if (SdkStaticFields.UPDATE_STORYBOARD) {
            // A one-shot flag, cleared before it is handled so the reset runs once.
            SdkStaticFields.UPDATE_STORYBOARD = false
            taskId?.let { Aria.download(this).loadGroup(it).cancel(true) }
            mLoadingView.showLoading()
        }
        mBinding?.vodPlayer?.youtuVideoPlayer?.changeBottomDistance(15.getDp())
        mBinding?.vodPlayer?.youtuVideoPlayer?.cutLayout()
        mBinding?.vodPlayer?.youtuVideoPlayer?.removeTopMsgView(channelLayout)
        mBinding?.vodPlayer?.youtuVideoPlayer?.visibility = View.VISIBLE
        mBinding?.vodPlayer?.youtuVideoPlayer?.setTemplateListener(MyTemplateListener(this))
        mLoadingView = BaseLoadingView.createDialog(this)
        mLoadingView.setCircleImageView(R.mipmap.video_generate)
    }


    private fun initSimpleEditor() {
        SimpleOptions.getInstance().setSimpleEditListener(object : ISimpleEditListener {
            override fun initResult(result: Boolean) {
                // Template parsing starts only after the editor has initialised successfully.
                if (result) {
                    quitTypeStatistics = Constant.QUIT_TYPE_CONTINUE
                    //模板下载
                    mViewModel.parseTemplate(templateId, templateTaskId)

                } else {
                    // The result callback may arrive off the main thread, so the toast is posted
                    // to the UI thread.
                    runOnUiThread {

                        GalraRel.showToast(this@CaseEditActivity, "初始化失败")

                    }
                }
            }
        })
    }

    override fun initData() {
        showLoadingDialog()
        // The listener is registered before any request is made, so the init result is not missed.
        initSimpleEditor()
        mViewModel.getDraftTemplateById(templateId, AreaCodeUtil.CASE_EDIT_US)
    }

    override fun initViewObservable() {
        mBinding!!.back.setOnClickListener { checkIsBackFirst() }
        mBinding?.svvStickersView?.setSelectItemCallBack(SvvSelectItemCallBack(this, mBinding))
        mBinding!!.clModel.setOnClickListener {
            ortentation = 2
            val result = GalraRel.createVideo(ortentation, this, SdkStaticFields.REQUEST_CODE_MAKE_STORY_BOARD_VIDEO,SdkStaticFields.AreaCodeUS,0)
            // When creation is not started, the main screen is opened at tab index 0.
            if (!result) {
                quitTypeStatistics = Constant.QUIT_TYPE_CONTINUE
                val intent =
                    Intent(this, MainActivity::class.java)
                intent.putExtra("index", 0)
                startActivity(intent)
                MobclickAgent.onEvent(this, "create_video_click_01")
            } else {
                quitTypeStatistics = Constant.QUIT_TYPE_NEWGUIDE
            }
        }
        mBinding!!.rvCache.setOnItemClickListener(BaseAdapter.OnItemClickListener { adapter, v, position ->
            setRestartAiDubbing()
            mViewModel.obtainDraftVideoList(
                mCacheAdapter.getItem(position).id.toString(),
                "",
                AreaCodeUtil.CASE_EDIT_US,
                mCacheAdapter.getItem(position).pos
            )
        })
        mBinding!!.vodPlayer.youtuVideoPlayer.setPlayerListener(object : PlayerListener() {
            override fun state(state: Int) {
                // Keeps the editor engine in step with the player. States other than playing and
                // paused are ignored.
                if (state == YYVideoPlayer.STATE_PLAYING) {
                    mBinding?.vodPlayer?.youtuVideoPlayer?.hideTrackView()
                    EditorEngine.getInstance().play()
                } else if (state == YYVideoPlayer.STATE_PAUSE) {
                    mBinding?.vodPlayer?.youtuVideoPlayer?.hideTrackView()
                    EditorEngine.getInstance().pause()
                }
            }

            override fun reStart() {
                mBinding?.vodPlayer?.youtuVideoPlayer?.youtuPlay()
            }

        })


    }

    override fun onBackPressed() {

        checkIsBackFirst()
    }


    override fun onDestroy() {
        super.onDestroy()
        mBinding?.vodPlayer?.release()
        EditorEngine.getInstance().stop()
        EditorEngine.getInstance().release()
        // Pending template and storyboard-path subscriptions are disposed so they cannot call back
        // into a destroyed screen.
        templateRxDispose?.let { it.dispose() }
        storyboardPathRxDispose?.let { it.dispose() }
        AftTimeLineUtil.listInitVoiceValue.clear()
        // The download is cancelled before unregistering, while this screen is still the
        // registered target.
        taskId?.let { Aria.download(this).loadGroup(it).cancel(true) }
        Aria.download(this).unRegister()
    }


    private fun isNewGuy1() {
        val key = "caseEditGuide1"
        val kv = MMKV.defaultMMKV()
        // A missing key decodes as false. A null store gives null, so the guide still shows.
        var guide = kv?.decodeBool(key)
        if (guide == null || guide == false) {
            var curtain = Curtain(this)
            var view = mBinding?.rvStoryboard
            curtain?.withShape(view, RoundShape(16.getFdp()))
            curtain?.setTopView(R.layout.newer_guide_common)
            curtain?.addOnTopViewClickListener(R.id.ok) { _, currentHost ->
                currentHost?.dismissGuide()
                val kv = MMKV.defaultMMKV()
                // The guide counts as seen only once OK is tapped. Dismissing it any other way
                // leaves it to show again.
                kv?.encode(key, true)
            }
            curtain?.setCallBack(IsNewGuy1CallBack(view))
            curtain?.show()
        }
    }

    private fun isNewGuy2() {
        val key = "caseEditGuide2"
        val kv = MMKV.defaultMMKV()
        var guide = kv?.decodeBool(key)
        if (guide == null || guide == false) {
            // Stays true while guide 2 is on screen and is cleared when it finishes.
            newerGuide2Ishowing = true
            // A shared holder, so the click handler and the guide callback see the same step.
            var step = Ref.IntRef()
            var datas = arrayOf(
                R.string.guide2,
                R.string.guide3,
                R.string.guide4
            )

            var views = arrayOf(
                mBinding?.llReedit,
                mBinding?.llReshot,
                mBinding?.llVoiceAgain
            )

            val topMargin = Ref.IntRef()
            // The hint box is placed 96dp below the bottom of the highlighted view.
            topMargin.element = 96.getDp() + views[step.element]!!.getBottom()
            val curtain = Curtain(this)
            curtain.withShape(views[step.element], RoundShape(16.getFdp()))
            curtain?.withPadding(
                views[step.element]!!,
                Padding.only(12.getDp(), 8.getDp(), 12.getDp(), 6.getDp())
            )

            curtain.setTopView(R.layout.newer_guide_common)
            curtain.addOnTopViewClickListener(R.id.ok) { _, currentHost ->
                if (step.element > datas.size - 2) {
                    val kv = MMKV.defaultMMKV()
                    kv?.encode(key, true)
                    currentHost?.dismissGuide()
                    newerGuide2Ishowing = false
                    if (mIsFinished) {
                        // Guide 3 follows only when mIsFinished is already set.
                        isNewGuy3()

                    }
                } else {
                    step.element++
                    topMargin.element =
                        96.getDp() + views?.get(step.element)?.getBottom()!!
                    var h = HollowInfo(views[step.element]!!)
                    h.shape = RoundShape(16.getFdp())
                    h.padding = Padding.only(
                        12.getDp(),
                        8.getDp(),
                        12.getDp(), 6.getDp()
                    )

                    currentHost?.updateHollows(h)

                    var cl = currentHost?.findViewByIdInTopView(R.id.cl)
                    if (cl?.getLayoutParams() is FrameLayout.LayoutParams) {
                        (cl?.getLayoutParams() as FrameLayout.LayoutParams).topMargin =
                            topMargin.element
                    }
                    var content =
                        (currentHost?.findViewByIdInTopView(R.id.content) as TextView)
                    var pageIndex =
                        (currentHost?.findViewByIdInTopView(R.id.page_index) as TextView)
                    content.setText(datas.get(step.element))
                    // Example: the second page shows "2/3".
                    pageIndex.setText((step.element + 1).toString() + "/" + datas.size)
                }

            }
            curtain?.setCallBack(IsNewGuy2CallBack(step, topMargin, datas))
            curtain?.show()
        }
    }

    private fun isNewGuy3() {
        val key = "caseEditGuide3"
        val kv = MMKV.defaultMMKV()
        var guide = kv?.decodeBool(key)
        if (guide == null || guide == false) {
            var step = Ref.IntRef()
            var views = arrayOf(mBinding?.conAddTail, mBinding?.llNext)
            val topMargin = Ref.IntRef()
            // The first step places the hint 30dp above the top of the tail cell.
            topMargin.element = views[step.element]!!.top - 30.getDp()

            val curtain = Curtain(this)
            curtain.withShape(views[step.element], CustomizeGuideShape(16))
            curtain?.withPadding(
                views[step.element]!!,
                Padding.only(10.getDp(), 8.getDp(), 0, 6.getDp())
            )

            curtain.setTopView(R.layout.newer_guide_common)
            curtain.addOnTopViewClickListener(R.id.ok) { _, currentHost ->
                if (step.element == 0) {
                    step.element++
                    topMargin.element =
                        96.getDp() + views?.get(step.element)?.getBottom()!!
                    currentHost?.updateShape(views[step.element], CustomizeGuideShape(16))
                    var t = HollowInfo(views[step.element]!!)
                    t.shape = CustomizeGuideShape(16)
                    t.padding = Padding.only(
                        0,
                        8.getDp(),
                        10.getDp(), 6.getDp()
                    )
                    currentHost?.updateHollows(t)

                    var cl = currentHost?.findViewByIdInTopView(R.id.cl)
                    if (cl?.getLayoutParams() is FrameLayout.LayoutParams) {
                        (cl?.getLayoutParams() as FrameLayout.LayoutParams).topMargin =
                            topMargin.element
                    }
                    var content =
                        (currentHost?.findViewByIdInTopView(R.id.content) as TextView)
                    var pageIndex =
                        (currentHost?.findViewByIdInTopView(R.id.page_index) as TextView)
                    content.setText(R.string.guide6)
                    pageIndex?.visibility = View.INVISIBLE
                } else {
                    // The tail cell's background and clickability are restored when the guide
                    // ends.
                    mBinding?.conAddTail?.setBackgroundResource(R.mipmap.bg_frame_add)
                    mBinding?.conAddTail?.isClickable = true
                    currentHost?.dismissGuide()
                    val kv = MMKV.defaultMMKV()
                    kv?.encode(key, true)

                }

            }
            curtain?.setCallBack(IsNewGuy3CallBack(step, topMargin))
            curtain?.show()
        }
    }

}
