/*
 * Screen for uploading a log file. Tapping the camera-log or crash-log entry passes the "/log"
 * path name and the matching file path from LogFileSaveUtil to LogViewModel.getOssToken. The
 * toolbar's back button closes the screen. The companion launch function is the way to start it
 * from any Context.
 */
package com.garmedex.aivideo.log

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityLogBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LogActivity: Hilt_LogActivity<ActivityLogBinding, LogViewModel>(
    R.layout.activity_log) {

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.toolbar.setOnBackClick {
            finish()
        }

        // Both entries send the same "/log" path name and differ only in the local file they pass.
        mBinding.conCameraLog.setOnClickListener {
            mViewModel.getOssToken("/log",LogFileSaveUtil.film_log_path)
        }
        mBinding.conCrashLog.setOnClickListener {
            mViewModel.getOssToken("/log",LogFileSaveUtil.crash_log_path)
        }
    }

    /**
     * Nothing is loaded up front; the screen only reacts to clicks.
     */
    override fun initData() {
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, LogActivity::class.java)
            context.startActivity(intent)
        }
    }
}
