package com.garmedex.template.case_edit

import android.os.Handler
import android.view.View
import com.garmedex.common.global.Global
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.TrackUtil
import com.garmedex.network.MMKVUtils
import com.garmedex.template.R
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.databinding.ActivityCaseEditBinding
import com.pelnedex.business.cut_video.VideoCutHelper
import com.pelnedex.business.utils.logI
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CaseEditActivity : BaseMvvmActivity<CaseEditViewModelNew, ActivityCaseEditBinding>() {

    private var mCurrentProgress = 0
    private var mMaxProgress = 0

    //已完成拍摄标识
    private var mIsFinished = false

    //当前选中用于发布的模板尾(记用户最后选择的尾部)
    private var lastUsedTailPath: String? = null

    //该模板的默认尾部
    private var tailPath: String? = null

    //发布中
    private var isUploading = false

    var isResume = false

    var mCaseDetailsBean: CaseDetailBean? = null

    /**
     * The last chosen tail is stored per user id, and the default tail per module id.
     */
    private fun initTail() {
        lastUsedTailPath =
            MMKVUtils.multiProcessInstance?.decodeString("SELECTED_TEMPLATE_TAIL_" + Global.user_id)
        tailPath =
            MMKVUtils.multiProcessInstance?.decodeString("DEFAULT_TEMPLATE_TAIL_" + mViewModel.moduleId)
        setTailUI()
    }

    private var newerGuide2Ishowing = false


    /**
     * Item 0 is never counted. Only items with is_locked == 0 add to the maximum, and those with
     * at least one draft add to the current count. For example, four unlocked items with two
     * having drafts give 2 of 4.
     */
    private fun checkProgress() {
        mCurrentProgress = 0
        mMaxProgress = 0
        val size = mAdapter.itemCount
        if (size > 1) {
            for (i in 1 until size) {
                val item = mAdapter.getItem(i)
                if (item.is_locked == 0) {
                    val draftList = item.draftList
                    if (draftList != null && draftList.isNotEmpty()) {
                        mCurrentProgress++
                    }
                    mMaxProgress++
                }
            }
        }
        refreshProgress()
    }

    // 0: 样片, 1: 教程, 2: 我的
    fun switchTopSwitcher(selectIndex: Int) {
        // Both tabs are reset before the chosen one is highlighted. The first tab's text changes
        // only for 0 and 1.
        mBinding.tvTeachOrSample.background = null
        mBinding.tvMine.background = null
        mBinding.tvTeachOrSample.setTextColor(getColor(R.color.white_a0))
        mBinding.tvMine.setTextColor(getColor(R.color.white_a0))
        when (selectIndex) {
            0 -> {
                mBinding.tvTeachOrSample.text = "样片"
                mBinding.tvMine.isEnabled = true
                mBinding.tvTeachOrSample.isEnabled = false
                mBinding.tvTeachOrSample.setBackgroundResource(R.drawable.shape_bg_black_a70_corner_22dp)
                mBinding.tvTeachOrSample.setTextColor(getColor(R.color.color_FFE52A))
            }
            1 -> {
                mBinding.tvTeachOrSample.text = "教程"
                mBinding.tvMine.isEnabled = true
                mBinding.tvTeachOrSample.isEnabled = false
                mBinding.tvTeachOrSample.setBackgroundResource(R.drawable.shape_bg_black_a70_corner_22dp)
                mBinding.tvTeachOrSample.setTextColor(getColor(R.color.color_FFE52A))
            }
            2 -> {
                mBinding.tvMine.isEnabled = false
                mBinding.tvTeachOrSample.isEnabled = true
                mBinding.tvMine.setBackgroundResource(R.drawable.shape_bg_black_a70_corner_22dp)
                mBinding.tvMine.setTextColor(getColor(R.color.color_FFE52A))
            }
        }
    }

    /**
     * Every button is hidden first, so with no selection all stay hidden.
     */
    fun switchBottomBtn(scene: Int) {
        mBinding.llSample.visibility = View.GONE
        mBinding.llTeach.visibility = View.GONE
        mBinding.llReshot.visibility = View.GONE
        mBinding.llReedit.visibility = View.GONE
        mBinding.llVoiceAgain.visibility = View.GONE
        val position = mAdapter.selectedPosition.takeIf { it != -1 } ?: return
        val item = mAdapter.getItem(position)

        when (scene) {
            0 -> {
                if (!item.teachUUID.isNullOrEmpty()) {
                    mBinding.llTeach.visibility = View.VISIBLE
                }
            }
            1 -> {
                mBinding.llSample.visibility = View.VISIBLE
            }
            2 -> {
                if (item.draftList.isNullOrEmpty()) {
                    mBinding.llReshot.visibility = View.GONE
                    mBinding.llReedit.visibility = View.GONE
                    mBinding.llVoiceAgain.visibility = View.GONE
                } else {
                    mBinding.llReshot.visibility = View.VISIBLE
                    mBinding.llReedit.visibility = View.VISIBLE
                    mBinding.llVoiceAgain.visibility = View.VISIBLE
                    // A selected image draft hides re-edit and re-voice, leaving only reshoot.
                    item.draftList?.forEach {
                        if (it.isSelected && FileUtils.isImageFile(it.cachePath)) {
                            mBinding.llReedit.visibility = View.GONE
                            mBinding.llVoiceAgain.visibility = View.GONE
                        }
                    }
                }
            }
        }

    }


    private fun saveCachePath(
        path: String?, trimIn: Long, trimOut: Long, oDraftPath: String?, clipSpeed: Double?,
        paramsJson: String? = null, isReVoice: Boolean = false, isCamera: Boolean = false
    ) {
        if (path.isNullOrEmpty()) {
            return
        }
        // With no selected item, nothing is saved.
        val mSelectPosition = mAdapter.selectedPosition.takeIf { it != -1 } ?: return
        val item = mAdapter.getItem(mSelectPosition)
        if (item.draftList.isNullOrEmpty()) {
            item.draftList = arrayListOf()
        }
        var newBean: CaseCacheVideoBean? = null
        var selectedCacheIndex: Int = -1

        // The original cache path is compared with oDraftPath below to decide whether the selected
        // draft is rewritten in place.
        val sDraftPath = getOriginalCache()
        //判断是否需要添加第一个默认缓存 oDraftPath为空初始化第一个缓存相当于选中第一个默认缓存
        checkIsNeedToAddDefaultDraft(item)

        // Finds the selected index. In re-voice mode every bean is deselected and the selected one
        // is reused rather than a new one appended. When oDraftPath equals the original cache
        // path, its path is swapped under a fresh uuid; when oDraftPath is empty, it is reused
        // unchanged.
        item.draftList?.forEachIndexed { index, bean ->
            if (bean.isSelected) {
                selectedCacheIndex = index
            }
            if (!isCamera && !isUploading) {
                //修改重新录制的前提条件
                // 1 点击了配音且当前是非选中第一个非默认缓存，则刷新当前缓存的cachePath和uuid(直接修改原来的素材)
                // 2 当前是选中第一个默认缓存，则另外新建了一个非默认缓存用于添加新的素材
                if (isReVoice) {
                    bean.isSelected = false
                    if (!oDraftPath.isNullOrEmpty()) { //非第一个缓存 配音
                        if (selectedCacheIndex == index && oDraftPath == sDraftPath) {
                            newBean = bean
                            bean.run {
                                val uuid = mViewModel.createUUID()
                                mViewModel.mVideoMap[uuid] = path
                                mBinding.vodPlayer.addUrl(uuid, path)
                                cachePath = path
                                this.uuid = uuid
                            }
                        }
                    } else {
                        if (selectedCacheIndex == index) { //第一个缓存 配音
                            newBean = bean
                        }
                    }
                }
            }

        }

        // Appends a new draft when none was reused. Image paths, matched by extension, are not put
        // into mVideoMap or the player. A video gets a new uuid mapped to its path.
        if (newBean == null) {
            val uuid = mViewModel.createUUID()
            if (path.endsWith(".png")
                || path.endsWith(".jpg") || path.endsWith(".webp")
                || path.endsWith(".gif")
                || path.endsWith(".jpeg")
            ) {
                CaseCacheVideoBean("", path)
            } else {
                mViewModel.mVideoMap[uuid] = path
                mBinding.vodPlayer.addUrl(uuid, path)
                CaseCacheVideoBean(uuid, path)
            }.apply {
                item.draftList?.add(this)
                newBean = this
            }
        }

        newBean?.isSelected = true
        mAdapter.notifyDataSetChanged()

        var isNeedToSaveFirstCache = false //是否需要保留第一个缓存 true 删除第二个 false 删除第一个

        if (item.is_locked == 2 && item.storyboardUnlockState == 1) {
            isNeedToSaveFirstCache = true
            val map = HashMap<String, Any>()
            AftTrackUtil.track("czmk_dpmb_jsfj_save", map)
        }

        //缓存一条(一条作用于首次替换ui和删除缓存时保证不删除到第一条)
        if (item.draftList!!.size > 3) {
            // These key remaps must run before removeAt, while draftList still has its old
            // indices.
            resetCloudMaterialKeyMap(item.id, item.draftList!!)
            resetOriginalDraftKeyMap(item.id, item.draftList!!)
            resetVoiceCacheKeyMap(item.id, item.draftList!!)
            resetVideoCutCacheKey(item.id, item.draftList!!)
            // At most three drafts are kept. When a fourth arrives, index 0 is dropped. If the
            // storyboard has is_locked 2 and unlock state 1, index 1 is dropped instead, so the
            // first draft survives.
            if (!isNeedToSaveFirstCache) {
                item.draftList?.removeAt(0)
            } else {
                item.draftList?.removeAt(1)
            }
        }

        // After trimming, re-voice keeps the earlier selected index. Any other save selects the
        // last draft; for example, with three drafts left, index 2 becomes cacheSelectIndex.
        item.draftList?.forEachIndexed { index, caseCacheBean ->
            if (!isCamera && !isUploading && isReVoice) {
                caseCacheBean.isSelected = index == selectedCacheIndex
                item.cacheSelectIndex = selectedCacheIndex
            } else {
                caseCacheBean.isSelected = index == item.draftList!!.size - 1
                if (caseCacheBean.isSelected) {
                    item.cacheSelectIndex = index
                }
            }
        }
        logI(this, "current draft $newBean")
        paramsJson?.let { VideoCutHelper.saveJsonParamsWithUUID(newBean?.uuid.orEmpty(), it) }

        // 刷新缓存列表
        mCacheAdapter.setNewInstance(null)
        updateCacheRv()

        // 保存本地缓存
        mViewModel.saveCache(item.id.orEmpty(), item.draftList!!)
        // 更新修剪记录
        mViewModel.saveDraftTrimOption(
            item.id,
            path,
            trimIn,
            trimOut
        )
        clipSpeed?.let {
            mViewModel.saveSpeedValue(
                item.id,
                path,
                clipSpeed
            )
        }
        val map = HashMap<String, Any>()
        map["caseID"] = mViewModel.moduleId
        map["caseName"] = mCaseDetailsBean?.guideshootName ?: ""
        AftTrackUtil.track("Case_DraftSaved", map)

        checkFinished()
        checkPreview()
        // Saving a draft always moves the screen to the "mine" tab.
        switchTopSwitcher(2)
        switchBottomBtn(2)
        switchBottomNav(2)
        playMine()
        checkProgress()

        if (this.mIsFinished) {
            // Guide step 3 opens 300 ms after all shots are finished, and only if guide 2 is not
            // showing.
            Handler(this.mainLooper).postDelayed({
                if (!newerGuide2Ishowing) isNewGuy3()
            }, 300)
        }

        paramsJson?.let {
            val videoCutCacheKey = getVideoCutCacheKey()
            logI(this, "saveJsonParamsWithUUID->$videoCutCacheKey")
            VideoCutHelper.saveJsonParamsWithUUID(
                videoCutCacheKey,
                it
            )
        }

        TrackUtil.commonTrackMap.apply {
            put("um_key_ShootingfollowingID", mViewModel.moduleId)
            put(
                "um_key_ShootingfollowingName",
                mCaseDetailsBean?.guideshootName.orEmpty()
            )
            put("um_key_ShootingscriptID", item.id.orEmpty())
            TrackUtil.umTrack(
                this@CaseEditActivity, "UM_Event_Shootingscriptaccomplishment", this
            )
        }

    }

    /**
     * Moves each cloud material id stored for draft index i (i ≥ 1) down to the key for i-1, so
     * the keys stay aligned once the draft at index 0 is removed. Going in ascending order reads
     * each key before it is overwritten. For example, with four drafts the ids at 1, 2 and 3 move
     * to 0, 1 and 2, and key 3 keeps its old value.
     */
    private fun resetCloudMaterialKeyMap(storyboardId: String?, draftList: List<CaseCacheVideoBean>) {
        draftList.forEachIndexed { index, _ ->
            if (index > 0) {
                val oCloudMaterialIdKey =
                    "storyboard_draft_cloud_material_" + Global.user_id + "_" + storyboardId + "_" + index
                val cloudMaterialId =
                    MMKVUtils.cloudMaterial?.decodeString(oCloudMaterialIdKey)
                val nCloudMaterialIdKey =
                    "storyboard_draft_cloud_material_" + Global.user_id + "_" + storyboardId + "_" + (index - 1)
                MMKVUtils.cloudMaterial?.encode(nCloudMaterialIdKey, cloudMaterialId)
            }
        }
    }

 
}
