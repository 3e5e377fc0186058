/*
 * Shows the password-change screen inside a fragment container. launch(context) resolves an
 * Activity through CommonDialog.getActivity and starts from it, or starts from the bare context
 * with FLAG_ACTIVITY_NEW_TASK when none is found. initView sets the status bar colour, guards the
 * back button against repeated taps, and attaches the fragment synchronously.
 */
package com.garmedex.user.change_password

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.user.R
import com.garmedex.user.databinding.ActivityChangePassWordBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePassWordActivity :
    Hilt_ChangePassWordActivity<ActivityChangePassWordBinding, BaseViewModel>(R.layout.activity_change_pass_word) {

    companion object {
        fun launch(context: Context) {
            val activity = CommonDialog.getActivity(context)
            if (null != activity) {
                launch(activity)
            } else {
                // Starting an Activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // which launchWithContext adds.
                launchWithContext(context)
            }
        }

        fun launch(activity: Activity) {
            val intent = Intent(activity, ChangePassWordActivity::class.java)
            activity.startActivity(intent)
        }

        fun launchWithContext(context: Context) {
            val intent = Intent(context, ChangePassWordActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    //输密码
    val mChangePassWordFragment by lazy {
        // Being lazy, this creates one fragment on first access and reuses it for the Activity's
        // lifetime.
        ChangePassWordFragment.newInstance()
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)

        val activityBack = mBinding.activityBack
        // 点击后禁用一秒，防止重复点击
        activityBack.setOnClickListener {
            activityBack.isClickable = false
            onBackPressed()
            activityBack.postDelayed({ activityBack.isClickable = true }, 1000L)
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment, mChangePassWordFragment)
        // The replace runs at once, so the fragment is attached before initView returns, and it
        // does not throw after state has been saved.
        transaction.commitNowAllowingStateLoss()

    }

    override fun initData() {

    }
}
