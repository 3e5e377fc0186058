package com.garmedex.template.case_edit

import lanrorex.fhl_library.camera_cv.CVOptions
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.View
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.userHasPermission
import com.garmedex.template.R
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.colud_source_material.ChooseMaterialDialog
import com.garmedex.template.colud_source_material.CloudRecommendListActivity
import com.garmedex.template.databinding.NewActivityCaseEditBinding
import com.garmedex.template.video_select.MaterialActivity
import com.garmedex.template.video_select.StudyChooseVideoActivity
import com.pelnedex.business.bean.template.CaseCacheVideoBean
import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

@AndroidEntryPoint
class CaseEditActivity2 : BaseActivity<NewActivityCaseEditBinding, NewCaseEditViewModel>() {
    private var cvOptions: CVOptions.RecordBuilder? = null
    /**
     * Stays -1 until switchBottomNav sets one of the STATE_ values.
     */
    private var mCurrentState = -1
    private var isUploading = false
    private var mIsFinished = false
    private var mCurrentProgress = 0
    private var mMaxProgress = 0

    private var mCaseDetailsBean: CaseDetailBean? = null

    private fun updateCacheRv() {
        val position = getMAdapter().selectedPosition
        val currentItem = getMAdapter().getItem(position)
        val draftVideoList = currentItem.draftList
        if(currentItem.is_locked()==2&&AftCaseStoryboardBeanExtension.getStoryboardUnlockState(currentItem)==1){
            var isSampleShow = false
            draftVideoList?.forEach {
                // A default sample entry is recognised by the sample UUID plus isDefault, so
                // repeated calls insert it at most once.
                if(it.uuid==mViewModel.mSampleUUID&&it.isDefault){
                    isSampleShow = true
                }
            }
            if(!isSampleShow){
                // The sample goes at index 0, ahead of the drafts. A null draft list gets no
                // sample because add is skipped, and a null mSampleUUID becomes an empty UUID.
                draftVideoList?.add(0, CaseCacheVideoBean(mViewModel.mSampleUUID
                    ?: "", currentItem.cover?:"").apply {
                    isDefault = true
                    isSelected = false

                })
            }
            // Only the entry at the cache select index stays selected. If that index is outside
            // the list, no entry is selected.
            val selectIndex = AftCaseStoryboardBeanExtension.getCacheSelectIndex(currentItem)
            draftVideoList?.forEachIndexed { index, aftCaseCacheBean ->
                aftCaseCacheBean.isSelected = index == selectIndex

            }
        }
        draftVideoList?.let {
            // A single-entry list makes that entry the cache adapter's current item before the
            // list is handed over.
            if(it.isNotEmpty()&&it.size==1){
                getMCacheAdapter().setCurrentItem(it[0])
            }
        }
        getMCacheAdapter().setNewInstance(draftVideoList)
    }

    private fun checkFinished() {
        mIsFinished = true
        // Starts at 1, so the item at position 0 never counts toward completion. Items with lock
        // state 1 or 2 are skipped. Any other item with a null or empty draft list marks the case
        // unfinished. With no items after position 0, mIsFinished stays true.
        for (index in 1 until getMAdapter().itemCount) {
            val item = getMAdapter().getItem(index)
            if ((item.is_locked() == 1) || (item.is_locked() == 2)) {

            } else {
                Log.e("xx","${index}::item.draftList==${item.draftList}")
                if (item.draftList.isNullOrEmpty()) {
                    mIsFinished = false
                }
            }

        }
    }

    private fun refreshProgress() {
        val binding = getMBinding()
        // Max is set before progress so the new progress is not clamped by an older, smaller max.
        binding.progressBar.max = mMaxProgress
        binding.progressBar.progress = mCurrentProgress
        binding.tvProgressStr.text = "当前进度${mCurrentProgress}/${mMaxProgress}，完成所有分镜即可合并视频"

    }

