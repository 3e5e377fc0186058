package com.garmedex.template.case_edit

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.hutool.core.date.DateUtil
import com.garmedex.common.global.Global
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.glide.GlideRoundedCornersTransform
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.utils.toast
import com.garmedex.network.MMKVUtils
import com.garmedex.network.VideoUrlUtils
import com.garmedex.template.bean.CaseDetailBean
import com.pelnedex.business.audio.AudioReplaceInfo
import com.pelnedex.business.bean.template.AftCaseStoryboardBean
import com.pelnedex.business.bean.template.CaseCacheVideoBean
import com.pelnedex.business.cut_video.CutPicActivity
import com.pelnedex.business.cut_video.CutVideoInfoBean
import com.pelnedex.business.cut_video.TopProgressPop
import com.pelnedex.business.cut_video.VideoCutNewActivity
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint
class CaseEditActivity2 : Hilt_CaseEditActivity2() {
    private var isUploading = false
    var mCaseDetailsBean: CaseDetailBean? = null
    private var mCloudMaterialId: String? = null
    private var tailPath: String? = null
    var hasSelectedTail = false

    /**
     * 重置原始draft存储key map
     */
    private fun resetOriginalDraftKeyMap(
        storyboardId: String?,
        draftList: MutableList<CaseCacheVideoBean>?,
        isNeedToSaveFirstCache: Boolean,
    ) {
        // Shifts each stored original-draft path down one slot (index i to i - 1) so the keys stay
        // aligned after a draft is removed from the front of the list. With isNeedToSaveFirstCache
        // the shift starts at index 2, leaving slot 0 untouched. Example: four drafts, flag false:
        // keys 1, 2, 3 are copied into 0, 1, 2, and key 3 keeps its old value. The loop must run
        // in ascending order so each key is read before it is overwritten.
        draftList?.forEachIndexed { index, caseCacheVideoBean ->
            if ((!isNeedToSaveFirstCache && index > 0) || (isNeedToSaveFirstCache && index > 1)) {
                val oOriginalDraftKey = "original_cache_${storyboardId}_${index}"
                val originalDraftPath = MMKV.defaultMMKV()?.decodeString(oOriginalDraftKey)
                //key用目前的index-1，把oOriginalDraftKey中的数据保存到重置后的key中
                val nOriginalDraftKey = "original_cache_${storyboardId}_${index - 1}"
                MMKV.defaultMMKV()?.encode(nOriginalDraftKey, originalDraftPath)
            }
        }
    }

    /**
     * 重置录音缓存key map
     */
    private fun resetVoiceCacheKeyMap(
        storyboardId: String?,
        draftList: MutableList<CaseCacheVideoBean>?,
        isNeedToSaveFirstCache: Boolean,
    ) {
        // Same shift-down as resetOriginalDraftKeyMap, applied to recording keys. The
        // "voice_cache_" prefix and index scheme must match getVoiceCacheKey, or shifted
        // recordings will not be found.
        draftList?.forEachIndexed { index, caseCacheVideoBean ->
            if ((!isNeedToSaveFirstCache && index > 0) || (isNeedToSaveFirstCache && index > 1)) {
                val oVoiceCacheKey = "voice_cache_${storyboardId}_${index}"
                val voiceCacheKeyPath = MMKV.defaultMMKV()?.decodeString(oVoiceCacheKey)
                //key用目前的index-1，把oVoiceCacheKey中的数据保存到重置后的key中
                val nVoiceCacheKey = "voice_cache_${storyboardId}_${index - 1}"
                MMKV.defaultMMKV()?.encode(nVoiceCacheKey, voiceCacheKeyPath)
            }
        }
    }

