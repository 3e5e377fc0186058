/*
 * Hosts the PPlk screen, and launch starts it from any Context. initView tints the status bar,
 * places a fresh PPlkFragment in the fragment container and wires the toolbar. The back button
 * finishes the activity, and the option image opens an information dialog whose buttons close it
 * and do nothing else.
 */
package com.garmedex.aivideo.pplk.ui

import com.garmedex.aivideo.base.*
import com.garmedex.aivideo.base.BaseVBActivity as BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityPplkBinding
import com.garmedex.common.dialog.CommonDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PPlkActivity : Hilt_PPlkActivity<ActivityPplkBinding>(R.layout.activity_pplk) {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, PPlkActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        // This runs whether or not savedInstanceState is null, so after recreation the restored
        // fragment is replaced by a new instance.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment,
            PPlkFragment.newInstance()
        ).commit()
        mBinding.toolbar.setOnBackClick {
            finish()

        }
        mBinding.toolbar.setOnOptionImageClick {
            showIntroduce()
        }
    }

    private fun showIntroduce() {
        CommonDialog.Builder(this).apply {
            setDialogContext("更多能力请登录风火轮平台\nportal.example")
            setCancelBtnText("")
            setTitle("皮皮拉客")
            setSureBtnText("我知道了")
            setCancelBtnClickListener {}
            setSureBtnClickListener {}
        }.build().show()
    }

    override fun initData() {}


}