    @SuppressLint("SetTextI18n")
    /**
     * 切换底部导航
     */
    private fun switchBottomNav(state: Int) {
        mCurrentState = state
        val binding = getMBinding()
        // Every state starts with all bottom panels hidden and the toolbar right button shown.
        // Each branch below then turns on only what it needs.
        binding.llShot.visibility = View.GONE
        binding.llUpload.visibility = View.GONE
        binding.llNext.visibility = View.GONE
        binding.llUnlock.visibility = View.GONE
        binding.ivRecordIcon.visibility = View.GONE
        binding.toolbar.isShowRightBtn(true)
        when (state) {
            STATE_SAMPLE -> {
                binding.llShot.visibility = View.VISIBLE

            }
            STATE_SAMPLE_COMPLETE -> {
                binding.llUpload.visibility = View.VISIBLE
                binding.llNext.visibility = View.VISIBLE
                binding.ivRecordIcon.visibility = View.VISIBLE
                binding.ivRecordIcon.setImageResource(R.mipmap.icon_case_shot)
                binding.tvNext.text = "拍摄"
            }
            STATE_RECORDING -> {
                binding.llUpload.visibility = View.VISIBLE
                binding.llNext.visibility = View.VISIBLE
                if (mIsFinished) {
                    binding.ivRecordIcon.visibility = View.VISIBLE
                    binding.ivRecordIcon.setImageResource(R.mipmap.icon_case_finish)
                    binding.toolbar.isShowRightBtn(false)
                    binding.tvNext.text = "预览编辑"
                } else {
                    binding.tvNext.text = "下一分镜"
                }
            }
            STATE_UPDATE_SAMPLE -> {
                val position = getMAdapter().selectedPosition
                // Position 0 offers no upload in this state.
                binding.llUpload.visibility = if (position != 0) View.VISIBLE else View.GONE
                binding.llNext.visibility = View.VISIBLE
                binding.ivRecordIcon.visibility = View.VISIBLE
                binding.ivRecordIcon.setImageResource(R.mipmap.icon_case_finish)
                binding.toolbar.isShowRightBtn(false)
                binding.tvNext.text = "预览编辑"
            }
            STATE_UPLOAD_SUCCESS -> {
                binding.llUpload.visibility = View.VISIBLE
                binding.llNext.visibility = View.VISIBLE
                if (mIsFinished) {
                    binding.ivRecordIcon.visibility = View.VISIBLE
                    binding.ivRecordIcon.setImageResource(R.mipmap.icon_case_finish)
                    binding.toolbar.isShowRightBtn(false)
                    binding.tvNext.text = "预览编辑"
                } else {
                    binding.tvNext.text = "下一分镜"
                }
            }
            STATE_LOCK -> {
                binding.llUnlock.visibility = View.VISIBLE
            }
            STATE_BAN -> {
                if (mIsFinished) {
                    binding.tvStoryboardTip.visibility = View.GONE
                    binding.llUpload.visibility = View.VISIBLE
                    binding.llNext.visibility = View.VISIBLE
                    binding.tvNext.text = "拍摄"
                } else {
                    binding.llUpload.visibility = View.VISIBLE
                    binding.llNext.visibility = View.VISIBLE
                    binding.tvNext.text = "拍摄"
                }
            }
        }

    }

