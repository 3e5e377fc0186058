/*
 * Hosts a CaseTailPreviewFragment built from the path and way extras that launch puts into the
 * intent, and sets the page title from way. The activity is started for a result with request code
 * 0, so the caller can react when it closes.
 */
package com.garmedex.template.case_tail.case_preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.template.R
import com.garmedex.template.databinding.ActivityCaseTailPreviewBinding

class CaseTailPreviewActivity : BaseMvvmActivity<ActivityCaseTailPreviewBinding, CaseTailPreviewViewModel>(R.layout.activity_case_tail_preview) {


    companion object {
        const val TAIL_PREVIEW = "112"
        const val LOCAL_PREVIEW = "113"
        fun launch(activity: Activity, path: String?, way: String?) {
            val intent = Intent(activity, CaseTailPreviewActivity::class.java).apply {
                putExtra("path", path)
                putExtra("way", way)
            }
            activity.startActivityForResult(intent, 0)
        }
    }

    /**
     * This is lazy because an activity's intent is set only after construction.
     */
    val path by lazy {
        intent.getStringExtra("path")
    }
    val way by lazy {
        intent.getStringExtra("way")
    }

    val mCaseTailPreviewFragment by lazy {
        CaseTailPreviewFragment.newInstance(path, way)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)

        // Blocks repeated clicks for one second after going back
        mBinding.activityBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                mBinding.activityBack.isClickable = false
                onBackPressed()
                it.postDelayed({
                    mBinding.activityBack.isClickable = true
                }, 1000)
            }
        })

        val groupFragment = supportFragmentManager.beginTransaction()
        // The commit runs now, so the fragment is attached before initView returns, and the
        // state-loss variant lets it commit even after state has been saved.
        groupFragment.replace(R.id.fragment, mCaseTailPreviewFragment)
        groupFragment.commitNowAllowingStateLoss()

        // Only a way equal to TAIL_PREVIEW gets the first title, and null or LOCAL_PREVIEW falls
        // back to the second.
        binding@ mBinding.titleTv.text = if (TAIL_PREVIEW == way) "添加片尾" else "预览"

    }
}