    /**
     * 检查是否可以预览，有一条已经编辑的就可以预览
     */
    private fun checkPreview() {
        // This only ever turns the preview button on. Once it is enabled, this returns early and
        // never disables it again.
        if (mBinding.toolbar.isRightBtnEnable) return
        var enable = false
        mAdapter.data.forEach {
            if (!it.draftList.isNullOrEmpty()) {
                enable = true
            }
        }
        mBinding.toolbar.setRightBtnEnable(enable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1053 is checked before the result-code-33 branch, so a successful 1053 never
        // reaches toMakeVideoCoverPage.
        if ((requestCode == 1053 && resultCode == RESULT_OK)) {
            beforeCompileToDo()
            return
        }
        // Result code 33 opens the cover page whatever the request code was.
        if (resultCode == 33) {
            toMakeVideoCoverPage()
            return
        }
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                4 -> {
                    MMKVUtils.defaultMMKV()?.encode("is_using", mCaseDetailsBean?.id ?: "")
                    try {
                        val path = data?.getStringExtra("path")
                        // Picked images go to the picture cropper, and only videos continue to the
                        // video cutter.
                        if (FileUtils.isImageFile(path)) {
                            CutPicActivity.launch(this, path, true, false)
                            return
                        }
                        val selectedPosition = mAdapter.selectedPosition
                        val position: Int
                        if (selectedPosition == -1) {
                            return
                        } else {
                            position = selectedPosition
                        }
                        val atcStoryboardBean = mAdapter.getItem(position)
                        // The storyboard duration is in seconds and is converted to milliseconds,
                        // e.g. 2.5 becomes 2500. A missing duration gives 0.
                        val duration = ((atcStoryboardBean.duration ?: 0.0) * 1000).toLong()
                        val videoUrl = atcStoryboardBean.sampleUrl
                        // The sample video URL is signed to stay valid for one hour from now.
                        val nUrl = VideoUrlUtils.convertAuthVideoUrl(
                            videoUrl, DateUtil.offsetHour(Date(), 1)
                        )
                        val cover = atcStoryboardBean.cover
                        // An explicit trimIn wins; otherwise the start is begin_time divided by
                        // 1000.
                        val start =
                            atcStoryboardBean.trimIn ?: atcStoryboardBean.begin_time / 1000
                        VideoCutNewActivity.launch(
                            this,
                            path,
                            nUrl,
                            duration,
                            false,
                            cover,
                            null,
                            null,
                            false,
                            start,
                            isVideoReverse = atcStoryboardBean.isVideoReverse,
                            originSpeed = atcStoryboardBean.originSpeed,
                            isCover = !atcStoryboardBean.hasKeyframe
                        )
                    } catch (e: Exception) {
                        toast("进入编辑页面失败", this)
                    }
                }

                30 -> {
                    val coverPath = data?.getStringExtra("cover_path")
                    mViewModel.setCoverPath(coverPath)
                    beforeCompileToDo()
                }

                32 -> {
                    MMKVUtils.defaultMMKV()?.encode("is_using", mCaseDetailsBean?.id ?: "")
                    val path = data?.getStringExtra("path")
                    val rotate = data?.getIntExtra("rotate", 0)
                    // A missing extra defaults to 2, so anything other than an explicit 1 (photo)
                    // is treated as a video.
                    val capture_result_type = data?.getIntExtra("capture_result_type", 2)
                    if (capture_result_type == 1) {
                        if (!TextUtils.isEmpty(path)) {
                            if (FileUtils.isImageFile(path)) {
                                CutPicActivity.launch(this, path, true, false)
                            }
                        } else {
                            mViewModel.showToast.value = "图片拍摄失败"
                        }
                    } else {
                        val selectedPosition = mAdapter.selectedPosition
                        if (selectedPosition == -1) {
                            return
                        }
                        val atcStoryboardBean = mAdapter.getItem(selectedPosition)
                        val sampleUrl = atcStoryboardBean.sampleUrl
                        val nUrl = VideoUrlUtils.convertAuthVideoUrl(
                            sampleUrl, DateUtil.offsetHour(Date(), 1)
                        )
                        val duration = ((atcStoryboardBean.duration ?: 0.0) * 1000).toLong()
                        val cover = atcStoryboardBean.cover
                        val start =
                            atcStoryboardBean.trimIn ?: atcStoryboardBean.begin_time / 1000
                        VideoCutNewActivity.launch(
                            this,
                            path,
                            nUrl,
                            duration,
                            true,
                            cover,
                            null,
                            null,
                            false,
                            start,
                            isVideoReverse = atcStoryboardBean.isVideoReverse,
                            originSpeed = atcStoryboardBean.originSpeed,
                            isCover = !atcStoryboardBean.hasKeyframe
                        )
                    }
                }

                102 -> {
                    val data1 = data?.getParcelableExtra<CutVideoInfoBean>("data")
                    val rotation = data?.getIntExtra("rotation", 0)
                    val paramJson = data?.getStringExtra("paramJson")
                    val reversePath = data?.getStringExtra("reversePath")
                    // With no clip returned, the camera is started instead. The window ignores
                    // touches while the progress pop shows. Recording starts at 1500 ms, and
                    // touches come back at 3000 ms, so taps cannot land during the camera launch.
                    if (data1 == null) {
                        // 弹出对话框，请稍等调用相机中...
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                        var popShootLoading: TopProgressPop? = TopProgressPop(
                            this, "请稍等，正在启动相机中..."
                        )
                        popShootLoading?.isOutsideTouchable = false
                        popShootLoading?.showAtLocation(mBinding.toolbar, Gravity.TOP, 0, 0)
                        Handler(mainLooper).postDelayed({
                            popShootLoading?.dismiss()
                            popShootLoading?.realse()
                            popShootLoading = null
                            permissionCheckRecord()
                        }, 1500)
                        Handler(mainLooper).postDelayed({
                            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        }, 3000)
                    } else {
                        val path = data1.path
                        val start = data1.start
                        val end = data1.end
                        val oDraftPath = data1.oDraftPath
                        val clipSpeed = data1.clipSpeed
                        // Results are saved in a fixed order: the clip cache, the original and
                        // reversed sources, and then the cloud material id. isUploading is reset
                        // only after all of these are stored.
                        saveCachePath(
                            path,
                            start,
                            end,
                            oDraftPath,
                            clipSpeed,
                            paramJson,
                            true,
                            data1.isCamera == 1
                        )
                        saveOriginalCache(data1.oDraftPath)
                        saveOriginReverseCache(reversePath)
                        saveCloudMaterialId()
                        isUploading = false
                        isNewGuy2()
                    }
                }

                128 -> {
                    if (data != null) {
                        val path = data.getStringExtra("cut_path")
                        saveCachePath(path, 0, 0, null, null)
                    }
                }

                136 -> {
                    val extras = data?.getParcelableExtra<AudioReplaceInfo>("cut_audio_replace_extras")
                    if (extras != null) {
                        mViewModel.showToast.value = "已保存录音"
                        val videoData = extras.cutVideoInfoBean
                        val video = extras.outVideo
                        val start = videoData?.start ?: 0L
                        val end = videoData?.end ?: 0L
                        val oDraftPath = videoData?.oDraftPath ?: ""
                        // Re-voiced output replaces the clip cache, and the pre-dub original is
                        // kept as the original cache.
                        saveCachePath(video, start, end, oDraftPath, null, isReVoice = true)
                        //保存重配音出来的数据path
                        saveChongPeiYinData(extras.outVideo)
                        val originCache = videoData?.oDraftPath ?: ""
                        saveOriginalCache(originCache)
                        //保存录音数据
                        val audioClipList = extras.audioClipList
                        // An empty recording list removes the stored key, so an older recording is
                        // not restored for this clip.
                        if (!audioClipList.isNullOrEmpty()) {
                            val gson = Gson()
                            val json = gson.toJson(extras.audioClipList)
                            MMKV.defaultMMKV()?.encode(voiceCacheKey, json)
                        } else {
                            MMKV.defaultMMKV()?.remove(voiceCacheKey)
                        }

                    }
                }

                144 -> {
                    tailPath = data?.getStringExtra("data")
                    // The tail is stored per moduleId in the multi-process instance.
                    MMKVUtils.multiProcessInstance?.encode("DEFAULT_TEMPLATE_TAIL_${mViewModel.moduleId}", tailPath)
                    toast("添加片尾成功", this)
                    setTailUI()
                }
            }
        } else {
            // Any result that is not OK, other than 33, clears the uploading flag so another pick
            // can start.
            isUploading = false
        }
    }

    /**
     * hasSelectedTail always mirrors whether tailPath is non-empty, and the add and preview
     * controls are shown as opposites.
     */
    fun setTailUI() {
        if (tailPath.isNullOrEmpty()) {
            mBinding.ivAddTail.visibility = View.VISIBLE
            mBinding.tvAddTail.visibility = View.VISIBLE
            mBinding.ivTailCover.visibility = View.GONE
            mBinding.ivTailDelete.visibility = View.GONE
            hasSelectedTail = false
        } else {
            hasSelectedTail = true
            mBinding.ivAddTail.visibility = View.GONE
            mBinding.tvAddTail.visibility = View.GONE
            mBinding.ivTailCover.visibility = View.VISIBLE
            mBinding.ivTailDelete.visibility = View.VISIBLE
            GlideUtils.loadImage(
                tailPath,
                mBinding.ivTailCover,
                8,
                cornerType = GlideRoundedCornersTransform.CornerType.ALL
            )
        }
    }

    /**
     * 保存云素材id
     */
    private fun saveCloudMaterialId() {
        val cloudMaterialIdKey = getCloudMaterialIdKey()
        MMKVUtils.cloudMaterial?.encode(cloudMaterialIdKey, mCloudMaterialId)
        // The id is cleared after saving so it is not attached to the next clip saved.
        mCloudMaterialId = null
    }

    /**
     * 获取云素材id
     */
    private fun getCloudMaterialId(storyboardId: String, position: Int): String? {
        // The key format must match getCloudMaterialIdKey: the prefix, then user id, storyboard id
        // and draft position.
        val cloudMaterialIdKey =
            "storyboard_draft_cloud_material_" + Global.user_id + "_" + storyboardId + "_" + position
        return MMKVUtils.cloudMaterial?.decodeString(cloudMaterialIdKey)
    }

    /**
     * 云素材idKey
     */
    private fun getCloudMaterialIdKey(): String {
        val position = mAdapter.selectedPosition
        val atcStoryboardBean = mAdapter.getItem(position)
        var cachePosition = 0
        // If several drafts are marked selected, the last one wins. If none is, position 0 is
        // used.
        mCacheAdapter.data.forEachIndexed { index, caseCacheVideoBean ->
            if (caseCacheVideoBean.isSelected) {
                cachePosition = index
            }
        }
        return "storyboard_draft_cloud_material_" + Global.user_id + "_" + atcStoryboardBean.id + "_" + cachePosition
    }

    /**
     * 分镜头存储的录音缓存key
     */
    private fun getVoiceCacheKey(atcStoryboardBean: AftCaseStoryboardBean): String {
        var cachePosition = 0
        // The last selected draft wins, and the position falls back to 0 when nothing is selected
        // or the list is null.
        atcStoryboardBean.draftList?.forEachIndexed { i, b ->
            if (b.isSelected) {
                cachePosition = i
            }
        }
        return "voice_cache_" + atcStoryboardBean.id + "_" + cachePosition
    }
}
