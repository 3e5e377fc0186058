package com.garmedex.template.case_edit

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.hutool.core.date.DateUtil
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.glide.GlideRoundedCornersTransform
import com.garmedex.common.utils.toast
import com.garmedex.network.MMKVUtils
import com.garmedex.network.VideoUrlUtils
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.databinding.ActivityCaseEditBinding
import com.pelnedex.business.audio.AudioReplaceInfo
import com.pelnedex.business.cut_video.CutPicActivity
import com.pelnedex.business.cut_video.CutVideoInfoBean
import com.pelnedex.business.cut_video.TopProgressPop
import com.pelnedex.business.cut_video.VideoCutNewActivity
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint
class CaseEditActivity : GarmedexCansBaseActivity<ActivityCaseEditBinding, CaseEditViewModelNew>() {

    private var tailPath: String? = null

    private var mCaseDetailsBean: CaseDetailBean? = null

    private var hasSelectedTail: Boolean = false

    private var isUploading: Boolean = false


    /**
     * hasSelectedTail always follows whether tailPath is non-empty.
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
            com.garmedex.common.utils.glide.GlideUtils.loadImage(
                tailPath, mBinding.ivTailCover, radiusDP = 8,
                cornerType = GlideRoundedCornersTransform.CornerType.ALL
            )
        }
    }

    /**
     * Only for items with is_locked 2 and storyboardUnlockState 1. It adds at most one default
     * draft, at index 0, so the default always leads the list. A null draftList makes this a
     * no-op.
     */
    private fun checkIsNeedToAddDefaultDraft(item: CaseStoryboardBean) {
        if (item.is_locked == 2) {
            if (item.storyboardUnlockState == 1) {
                var containDefault = false
                val localDraftList = item.draftList
                localDraftList?.forEach {
                    if (it.uuid == mViewModel.mSampleUUID && it.isDefault) {
                        containDefault = true
                    }
                }
                if (!containDefault) {
                    // A null mSampleUUID becomes "". The duplicate check compares against the raw
                    // value.
                    val cacheVideoBean = CaseCacheVideoBean(mViewModel.mSampleUUID ?: "", item.cover ?: "")
                    cacheVideoBean.setDefault(true)
                    cacheVideoBean.setSelected(false)
                    localDraftList?.add(0, cacheVideoBean)
                }
            }

        }
    }

    /**
     * Shifts each original-cache entry down one slot (key _i is copied to key _i-1, for i >= 1).
     * The ascending order matters: each key is read before it is overwritten. With 3 drafts, _1
     * goes to _0 and _2 goes to _1. The last key keeps its old value.
     */
    private fun resetOriginalDraftKeyMap(storyboardId: String, draftList: MutableList<CaseCacheVideoBean>) {
        draftList.forEachIndexed { index, _ ->
            if (index > 0) {
                val oOriginalDraftKey = "original_cache_" + storyboardId + "_" + index
                val originalDraftPath = MMKV.defaultMMKV()?.decodeString(oOriginalDraftKey)
                val nOriginalDraftKey = "original_cache_" + storyboardId + "_" + (index - 1)
                MMKV.defaultMMKV()?.encode(nOriginalDraftKey, originalDraftPath)
            }
        }
    }

    /**
     * Same down-by-one shift as resetOriginalDraftKeyMap, applied to the voice_cache_ keys.
     * Ascending order keeps each read ahead of the write to that key.
     */
    private fun resetVoiceCacheKeyMap(storyboardId: String, draftList: MutableList<CaseCacheVideoBean>) {
        draftList.forEachIndexed { index, _ ->
            if (index > 0) {
                val oVoiceCacheKey = "voice_cache_" + storyboardId + "_" + index
                val voiceCacheKeyPath = MMKV.defaultMMKV()?.decodeString(oVoiceCacheKey)
                val nVoiceCacheKey = "voice_cache_" + storyboardId + "_" + (index - 1)
                MMKV.defaultMMKV()?.encode(nVoiceCacheKey, voiceCacheKeyPath)
            }
        }
    }

