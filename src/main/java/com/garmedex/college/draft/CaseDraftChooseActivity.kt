/*
 * Lets the user pick one saved storyboard draft from a date-grouped grid, zip its cached files
 * plus an optional log JSON, and hand the zip path and cover back to the caller as the activity
 * result. initData observes the view model's draft list, sorts it and interleaves date headers
 * (type 0) with draft items (type 1) for the adapter. The upload button is enabled only while the
 * adapter reports a selection. Pressing it requires the overlay permission; without it, a dialog
 * sends the user to system settings, and onActivityResult retries the click once the permission is
 * granted. Zipping runs on the IO dispatcher, and UI updates return to Main.
 */
package com.garmedex.college.draft

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garmedex.base.ui.widget.LoadingDialog
import com.garmedex.college.R
import com.garmedex.college.bean.CaseDraftGroupBean
import com.garmedex.college.utils.SuspendedWindowUtil
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.AppInfo
import com.garmedex.common.utils.formatDate
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.room.entity.CaseStoryboardCache
import com.galrarel.meishe.base.utils.ZipUtils
import com.pelnedex.business.widget.draft.DraftManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class CaseDraftChooseActivity : Hilt_CaseDraftChooseActivity(R.layout.activity_case_draft_choose) {

    companion object {
        /**
         * Request code that marks the return from the overlay-permission settings screen in
         * onActivityResult.
         */
        private const val REQUEST_FLOAT_CODE = 32
    }

    private val mAdapter by lazy { CaseDraftGroupChooseAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        initLister()
        mBinding.flBack.setOnClickListener { finish() }
        mBinding.rvContent.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvContent.adapter = mAdapter

        // Runs after each item tap, where a chooseIndex of -1 means nothing is selected, so the
        // button stays disabled.
        mAdapter.onItemClick = {
            mBinding.btnUpload.isEnabled = mAdapter.chooseIndex != -1
        }
    }

    override fun initData() {
        mViewModel.getSuccessTempIds()
        mViewModel.draftLiveData.observe(this) {
            // The observer rebuilds the whole adapter list on every emission, and a null or empty
            // list shows the empty view instead.
            if (it.isNullOrEmpty()) {
                mBinding.rvContent.visibility = View.GONE
                mBinding.emptyView.visibility = View.VISIBLE
            } else {
                mBinding.rvContent.visibility = View.VISIBLE
                mBinding.emptyView.visibility = View.GONE
                // Sorts newest first by utime. Equal utimes compare as equal, and every utime
                // must be non-null or the !! throws.
                (it as MutableList<CaseStoryboardCache>).sortWith { o1, o2 -> o2.utime!!.compareTo(o1.utime!!) }
                // For drafts whose utimes format to days A, A, B in sorted order, the list becomes
                // header A, draft, draft, header B, draft.
                val groupList = ArrayList<CaseDraftGroupBean>()
                it.forEachIndexed { index, entity ->
                    if (index == 0) {
                        groupList.add(CaseDraftGroupBean(0, entity.utime.formatDate()))
                    } else {
                        // Compares formatted dates rather than raw utimes, so consecutive drafts
                        // on the same formatted date share one header.
                        if (entity.utime.formatDate() != it[index - 1].utime.formatDate()) {
                            groupList.add(CaseDraftGroupBean(0, entity.utime.formatDate()))
                        }
                    }
                    groupList.add(CaseDraftGroupBean(1, entity))
                }
                mAdapter.setNewData(groupList)
            }
        }
        mViewModel.findDraftByUser(true)
    }

    private fun initLister() {
        mBinding.btnUpload.setOnSingleClickListener {
            floatingUI()
        }
    }

    fun floatingUI() {
        // Disabled first to block repeat taps while the check or the zip runs; both the dialog
        // branch and the zip completion enable it again.
        mBinding.btnUpload.isEnabled = false
        val packageName = packageName
        // 判断是不是有悬浮窗权限
        val suspensionWindowPermission = SuspendedWindowUtil.suspensionWindowPermissionCheck(this)
        if (suspensionWindowPermission) {
            // 压缩所选草稿文件并返回结果
            val loadingDialog = LoadingDialog(this)
            loadingDialog.setCancelable(false)
            loadingDialog.show()
            // Only a CaseStoryboardCache payload proceeds, since header rows carry a date string
            // instead.
            mAdapter.getChooseData()?.data.let {
                if (it is CaseStoryboardCache) {
                    // The zip is built from mViewModel.files once getCacheFile's callback runs.
                    mViewModel.getCacheFile(it.moduleId) {
                        GlobalScope.launch {
                            val zipF = withContext(Dispatchers.IO) {
                                // The archive is named after the module id under AppInfo.zipPath,
                                // so module 7 gives ".../7.zip".
                                val zipPath = "${AppInfo.zipPath}/${it.moduleId}.zip"
                                val logDraftRootPath = DraftManager.getInstance().logDraftRootPath
                                // The log JSON is added only when a log root path exists and the
                                // file is present on disk.
                                logDraftRootPath?.let { rootPath ->
                                    val logFileName = "$rootPath${File.separator}log_json_${it.moduleId}.json"
                                    val f = File(logFileName)
                                    if (f.exists()) {
                                        mViewModel.files.add(logFileName)
                                    }
                                }
                                ZipUtils.zipFiles(mViewModel.files, zipPath)
                                File(zipPath)
                            }
                            withContext(Dispatchers.Main) {
                                loadingDialog.dismiss()
                                mBinding.btnUpload.isEnabled = true
                                // Whether the output file exists decides success, and on success
                                // the caller receives the "path" and "cover_url" extras with
                                // RESULT_OK.
                                if (zipF.exists()) {
                                    val intent = Intent()
                                    intent.putExtra("path", zipF.absolutePath)
                                    intent.putExtra("cover_url", it.cover)
                                    setResult(RESULT_OK, intent)
                                    finish()
                                } else {
                                    mViewModel.showToast.value = "文件压缩失败"
                                }
                            }
                        }
                    }
                }
            }
            // Returning here keeps the permission dialog below from showing when the permission is
            // already held.
            return
        }

        // 申请权限
        val builder = CommonDialog.Builder(this)
        builder.dialogContext = "需要打开悬浮窗权限"
        builder.touOutSize = false
        builder.cancelBtnText = "取消"; builder.sureBtnText = "打开"
        // Opens this app's own overlay-permission page, whose result comes back under
        // REQUEST_FLOAT_CODE.
        builder.sureBtnClickListener = {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            intent.data = Uri.parse("package:$packageName")
            startActivityForResult(intent, REQUEST_FLOAT_CODE)
        }
        builder.cancelBtnClickListener = {
            getString(R.string.college_please_open_floating_window_permission).toast(this)
        }
        val tipDialog = builder.build()
        tipDialog.show()
        // Re-enabled right away because showing the dialog does not wait for the user's choice.
        mBinding.btnUpload.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FLOAT_CODE) {
            // resultCode is not consulted; the permission is checked again, and performClick
            // reruns floatingUI through the upload button's listener.
            if (SuspendedWindowUtil.suspensionWindowPermissionCheck(this)) {
                mBinding.btnUpload.performClick()
            } else {
                getString(R.string.college_please_open_floating_window_permission).toast(this)
            }
        }
    }
}
