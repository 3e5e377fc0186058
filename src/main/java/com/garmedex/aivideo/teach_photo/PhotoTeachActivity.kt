/*
 * Hosts the photo-teaching page. A launcher builds the intent, and initView styles the status bar,
 * wires a debounced back button and synchronously installs one navigation fragment into the
 * container. refreshData forwards to that fragment so child pages can trigger a reload through the
 * activity.
 */
package com.garmedex.aivideo.teach_photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityPhotoTeachPageBinding
import com.garmedex.aivideo.mine.vr.PlatformAuthorListPageViewModel
import com.garmedex.base.ui.BaseMvvmActivity

class PhotoTeachActivity : BaseMvvmActivity<ActivityPhotoTeachPageBinding, PlatformAuthorListPageViewModel>(R.layout.activity_photo_teach_page) {
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, PhotoTeachActivity::class.java)
            if (context !is Activity) {//不是activity上下文启动需要添加TASK属性或者修改launchMode属性
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Created once on first use, so refreshData reaches the same instance that was placed in the
     * container.
     */
    val mPhotoTeachFragment: PhotoTeachNavigationFragment by lazy { PhotoTeachNavigationFragment.newInstance() }
    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.activityBack.setOnClickListener {
            it.isClickable = false  //防止重复点击
            onBackPressed()
            it.postDelayed({ it.isClickable = true }, 1000)
        }
        // The commit runs immediately and tolerates saved state, so the fragment is attached
        // before initView returns.
        supportFragmentManager.beginTransaction().also { translation ->
            translation.replace(R.id.fragment, mPhotoTeachFragment)
        }.commitNowAllowingStateLoss()
    }

    override fun initData() {
    }

    fun refreshData() {
        mPhotoTeachFragment.refreshData()
    }
}