    /**
     * This only ever enables preview. Once the button is on, nothing here turns it off again.
     */
    private fun checkPreview() {
        //如果已经满足來预览，则不需要再检测
        if (mBinding.toolbar.isRightBtnEnable()) return
        var canPreviewFlag = false
        mAdapter.data.forEach {
            val draftList = it.draftList
            if (!draftList.isNullOrEmpty()) {
                canPreviewFlag = true
            }
        }
        mBinding.toolbar.setRightBtnEnable(canPreviewFlag)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 33 is checked before RESULT_OK and ignores requestCode, so any screen that
        // returns 33 goes to the cover page.
        if (resultCode == 33) {
            toMakeVideoCoverPage()
        } else if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                4 -> {
                    // 返回后还原不显示界面状态
                    MMKVUtils.defaultMMKV()?.encode(
                        "is_using", mCaseDetailsBean?.id ?: ""
                    )
                    try {
                        val urlVideo = data?.getStringExtra("path")
                        //是图片
                        if (FileUtils.isImageFile(urlVideo)) {
                            CutPicActivity.launch(this, urlVideo, true, false)
                            return
                        }
                        val selectedPosition = mAdapter.selectedPosition
                        // -1 means no storyboard is selected. The picked file is then dropped
                        // without a message.
                        if (selectedPosition == -1) return
                        val item = mAdapter.getItem(selectedPosition)
                        //走新的cutVideo裁剪页面,从替换进入，带上原素材
                        item.let {
                            // If the timeline gives a trim duration of 0, the item duration times
                            // 1000 is used instead. For example, 2.5 becomes 2500.
                            val min =
                                mViewModel.getTrimDuration((mViewModel as CaseEditViewModelNew).timeline, it?.track_index?:0, it?.begin_time?:0)/1000
                            VideoCutNewActivity.launch(
                                this@CaseEditActivity,
                                urlVideo,
                                VideoUrlUtils.convertAuthVideoUrl(it?.sampleUrl, DateUtil.offsetHour(Date(), 1)),
                                if (min == 0L) ((it.duration ?: 0.0) * 1000).toLong() else min,
                                isRecord = false,
                                picCover = it.cover,
                                oriSpeed = item.getOriginSpeed(),
                                currPlayTime = it.trimIn?.div(1000) ?: (it.begin_time / 1000)
                            )
                        }
                    } catch (e: Exception) {
                        toast("进入编辑页面失败",this@CaseEditActivity)
                    }
                }

                30 -> {
                    // The cover path must be set before createTimeline, which runs with the case
                    // id.
                    mViewModel.coverPath = data?.getStringExtra("cover_path")
                    mViewModel.createTimeline(mCaseDetailsBean?.id, true)
                }

                32 -> {
                    MMKVUtils.defaultMMKV()?.encode(
                        "is_using", mCaseDetailsBean?.id ?: ""
                    )
                    // A missing extra defaults to 2, so the result is treated as video. Only 1
                    // means a photo was taken.
                    val intExtra = data?.getIntExtra("capture_result_type", 2)
                    val urlVideo = data?.getStringExtra("path")
                    val rotation = data?.getIntExtra("rotate", 0)
                    // 1 为拍摄照片，其余按视频处理
                    if (intExtra != 1) {
                        val selectedPosition = mAdapter.selectedPosition
                        if (selectedPosition == -1) return
                        val item = mAdapter.getItem(selectedPosition)
                        //走新的cutVideo裁剪页面,从替换进入，带上原素材
                            val min =
                                mViewModel.getTrimDuration((mViewModel as CaseEditViewModelNew).timeline, item.track_index?:0, item.begin_time)/1000
                            // 默认为视频
                            item.let {
                                VideoCutNewActivity.launch(
                                    this@CaseEditActivity,
                                    urlVideo,
                                    VideoUrlUtils.convertAuthVideoUrl(it?.sampleUrl, DateUtil.offsetHour(Date(), 1)),
                                    if (min == 0L) ((it.duration ?: 0.0) * 1000).toLong() else min,
                                    isRecord = true,
                                    picCover = it.cover,
                                    oriSpeed = item.getOriginSpeed(),
                                    currPlayTime = it.trimIn?.div(1000) ?: (it.begin_time / 1000)
                                )
                            }

                    } else {
                        //    拍摄照片
                        if (!TextUtils.isEmpty(urlVideo)) {
                            // A non-empty path that is not an image does nothing in the photo
                            // branch.
                            if (FileUtils.isImageFile(urlVideo)) {
                                CutPicActivity.launch(this, urlVideo, true, false)
                                return
                            }
                        } else {
                            mViewModel.showToast.value = "图片拍摄失败"
                        }
                    }
                }


                128 -> { //工作模版裁减
                    if (data != null) {
                        val path = data.getStringExtra("cut_path")
                        saveCachePath(path, 0, 0, null, null)
                    }
                }

                144 -> {
                    tailPath = data?.getStringExtra("data")
                    //在这里缓存
                    MMKVUtils.multiProcessInstance?.encode(
                        "DEFAULT_TEMPLATE_TAIL_" + mViewModel.moduleId, tailPath
                    )
                    toast("添加片尾成功",this@CaseEditActivity)
                    setTailUI()
                }
                136 -> {
                    val info = data?.getParcelableExtra<AudioReplaceInfo>("cut_audio_replace_extras")
                    info?.let {
                        mViewModel.showToast.value = "已保存录音"
                        Log.v("aft", "--------------配音输出路径:${it.outVideo}")
                        //录音声音的裁剪之后的原片也得缓存已支持正常操作(获取音轨) 更新cutVideoInfo
                        val bean = it.cutVideoInfoBean
                        saveCachePath(it.outVideo, bean?.start ?: 0L, bean?.end ?: 0L, bean?.oDraftPath ?: "", null, isReVoice = true)
                        //录音临时缓存
                        saveChongPeiYinData(it.outVideo)
                        //临时缓存 负责查看配音视频
                        saveOriginalCache(bean?.oDraftPath ?: "")
                        //临时缓存 存录音片段 用于修改 企图再改一次配音
                        val audioClipList = it.audioClipList
                        // An empty clip list removes the key, so clips from an earlier dub are not
                        // reused.
                        if (!audioClipList.isNullOrEmpty()) {
                            val json = Gson().toJson(it.audioClipList)
                            MMKV.defaultMMKV()?.encode(getVoiceCacheKey(), json)
                        } else {
                            MMKV.defaultMMKV()?.remove(getVoiceCacheKey())
                        }
                    }
                }
                102 -> {
                    val bean = data?.getParcelableExtra<CutVideoInfoBean>("data")
                    val paramsJson = data?.getStringExtra("paramJson")
    //                走编辑模式，判断是否需要显示录音添加片段
                    bean?.let {
                        // The last argument is true only when isCamera equals 1.
                        saveCachePath(it.path, it.start, it.end, it.oDraftPath, it.clipSpeed, paramsJson, true, it.isCamera == 1)
                        //临时缓存 负责查看配音视频
                        saveOriginalCache(bean.oDraftPath)
                        //todo 此处在进入编辑模版时，，需要添加一个进度条,提前去获取素材ID
                        saveCloudMaterialId()
                        //替换加载完成
                        isUploading = false
                        isNewGuy2()
                    } ?: run {
                        var topProgressPop: TopProgressPop?
                        //状态切换，只能阻隔用户操作
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                        topProgressPop = TopProgressPop(this, "请稍等，正在启动相机中...")
                        topProgressPop?.setOutsideTouchable(false)
                        topProgressPop?.showAtLocation(
                            mBinding.toolbar, Gravity.TOP, 0, 0
                        )
                        // The popup closes and the record permission check starts at 1.5 s.
                        // Touches stay blocked until the 3 s callback below.
                        Handler(mainLooper).postDelayed({
                            topProgressPop?.dismiss()
                            topProgressPop?.realse()
                            topProgressPop = null
                            permissionCheckRecord()
                        }, 1500)
                        Handler(mainLooper).postDelayed({
                            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        }, 3000)
                    }
                }

                100 -> {
                    showCompileTipDialog()
                }
            }
        } else {
            // Every result that is neither 33 nor RESULT_OK, including a cancel, clears
            // isUploading.
            isUploading = false
        }
    }
}
