package com.garmedex.template.case_edit

import android.view.View
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.convertAuthVideoUrl
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.network.MMKVUtils
import com.garmedex.template.databinding.ActivityCaseEditBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CaseEditActivity : Hilt_CaseEditActivity() {

    private var mCurrentState: Int = 0

    private var mute: Boolean = false

    private fun initListener() {
        mBinding.toolbar.setOnBackClick { finish() }
        mAdapter.setOnItemClickListener { _, _, position ->
            indexStoryboard(position, false)
        }
        mBinding.llSample.setOnSingleClickListener {
            stepNext()
        }
        mBinding.llTeach.setOnSingleClickListener {
            AftTrackUtil.track("czmk_dpmb_dpjx_click", HashMap())
            mViewModel.playTeach(this)
        }
        mBinding.llReshot.setOnSingleClickListener {
            AftTrackUtil.track("czmk_dpmb_cjqxxz_pixel", HashMap())
            mViewModel.playMine(mMineData)
        }

        mBinding.llReedit.setOnSingleClickListener {
            previewAndEdit()
        }
        mBinding.llUpload.setOnSingleClickListener {
            // The flag is set before the empty check, so it stays set even when upload is refused.
            mViewModel.isUploadClick = true
            AftTrackUtil.track("czmk_dpmb_upload_click", HashMap())
            if (mCacheAdapter.data.isEmpty()) {
                toast("请录好全部镜头后再点我上传哦～", this)
                return@setOnSingleClickListener
            }
        }
        mBinding.tvMine.setOnSingleClickListener {
            AftTrackUtil.track("czmk_dpmb_cjdclqx_click", HashMap())
            if (mMineData == null) {
                toast("当前没有录制视频", this)
                return@setOnSingleClickListener
            }
            playMine()
        }
        mBinding.tvTeachOrSample.setOnSingleClickListener {
            // In state 2 this button plays the source video instead of advancing.
            if (mCurrentState == 2) {
                AftTrackUtil.track("czmk_dpmb_yt_click", HashMap())
                mViewModel.playMine(AftTrackUtil.ETC_SOURCE)
            } else {
                stepNext()
            }
        }
        mBinding.llShot.setOnSingleClickListener {
            toNextOrRecord()
        }
        mBinding.llNext.setOnSingleClickListener {
            toNextOrRecord()
        }
        mBinding.toolbar.setOnRightBtnClick {
            previewAndEdit()
        }
        mCacheAdapter.setOnItemClickListener { _, _, position ->
            // 选中点击的缓存，并同步当前分镜的草稿选中状态
            val selPos = mAdapter.getSelectedPosition()
            // With no storyboard selected there is no draft list to sync, so the cache selection
            // is left unchanged too.
            if (selPos == -1) return@setOnItemClickListener
            mCacheAdapter.setSelect(position)
            val indexStoryboard = mAdapter.getItem(selPos)
            val mineList = indexStoryboard.draftList
            val selCache = mCacheAdapter.getItem(position)
            mineList?.forEachIndexed { index, monkeyResultBean ->
                monkeyResultBean.isSelected = monkeyResultBean.cachePath == selCache.cachePath
                if (monkeyResultBean.isSelected) {
                    indexStoryboard.cacheSelectIndex = index
                }
            }
            playMine()
            // Image caches cannot be re-edited or re-voiced, so both actions are hidden. The
            // voice-again handler also checks for images on its own.
            if (FileUtils.isImageFile(selCache.cachePath)) {
                mBinding.llReedit.visibility = View.GONE
                mBinding.llVoiceAgain.visibility = View.GONE

            } else {
                mBinding.llReedit.visibility = View.VISIBLE
                mBinding.llVoiceAgain.visibility = View.VISIBLE
            }
        }
        mBinding.vodPlayer.setOnRetryClick { url_id ->
            //播放失败，重试
            val url = mViewModel.mVideoNoAuthMap[url_id]
            // With no unauthenticated URL stored, the URL already in mVideoMap is reused.
            // Otherwise a fresh authenticated URL replaces the map entry, so later plays use it as
            // well.
            if (url.isNullOrEmpty()) {
                mViewModel.mVideoMap[url_id]?.let { url0 ->
                    mBinding.vodPlayer.addUrl(url_id, url0)
                }
            } else {
                // 重新生成带鉴权的地址
                val authUrl = convertAuthVideoUrl(url)
                mViewModel.mVideoMap[url_id] = authUrl
                authUrl?.let {
                    mBinding.vodPlayer.addUrl(url_id, it)
                }
            }
            // Playback is retried even when no URL was added above.
            mBinding.vodPlayer.play(url_id)
            mBinding.vodPlayer.start()
        }
        mBinding.tvProgressStr.setOnClickListener {
            continuousClick(COUNTS, DURATION)
        }
        mBinding.llUnlock.setOnClickListener {
            showUnlockStoryboardDialog()
        }
        mViewModel.templateInstallLiveData.observe(this) {
            if (it.first) {
                checkTemplateStatusNew()
            } else {
                mViewModel.showToast.value = it.second
            }
        }
        mViewModel.muteObserver.observe(this) {
            mute = it
        }
        mBinding.llVoiceAgain.setOnSingleClickListener {
            if (FileUtils.isImageFile(mViewModel.mCaseCacheBean?.cachePath)) {
                return@setOnSingleClickListener
            }
            val indexStoryboard = mAdapter.getItem(mViewModel.allPosition)
            mViewModel.changeVoice(indexStoryboard)
        }
        mBinding.conAddTail.setOnSingleClickListener {
            // A tail can only be added while none is set. Removing one goes through the delete
            // dialog.
            if (tailPath.isNullOrEmpty()) {
                AftTrackUtil.track("czmk_dpmb_tjpw_click", HashMap())
                mViewModel.showAddTailDialog(this@CaseEditActivity) { path ->
                    if (path.isNullOrEmpty()) {
                        return@showAddTailDialog
                    }
                    tailPath = path
                    setTailUI()
                }
            }
        }

        mBinding.ivTailDelete.setOnClickListener {
            showTailDeleteDialog()
        }
    }

    /**
     * 显示片尾删除对话框
     */
    private fun showTailDeleteDialog() {
        val builder = CommonDialog.Builder(this).apply {
            setDialogContext("是否确定取消片尾？")
            setSureBtnText("确定")
            setCancelBtnText("取消")
            setSureBtnClickListener {
                val params = HashMap<String, Any>()
                AftTrackUtil.track("czmk_dpmb_cancel_click", params)
                tailPath = null
                // The stored tail for this module is cleared along with tailPath. If
                // multiProcessInstance is null, only the in-memory value is cleared.
                MMKVUtils.multiProcessInstance?.remove("DEFAULT_TEMPLATE_TAIL_${mViewModel.moduleId}")
                setTailUI()
                toast("已取消添加片尾", this@CaseEditActivity)
            }
            setCancelBtnClickListener { }
        }
        builder.build().show()
    }

    /**
     * 根据当前状态录制或进入下一步
     */
    fun toNextOrRecord() {
        // States 1 and 6 record after a permission check. States 2 to 5 advance a step. Any other
        // state does nothing.
        when (mCurrentState) {
            1, 6 -> {
                permissionCheckRecord()
            }

            2 -> {
                stepNext()
            }

            3, 4, 5 -> {
                stepNext()
            }
        }
    }
}
