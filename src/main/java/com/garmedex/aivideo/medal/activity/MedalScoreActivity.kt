/*
 * Shows a certificate's score page by placing a MedalScoreFragment in R.id.fragment, built from
 * the certificateId and index extras set by launch. When a launched screen returns RESULT_OK with
 * an "imgUrl" extra, that URL is stored in MedalScoreCertificateItemFragment's shared
 * mergerImgCacheUrl map so the certificate fragments can reuse it. initData does nothing.
 */
package com.garmedex.aivideo.medal.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityScoreLayoutBinding
import com.garmedex.aivideo.medal.score.MedalScoreCertificateItemFragment
import com.garmedex.aivideo.medal.score.MedalScoreFragment
import com.garmedex.common.global.Global
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MedalScoreActivity : Hilt_MedalScoreActivity<ActivityScoreLayoutBinding>(R.layout.activity_score_layout) {

    private var listFragment: MedalScoreFragment? = null

    private var certificateId: String? = null
    private var index: Int? = null

    companion object {
        fun launch(activity: Activity, certificateId: String?, index: Int?) {
            val intent = Intent(activity, MedalScoreActivity::class.java)
            intent.putExtra("certificateId", certificateId)
            intent.putExtra("index", index)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.medal_score_color, isDarkFont = false)
        // Single-click guard: disable the back button until 1s after it was pressed
        val backView: View? = mBinding.activityBack
        backView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                it.isClickable = false
                onBackPressed()
                it.postDelayed({ it.isClickable = true }, 1000)
            }
        })

        certificateId = intent.getStringExtra("certificateId")
        // When no index extra is present, getIntExtra falls back to 0, so index is never null
        // after this line.
        index = intent.getIntExtra("index", 0)

        listFragment = MedalScoreFragment.newInstance(certificateId, index)
        val translation = supportFragmentManager.beginTransaction()
        translation.replace(R.id.fragment, listFragment!!)
        translation.commitNowAllowingStateLoss()

    }

    /**
     * Results with any other code, a null intent, a missing imgUrl or a null certificateId leave
     * the cache untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            val imgUrl = data?.getStringExtra("imgUrl")
            certificateId?.let {
                if (imgUrl != null) {
                    // The key joins certificate and user, so certificateId "42" and user_id 7 give
                    // "42-7", keeping one user's cached image apart from another's.
                    MedalScoreCertificateItemFragment.mergerImgCacheUrl[it + "-" + Global.user_id] = imgUrl
                }
            }
        }

    }

    override fun initData() {

    }


}