    private fun upload() {
        val position = getMAdapter().selectedPosition
        // -1 means no storyboard is selected, so nothing is tracked and no dialog opens.
        if (position == -1) return
        val storyboardBean = getMAdapter().getItem(position)
        val videoUrl =
            if (storyboardBean.teachUUID.isNullOrEmpty()) storyboardBean.sampleUrl else storyboardBean.teachUrl
        // Converts seconds to milliseconds, for example 2.5 becomes 2500. A missing duration gives
        // 0.
        val duration = ((storyboardBean.duration ?: 0.0) * 1000).toLong()
        val kv: HashMap<String, Any?> = HashMap()
        kv["caseID"] = mViewModel.moduleId
        kv["caseName"] = mCaseDetailsBean?.guideshootName ?: ""
        AftTrackUtil.track("CaseSection_StartShooting", kv)
        AftTrackUtil.track("CaseSection_Upload", kv)
        // Set before the dialog opens, whichever source is later chosen.
        isUploading = true
        ChooseMaterialDialog(this) {
            when (it) {
                3
                -> {
                    MaterialActivity.launch(this, duration = duration)
                }
                2
                -> {
                    StudyChooseVideoActivity.launch(this, maxCount = 1, duration = duration)
                }
                1
                -> {
                    val map = HashMap<String, Any?>()
                    map["caseID"] = mViewModel.moduleId
                    map["caseName"] = mCaseDetailsBean?.guideshootName ?: ""
                    AftTrackUtil.track("czmk_dpmb_ppyk_click", map)
                    // Without rule codes, the count is fetched first and UploadCountCallback
                    // handles the result. With rule codes, the cloud recommendation list opens
                    // directly with the storyboard's storage ids and its duration in milliseconds.
                    if (storyboardBean.storyboardRuleCodes.isNullOrEmpty()) {
                        mViewModel.getCount(mViewModel.moduleCarSeriesId, mViewModel.modulePrincipalId, storyboardBean.durationMs, UploadCountCallback(this, storyboardBean))

                    } else {

                        startActivity(
                            Intent(this, CloudRecommendListActivity::class.java).apply {
                                if (storyboardBean.storyboardRuleCodes != null) {
                                    putStringArrayListExtra(
                                        "storyboardRuleCodes",
                                        storyboardBean.storyboardRuleCodes
                                    )
                                    putExtra("duration", storyboardBean.durationMs)
                                    putExtra(
                                        "storagePathPrincipalId",
                                        storyboardBean.storagePathPrincipalId
                                    )
                                    putExtra(
                                        "carSeriesName",
                                        storyboardBean.carSeriesName
                                    )
                                    putExtra(
                                        "storagePathCarSeriesId",
                                        storyboardBean.storagePathCarSeriesId
                                    )
                                    putExtra("caseID", mViewModel.moduleId)
                                    putExtra(
                                        "caseName",
                                        mCaseDetailsBean?.guideshootName ?: ""
                                    )
                                    putExtra("clipID", storyboardBean.id)
                                }
                            }
                        )
                    }
                }
            }
        }.show(userHasPermission("/material"))
    }
    /**
     * The annotation code must equal the request code given to the builder below (2).
     * EasyPermissions then calls this method again once recording is granted.
     */
    @AfterPermissionGranted(2)
    fun permissionCheckAudio() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            voiceAgain()
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this, 2,
                    Manifest.permission.RECORD_AUDIO
                )
                    .setRationale("重配音需要获取录音权限")
                    .build()
            )
        }
    }
    /**
     * The annotation code must equal the builder's request code (0), so upload runs again after
     * storage is granted.
     */
    @AfterPermissionGranted(0)
    fun permissionCheckUpload() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            upload()
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this, 0,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .setRationale("上传分镜需要获取存储权限")
                    .build()
            )
        }
    }



    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result to EasyPermissions is what re-invokes the @AfterPermissionGranted
        // methods for codes 0 and 2.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
        when (requestCode) {
            // Code 33 is handled here directly. Recording starts only when cvOptions reports no
            // missing permission. Otherwise only the first missing permission is named in a toast.
            33 -> {
                cvOptions?.let {
                    val noPermission = it.checkNoPermission() as List<String>
                    if (noPermission.isEmpty()) {
                        cvOptions?.startToRecord()
                    } else {
                        noPermission[0].apply {
                            when (this) {
                                Manifest.permission.CAMERA -> {
                                    mViewModel.showToast.value = "请打开相机权限"
                                }
                                Manifest.permission.RECORD_AUDIO -> {
                                    mViewModel.showToast.value = "请打开录音权限"
                                }
                                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                                    mViewModel.showToast.value = "请打开读写外部存储权限"
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Values for mCurrentState, as handled by switchBottomNav.
     */
    companion object {
        private const val STATE_SAMPLE = 0
        private const val STATE_SAMPLE_COMPLETE = 1
        private const val STATE_RECORDING = 2
        private const val STATE_UPDATE_SAMPLE = 3
        private const val STATE_UPLOAD_SUCCESS = 4
        private const val STATE_LOCK = 5

        private const val STATE_BAN = 6
    }
}
