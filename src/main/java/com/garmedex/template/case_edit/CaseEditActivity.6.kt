package com.garmedex.template.case_edit

import lanrorex.fhl_library.camera_cv.CVOptions

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.userHasPermission
import com.garmedex.template.R
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.colud_source_material.ChooseMaterialDialog
import com.garmedex.template.colud_source_material.CloudRecommendListActivity
import com.garmedex.template.databinding.ActivityCaseEditBinding
import com.garmedex.template.video_select.MaterialActivity
import com.garmedex.template.video_select.StudyChooseVideoActivity

import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

@AndroidEntryPoint
class CaseEditActivity : BaseActivity<ActivityCaseEditBinding, CaseEditViewModelNew>(), CVListener {

    private var cvOptions: CVOptions.RecordBuilder? = null
    private var mCurrentState: Int = 0//当前状态
    private var mMaxProgress: Int = 1
    private var mCurrentProgress: Int = 0
    private var isTemplate: Boolean = false
    private var isUploading: Boolean = false
    internal var mCaseDetailsBean: CaseDetailBean? = null
    private var mIsFinished: Boolean = false

    /**
     * The bar and the "current/max" text are both read from mCurrentProgress and mMaxProgress, so
     * update those fields before calling this.
     */
    private fun refreshProgress() {
        mBinding.progressBar.max = mMaxProgress
        mBinding.progressBar.progress = mCurrentProgress
        mBinding.tvProgressStr.text = "当前进度${mCurrentProgress}/${mMaxProgress}，完成所有分镜即可合并视频"
    }

    /**
     * Every bottom section is hidden and the toolbar right button is shown first, so each state
     * starts from the same baseline. In states 2, 3 and 4 the button is hidden again when
     * finished, and states 5 and 6 keep it shown. States outside 0 to 6 leave everything hidden.
     */
    private fun switchBottomNav(state: Int) {
        mCurrentState = state
        mBinding.llShot.visibility = View.GONE
        mBinding.llUpload.visibility = View.GONE
        mBinding.llNext.visibility = View.GONE
        mBinding.llUnlock.visibility = View.GONE
        mBinding.ivRecordIcon.visibility = View.GONE
        mBinding.toolbar.isShowRightBtn(true)
        when (state) {
            0 -> {
                mBinding.llShot.visibility = View.VISIBLE
            }

            1 -> {
                mBinding.llUpload.visibility = View.VISIBLE
                mBinding.llNext.visibility = View.VISIBLE
                mBinding.ivRecordIcon.visibility = View.VISIBLE
                mBinding.ivRecordIcon.setImageResource(R.mipmap.icon_case_shot)
                mBinding.tvNext.text = "拍摄"
            }

            2 -> {
                mBinding.llUpload.visibility = View.VISIBLE
                mBinding.llNext.visibility = View.VISIBLE
                if (mIsFinished) {
                    mBinding.ivRecordIcon.visibility = View.VISIBLE
                    mBinding.ivRecordIcon.setImageResource(R.mipmap.icon_case_finish)
                    mBinding.toolbar.isShowRightBtn(false)
                    mBinding.tvNext.text = "预览编辑"
                } else
                    mBinding.tvNext.text = "下一分镜"
            }

            3 -> {
                // In state 3 the upload entry is hidden only while the first storyboard (position
                // 0) is selected.
                mBinding.llUpload.visibility =
                    if (mAdapter.getSelectedPosition() != 0) View.VISIBLE else View.GONE
                mBinding.llNext.visibility = View.VISIBLE
                mBinding.ivRecordIcon.visibility = View.VISIBLE
                mBinding.ivRecordIcon.setImageResource(R.mipmap.icon_case_finish)
                mBinding.toolbar.isShowRightBtn(false)
                mBinding.tvNext.text = "预览编辑"
            }

            4 -> {
                mBinding.llUpload.visibility = View.VISIBLE
                mBinding.llNext.visibility = View.VISIBLE
                if (mIsFinished) {
                    mBinding.ivRecordIcon.visibility = View.VISIBLE
                    mBinding.ivRecordIcon.setImageResource(R.mipmap.icon_case_finish)
                    mBinding.toolbar.isShowRightBtn(false)
                    mBinding.tvNext.text = "预览编辑"
                } else
                    mBinding.tvNext.text = "下一分镜"
            }

            5 -> {
                mBinding.llUnlock.visibility = View.VISIBLE
            }

            6 -> {
                if (mIsFinished) {
                    //结束拍摄
                    mBinding.tvStoryboardTip.visibility = View.GONE
                    mBinding.llUpload.visibility = View.VISIBLE
                    mBinding.llNext.visibility = View.VISIBLE
                    mBinding.tvNext.text = "拍摄"
                } else {
                    mBinding.llUpload.visibility = View.VISIBLE
                    mBinding.llNext.visibility = View.VISIBLE
                    mBinding.tvNext.text = "拍摄"
                }
            }


        }
    }

    /**
     * 当前分镜为锁定状态（is_locked == 2）且解锁状态为 0 时可解锁
     */
    private fun currentStoryboardCanUnlock(): Boolean {
        val position = mAdapter.getSelectedPosition()
        // With no selection there is nothing to unlock.
        if (position == RecyclerView.NO_POSITION) return false
        val item = mAdapter.getItem(position)
        val isLocked = item.is_locked
        // A null is_locked counts as not unlockable.
        return isLocked != null && isLocked == 2 &&
                item.getStoryboardUnlockState() == 0
    }

