/*
 * Hosts the tail editing screen: it places one CaseTailEditFragment, built from the
 * "caseLastSelectTailPath" extra, into the fragment container and passes later picker results to
 * it. launchLocalMediaPage is the public entry point for adding a local video. It checks the
 * storage permission, which is granted at install below Android M and requested through
 * EasyPermissions otherwise, and then opens CaseTailChooseLocalVideoActivity with request code
 * 100. onActivityResult stores a returned list into dataListCache and passes a returned string to
 * the fragment's setSelect.
 */
package com.garmedex.template.case_tail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.common.utils.ToastUtils
import com.garmedex.template.BuildConfig
import com.garmedex.template.R
import com.garmedex.template.case_tail.tail_choose_local_video.CaseTailChooseLocalVideoActivity
import com.garmedex.template.databinding.ActivityCaseTailEditLayoutBinding
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class CaseTailEditActivity :
    BaseMvvmActivity<ActivityCaseTailEditLayoutBinding, CaseTailEditViewModel>(R.layout.activity_case_tail_edit_layout),
    EasyPermissions.PermissionCallbacks {

    /**
     * Filled only from a request-code-100 result, and each time its old contents are replaced
     * rather than merged.
     */
    val dataListCache = arrayListOf<CaseTailEditBean>()

    companion object {

        // Passed to the permission request, but the permission callbacks below ignore the request
        // code.
        const val RC_PERMISSION = 0

        // The caller gets the outcome in its own onActivityResult under requestCode. The path may
        // be null and is passed on unchanged.
        fun launch(activity: Activity, requestCode: Int, caseLastSelectTailPath: String?) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    CaseTailEditActivity::class.java
                ).apply {
                    putExtra("caseLastSelectTailPath", caseLastSelectTailPath)
                }, requestCode
            )
        }


    }

    val caseLastSelectTailPath by lazy { intent.getStringExtra("caseLastSelectTailPath") }
    /**
     * Lazy, so every call to setSelect reaches the same instance that initView attached.
     */
    val mCaseTailEditFragment by lazy { CaseTailEditFragment.newInstance(caseLastSelectTailPath) }
    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        val activityBack = mBinding.activityBack
        // 点击后禁用1秒，防止重复点击
        activityBack.setOnClickListener {
            // Disables the back button for one second after a click, so repeated taps within that
            // second are ignored.
            activityBack.isClickable = false
            onBackPressed()
            activityBack.postDelayed({ activityBack.isClickable = true }, 1000L)
        }
        supportFragmentManager.beginTransaction()
            .apply {
                replace(R.id.fragment, mCaseTailEditFragment)
                // Commits synchronously, so the fragment is attached when initView returns, and it
                // still commits after state has been saved.
                commitNowAllowingStateLoss()
            }

        // Debug builds only: tapping the title opens DirectoryActivity.
        if (BuildConfig.DEBUG) {
            mBinding.titleTv.setOnClickListener {
                DirectoryActivity.launch(this)
            }
        }


    }

    override fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code toPage uses for the local video picker.
        if (requestCode == 100
            && data != null
        ) {
            val dataList =
                data.getParcelableArrayListExtra<CaseTailEditBean>("data")
            if (dataList != null) {
                // Cleared only when a list actually came back, so a result without one keeps the
                // previous cache.
                dataListCache.clear()
                dataListCache.addAll(dataList)
            }

        }

        // This check does not test the request code, so any OK result that carries a string under
        // "data" updates the fragment's selection.
        if (resultCode == Activity.RESULT_OK && data != null) {
            data.getStringExtra("data")?.also {
                mCaseTailEditFragment.setSelect(it)
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //自动判断结果
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * Any grant opens the picker, whatever the request code.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        toPage()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        ToastUtils.showShort("权限拒绝")
    }

    /**
     * 跳转到本地的媒体库
     */
    fun launchLocalMediaPage() {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionCheckTurn(permissions)
    }

    /**
     * 动态权限检测后页面跳转
     */
    private fun permissionCheckTurn(permissions: Array<String>) {
        // Before Android M, permissions declared in the manifest are granted at install, so the
        // picker opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(this, *permissions)) {
                toPage()
            } else {
                EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(this, RC_PERMISSION, *permissions)
                        .setRationale("操作需要权限")
                        .build()
                )
            }
        } else {
            toPage()
        }
    }

    /**
     * 跳转到页面的方法
     */
    private fun toPage() {
        CaseTailChooseLocalVideoActivity.launch(
            this,
            100
        )
    }


}
