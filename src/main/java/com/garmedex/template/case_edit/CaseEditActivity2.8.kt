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
import com.garmedex.template.case_edit.AftCaseStoryboardBeanExtension.getStoryboardUnlockState
import com.garmedex.template.case_edit.AftCaseStoryboardBeanExtension.setCacheSelectIndex
import com.garmedex.template.databinding.NewActivityCaseEditBinding
import com.pelnedex.business.bean.template.AftCaseStoryboardBean
import com.pelnedex.business.bean.template.CaseCacheVideoBean
import com.pelnedex.business.cut_video.VideoCutHelper
import com.pelnedex.business.utils.logI
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CaseEditActivity2 : CaseEditActivity2Origin() {

    private var isUploading = false
    var mCaseDetailsBean: CaseDetailBean? = null
    private var mIsFinished = false
    private var newerGuide2Ishowing = false

    /**
     * Both tabs are reset before one is highlighted. 0 is the sample, 1 is the tutorial, 2 is the
     * user's own. Any other value leaves both tabs plain.
     */
    fun switchTopSwitcher(status: Int) {
        mBinding.tvTeachOrSample.background = null
        mBinding.tvMine.background = null
        mBinding.tvTeachOrSample.setTextColor(getColor(R.color.white_a0))
        mBinding.tvMine.setTextColor(getColor(R.color.white_a0))
        when (status) {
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
     * All buttons are hidden first, so with no selected storyboard none are shown.
     */
    fun switchBottomBtn(status: Int) {
        mBinding.llSample.visibility = View.GONE
        mBinding.llTeach.visibility = View.GONE
        mBinding.llReshot.visibility = View.GONE
        mBinding.llReedit.visibility = View.GONE
        mBinding.llVoiceAgain.visibility = View.GONE
        val currentPosition = mAdapter.getSelectedPosition()
        if (currentPosition == -1) {
            return
        }
        val currentItem = mAdapter.getItem(currentPosition)
        when (status) {
            0 -> {
                if (!currentItem.teachUUID.isNullOrEmpty()) {
                    mBinding.llTeach.visibility = View.VISIBLE
                }
            }

            1 -> {
                mBinding.llSample.visibility = View.VISIBLE
            }

            2 -> {
                val drafts = currentItem.draftList ?: emptyList()
                if (drafts.isNullOrEmpty()) {
                    mBinding.llReshot.visibility = View.GONE
                    mBinding.llReedit.visibility = View.GONE
                    mBinding.llVoiceAgain.visibility = View.GONE
                } else {
                    mBinding.llReshot.visibility = View.VISIBLE
                    mBinding.llReedit.visibility = View.VISIBLE
                    mBinding.llVoiceAgain.visibility = View.VISIBLE
                    // 选中的草稿为图片时不能重新编辑和配音
                    currentItem.draftList?.forEach { cacheBean ->
                        if (cacheBean.isSelected) {
                            // An image draft cannot be re-edited or re-voiced, so those two
                            // buttons are hidden again.
                            if (FileUtils.isImageFile(cacheBean.cachePath)) {
                                mBinding.llReedit.visibility = View.GONE
                                mBinding.llVoiceAgain.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    private fun saveCachePath(
        path: String?,
        trimIn: Long,
        trimOut: Long,
        oDraftPath: String?,
        clipSpeed: Double?,
        paramsJson: String? = null,
        isReVoice: Boolean = false,
        isCamera: Boolean = false
    ) {
        // An empty path or no selected storyboard saves nothing.
        if (path.isNullOrEmpty()) {
            return
        }
        val currentPosition = mAdapter.getSelectedPosition()
        if (currentPosition == -1) {
            return
        }
        val currentItem = mAdapter.getItem(currentPosition)
        // Makes sure a list exists, so the later `!!` on `draftList` cannot fail.
        if (currentItem.draftList.isNullOrEmpty()) {
            currentItem.draftList = arrayListOf()
        }
        var currentDraft: CaseCacheVideoBean? = null
        var oSelectedIndex = -1
        val currentOriginalPath = getOriginalCache()
        // This runs before the loop, so a newly inserted default shifts the other drafts first,
        // and `oSelectedIndex` is taken from the final positions.
        checkIsNeedToAddDefaultDraft(currentItem)
        currentItem.draftList?.forEachIndexed { index, cacheBean ->
            if (cacheBean.isSelected) {
                oSelectedIndex = index
            }
            // 重新配音时替换当前选中的草稿
            if (!isCamera && !isUploading&&isReVoice) {
                cacheBean.isSelected = false
                if(oDraftPath.isNullOrEmpty()){
                    // 只有旧的索引和新的索引一致的情况下,才替换原视频
                    if(oSelectedIndex==index){
                        currentDraft=cacheBean
                    }
                }else{
                    // 原片与当前原片一致时,以新的UUID替换原视频
                    if(oSelectedIndex==index&&oDraftPath==currentOriginalPath){
                        currentDraft=cacheBean
                        val newCacheUUID = mViewModel.createUUID()
                        mViewModel.getMVideoMap()[newCacheUUID] = path
                        mBinding.vodPlayer.addUrl(newCacheUUID, path)
                        currentDraft?.cachePath = path
                        currentDraft?.uuid = newCacheUUID
                    }
                }
            }
        }

        // Nothing was reused, so a new draft is appended at the end. Image paths are not
        // registered with the player and get an empty uuid.
        if (currentDraft == null) {
            val uuid = mViewModel.createUUID()
            if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".webp") || path.endsWith(".gif") || path.endsWith(".jpeg")) {
                currentDraft = CaseCacheVideoBean("", path)
            } else {
                mViewModel.getMVideoMap()[uuid] = path
                mBinding.vodPlayer.addUrl(uuid, path)
                // 创建新的实例
                currentDraft = CaseCacheVideoBean(uuid, path)
            }
            currentItem.draftList?.add(currentDraft)
        }

        currentDraft.isSelected = true
        mAdapter.notifyDataSetChanged()
        val maxCache = 3
        if (currentItem.is_locked == 2 && currentItem.getStoryboardUnlockState() == 1) {
            AftTrackUtil.track("czmk_dpmb_jsfj_save", hashMapOf())
        }
        // The limit counts the pinned default draft too. When that draft exists it stays at index
        // 0, and the oldest user draft at index 1 is dropped instead.
        if (currentItem.draftList!!.size > maxCache) {
            // 超过最大缓存数时删除最旧的草稿，并移动各缓存key
            val isNeedToSaveFirstCache = currentItem.is_locked == 2 && currentItem.getStoryboardUnlockState() == 1
            // These key moves read positions from the list as it is before removal, so they must
            // run before the `removeAt` below.
            resetCloudMaterialKeyMap(currentItem?.id, currentItem?.draftList, isNeedToSaveFirstCache)
            resetOriginalDraftKeyMap(currentItem?.id, currentItem?.draftList, isNeedToSaveFirstCache)
            // 移动语音缓存key
            resetVoiceCacheKeyMap(currentItem?.id, currentItem?.draftList, isNeedToSaveFirstCache)
            // 移动裁剪缓存数据
            resetVideoCutCacheKey(currentItem?.id, currentItem?.draftList, isNeedToSaveFirstCache)
            if (!isNeedToSaveFirstCache) {
                currentItem.draftList?.removeAt(0)
            } else {
                currentItem.draftList?.removeAt(1)
            }
        }
        // 更新状态
        currentItem.draftList?.forEachIndexed { tempIndex, caseCacheBean ->
            if (!isCamera && !isUploading&&isReVoice) {
                // After re-voicing, the previously selected index stays selected. Otherwise the
                // last draft, the one just appended, is selected.
                caseCacheBean.isSelected = tempIndex == oSelectedIndex
                currentItem.setCacheSelectIndex(oSelectedIndex)
            } else {
                caseCacheBean.isSelected = tempIndex == currentItem.draftList!!.size - 1
                if (caseCacheBean.isSelected) {
                    currentItem.setCacheSelectIndex(tempIndex)
                }
            }
        }
        logI(this, "current draft $currentDraft")

        // 按草稿UUID保存剪辑参数
        if (paramsJson != null) {
            // Clip parameters are stored under the draft uuid here and again under the cut-cache
            // key below.
            VideoCutHelper.saveJsonParamsWithUUID(currentDraft.uuid ?: "", paramsJson)
        }

        // 更新缓存列表
        mCacheAdapter.setNewInstance(null)
        updateCacheRv()

        // 保存缓存
        mViewModel.saveCache(currentItem.id ?: "", currentItem.draftList!!)
        mViewModel.saveDraftTrimOption(currentItem.id, path, trimIn, trimOut)
        clipSpeed?.let {
            mViewModel.saveSpeedValue(currentItem.id, path, it)
        }
        AftTrackUtil.track(
            "Case_DraftSaved", hashMapOf(
                "caseID" to mViewModel.getModuleId(),
                "caseName" to (mCaseDetailsBean?.guideshootName ?: "")
            )
        )
        checkFinished()
        checkPreview()
        switchTopSwitcher(2)
        switchBottomBtn(2)
        switchBottomNav(2)
        playMine()
        checkProgress()
        if (mIsFinished) {
            // Shows the third guide 300 ms later, and only if the second guide is not showing.
            Handler(mainLooper).postDelayed({
                if (!newerGuide2Ishowing) {
                    isNewGuy3()
                }
            }, 300)
        }
        // 按当前裁剪缓存key保存剪辑参数
        paramsJson?.let {
            val savedKey = getVideoCutCacheKey()
            logI(this, "saveJsonParamsWithUUID->$savedKey")
            VideoCutHelper.saveJsonParamsWithUUID(savedKey, it)
        }

        TrackUtil.apply {
            val params = getCommonTrackMap().apply {
                this["um_key_ShootingfollowingID"] = mViewModel.getModuleId()
                this["um_key_ShootingfollowingName"] = mCaseDetailsBean?.guideshootName ?: ""
                this["um_key_ShootingscriptID"] = currentItem.id ?: ""
            }
            TrackUtil.umTrack(
                this@CaseEditActivity2,
                "UM_Event_Shootingscriptaccomplishment",
                params
            )
        }
    }

    /**
     * Only for storyboards with `is_locked` 2 and unlock state 1. An existing default is one with
     * the sample uuid and `isDefault` set. Otherwise one built from the cover is put first,
     * unselected.
     */
    private fun checkIsNeedToAddDefaultDraft(currentItem: AftCaseStoryboardBean) {
        if (currentItem.is_locked == 2 && currentItem.getStoryboardUnlockState() == 1) {
            var hasDefault = false
            currentItem.draftList?.forEach { cacheBean ->
                if (cacheBean.uuid == mViewModel.getMSampleUUID() && cacheBean.isDefault) {
                    hasDefault = true
                }
            }
            if (!hasDefault) {
                // 创建默认缓存
                val sampleBean = CaseCacheVideoBean(
                    mViewModel.getMSampleUUID() ?: "",
                    currentItem.cover ?: ""
                )
                sampleBean.isDefault = true
                sampleBean.isSelected = false
                currentItem.draftList?.add(0, sampleBean)
            }
        }
    }

    /**
     * 移动云素材缓存key
     */
    private fun resetCloudMaterialKeyMap(storyboardId: String?, draftList: MutableList<CaseCacheVideoBean>?, isNeedToSaveFirstCache: Boolean) {
        draftList?.forEachIndexed { index, cacheBean ->
            if (!isNeedToSaveFirstCache && index > 0 || isNeedToSaveFirstCache && index > 1) {
                val oCloudMaterialIdKey = "storyboard_draft_cloud_material_" + Global.user_id + "_" + storyboardId + "_" + index
                val cloudMaterialId = MMKVUtils.cloudMaterial?.decodeString(oCloudMaterialIdKey)
                val nCloudMaterialIdKey = "storyboard_draft_cloud_material_" + Global.user_id + "_" + storyboardId + "_" + (index - 1)
                MMKVUtils.cloudMaterial?.encode(nCloudMaterialIdKey, cloudMaterialId)
            }
        }
    }

}
