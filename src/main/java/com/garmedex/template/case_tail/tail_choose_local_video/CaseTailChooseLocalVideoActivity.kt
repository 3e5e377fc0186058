/*
 * Hosts the local-video picking fragment inside a dark immersive screen and forwards user actions
 * to it. The back and finish buttons each disable themselves for one second after a tap. The
 * finish button passes control to the fragment's finishSelect. selectHasSize shows or hides the
 * finish button. A successful result from a launched activity has its "data" extra handed to the
 * fragment as a preview path. Three companion entry points cover starting from an Activity, from a
 * bare Context, or choosing between them.
 */
package com.garmedex.template.case_tail.tail_choose_local_video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.template.R
import com.garmedex.template.databinding.ActivityCaseTailChooseLocalVideoBinding

class CaseTailChooseLocalVideoActivity : BaseMvvmActivity<ActivityCaseTailChooseLocalVideoBinding, CaseTailChooseLocalVideoViewModel>(
    R.layout.activity_case_tail_choose_local_video
) {

    companion object {
        /**
         * 直接启动(直接启动的时候外面要回传onActivityResult)
         * @param activity 当前Activity
         * @param requestCode 回传码
         */
        fun launch(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, CaseTailChooseLocalVideoActivity::class.java)
            // The result comes back to the caller's onActivityResult tagged with requestCode.
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * 使用Context启动(直接启动的时候外面不要回传onActivityResult,会传到父Activity)
         * @param context
         */
        fun launchWithContext(context: Context) {
            val intent = Intent(context, CaseTailChooseLocalVideoActivity::class.java)
            // A non-Activity context has no task to start into, so Android requires NEW_TASK here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * 自动判定启动
         * @param context
         */
        fun launch(context: Context) {
            // When an Activity is resolved, the screen starts without a result request; otherwise
            // it falls back to the NEW_TASK launch.
            val activity = CommonDialog.getActivity(context)
            if (activity != null) {
                activity.startActivity(Intent(activity, CaseTailChooseLocalVideoActivity::class.java))
            } else {
                launchWithContext(context)
            }
        }
    }

    /**
     * Lazy, so the transaction, the finish handler and the result handler all use this one
     * instance.
     */
    val mCaseTailChooseLocalVideoFragment by lazy { CaseTailChooseLocalVideoFragment.newInstance() }
    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        // 点击后暂时禁用,1秒后恢复,防止重复点击
        mBinding.activityBack.setOnClickListener { view ->
            view.isClickable = false
            onBackPressed()
            view.postDelayed({ view.isClickable = true }, 1000L)
        }

        // commitNow runs synchronously, so the fragment is attached before the click handlers can
        // call it. AllowingStateLoss lets it commit even after state was saved.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment, mCaseTailChooseLocalVideoFragment)
            .commitNowAllowingStateLoss()

        // Disabled for one second so a double tap cannot run finishSelect twice.
        mBinding.finish.setOnClickListener { view ->
            view.isClickable = false
            //点击了完成
            mCaseTailChooseLocalVideoFragment.finishSelect()
            view.postDelayed({ view.isClickable = true }, 1000L)
        }
    }

    override fun initData() {
    }

    /**
     * true makes the finish button visible; false uses GONE, which also removes its space from the
     * layout.
     */
    fun selectHasSize(it: Boolean) {
        if (it) {
            mBinding.finish.visibility = View.VISIBLE
        } else {
            mBinding.finish.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any OK result is treated as a preview. path is null when
        // data or its "data" extra is absent.
        if (resultCode == Activity.RESULT_OK) {
            val path = data?.getStringExtra("data")
            mCaseTailChooseLocalVideoFragment.selectPreviewVideo(path)
        }
    }

}