    private fun upload() {
        val position = mAdapter.getSelectedPosition()
        // Without a selected storyboard, upload does nothing: no tracking is sent and no dialog is
        // shown.
        if (position == RecyclerView.NO_POSITION) return
        val item = mAdapter.getItem(position)
        if (item.getTeachUUID().isNullOrEmpty()) {
            item.getSampleUrl()
        } else {
            item.getTeachUrl()
        }
        // This holder is filled in before the dialog is built and is read later by the dialog
        // callback for choices 2 and 3.
        val duration = Ref.LongRef()
        item.duration?.let {
            // The item duration is scaled by 1000, for example 2.5 becomes 2500.
            duration.element = (it * 1000).toLong()
        }
        // For templates the trimmed length from the timeline replaces the item duration. If it
        // comes out as 0, the item duration scaled by 1000 is used instead; a null duration yields
        // 0.
        if (isTemplate) {
            duration.element =
                mViewModel.getTrimDuration(
                    mViewModel.getTimeline(),
                    item.track_index ?: 0,
                    item.begin_time
                ) / 1000
            Log.e("hh", "trimDuration->${duration.element}")
            if (duration.element == 0L)
                duration.element = ((item.duration ?: 0.0) * 1000).toLong()
            Log.e("hh", "duration->${duration.element}")
        }
        val kvMap = HashMap<String, Any>()
        kvMap["caseID"] = mViewModel.getModuleId()
        kvMap["caseName"] = mCaseDetailsBean?.getGuideshootName() ?: ""
        AftTrackUtil.track("CaseSection_StartShooting", kvMap)
        AftTrackUtil.track("CaseSection_Upload", kvMap)
        // This flag is set before the dialog appears, whichever option is picked or even if none
        // is.
        isUploading = true
        val chooseDialog1 = ChooseMaterialDialog(this) {
            when (it) {
                1 -> {
                    AftTrackUtil.track("czmk_dpmb_ppyk_click", HashMap<String, Any>().apply {
                        put("caseID", mViewModel.getModuleId())
                        put("caseName", mCaseDetailsBean?.getGuideshootName() ?: "")
                    })
                    // Without rule codes the material count is queried through the view model.
                    // With rule codes the cloud recommendation list opens and receives the codes
                    // and clip details as extras.
                    if (item.getStoryboardRuleCodes().isNullOrEmpty()) {
                        mViewModel.getCount(
                            mViewModel.getModuleCarSeriesId(),
                            mViewModel.getModulePrincipalId(),
                            item.durationMs,
                            UploadChooseCallback(this, item)
                        )
                    } else {
                        startActivity(Intent(this, CloudRecommendListActivity::class.java).apply {
                            if (null != item.getStoryboardRuleCodes()) {
                                putStringArrayListExtra(
                                    "storyboardRuleCodes",
                                    item.getStoryboardRuleCodes()
                                )
                                putExtra(
                                    "duration",
                                    item.getDurationMs()
                                )
                                putExtra(
                                    "storagePathPrincipalId",
                                    item.getStoragePathPrincipalId()
                                )
                                putExtra(
                                    "carSeriesName",
                                    item.getCarSeriesName()
                                )
                                putExtra(
                                    "storagePathCarSeriesId",
                                    item.getStoragePathCarSeriesId()
                                )
                                putExtra("caseID", mViewModel.getModuleId())
                                putExtra(
                                    "caseName",
                                    mCaseDetailsBean?.getGuideshootName() ?: ""
                                )

                                putExtra("clipID", item.getId())
                            }
                        })
                    }
                }

                2 -> {
                    StudyChooseVideoActivity.launch(
                        this@CaseEditActivity,
                        type = 1,
                        duration = duration.element
                    )
                }

                3 -> {
                    MaterialActivity.launch(this, duration.element)
                }
            }
        }
        // Whether the user holds "/material" is passed into the dialog.
        chooseDialog1.show(userHasPermission("/material"))
    }

    /**
     * The request code 0 here must match the one passed to PermissionRequest below, so a grant
     * re-runs this check and then continues into upload().
     */
    @AfterPermissionGranted(0)
    fun permissionCheckUpload() {
        //检测是否具有存储权限
        if (!EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            //如果没有WRITE_EXTERNAL_STORAGE权限，就去申请
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    0,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .setRationale("上传分镜需要获取存储权限")
                    .build()
            )
        } else {
            //有WRITE_EXTERNAL_STORAGE权限，就去上传分镜
            upload()
        }
    }

    /**
     * The request code 2 must match the builder below, so voiceAgain() runs once recording access
     * is granted.
     */
    @AfterPermissionGranted(2)
    fun permissionCheckAudio() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            //相应的授权后处理
            voiceAgain()
        } else {
            //没有权限则去申请
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this, 2,
                    Manifest.permission.RECORD_AUDIO
                ).setRationale("重配音需要获取录音权限")
                    .build()
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what re-invokes the @AfterPermissionGranted(0) and (2)
        // methods once access is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

        // Request code 33 is not tied to any @AfterPermissionGranted method, so it is handled
        // here. Recording starts only when checkNoPermission() returns nothing. Otherwise only the
        // first missing permission gets a toast, and a missing permission not listed below shows
        // nothing. If cvOptions is null the result is ignored.
        if (requestCode == 33) {
            cvOptions?.run {
                val permission = checkNoPermission()
                if (permission.isEmpty()) {
                    startToRecord()
                } else {
                    when (permission[0]) {
                        Manifest.permission.CAMERA -> {
                            mViewModel.showToast.value = "请打开相机权限"
                        }

                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                            mViewModel.showToast.value = "请打开读写外部存储权限"
                        }

                        Manifest.permission.RECORD_AUDIO -> {
                            mViewModel.showToast.value = "请打开录音权限"
                        }
                    }

                }
            }
        }
    }


}
