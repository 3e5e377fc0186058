/*
 * Hosts the diagnosis screen. The launch helpers start it with a fromLogin extra, and initView
 * places DiagnosisFragment into R.id.fragment and wires up the toolbar back button. That button
 * and the hardware back key both go through back(). When the screen was opened after login, back()
 * routes to the main page instead of simply popping this activity.
 */
package com.garmedex.college.diagnosis.first_page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.R
import com.garmedex.college.databinding.ActivityDiagnosisBinding
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.manager.AppManager

class DiagnosisActivity : BaseMvvmActivity<ActivityDiagnosisBinding, DiagnosisViewModel>(R.layout.activity_diagnosis) {

    companion object {
        fun launch(activity: Activity, fromLogin: Boolean = false) {
            val intent = Intent(activity, DiagnosisActivity::class.java)
            intent.putExtra("fromLogin", fromLogin)
            activity.startActivity(intent)
        }
        /**
         * Resolves an Activity from the context and delegates to the Activity overload. If none is
         * found, FLAG_ACTIVITY_NEW_TASK is added, because starting an activity from a non-activity
         * context requires a task.
         */
        fun launch(context: Context, fromLogin: Boolean = false) {
            val mActivity = CommonDialog.getActivity(context)
            if(mActivity!=null) {
                Log.e("xx", "activity==${mActivity}")
                launch(mActivity, fromLogin)
            }else{
                val intent = Intent(context, DiagnosisActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("fromLogin", fromLogin)
                context.startActivity(intent)
            }
        }
    }
    /**
     * Read from the intent on first access and false when the extra is absent.
     */
    val fromLogin by lazy { intent.getBooleanExtra("fromLogin",false) }

    val mDiagnosisFragment by lazy {
        DiagnosisFragment.newInstance()
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722,false)
        val activityBack = mBinding.activityBack
        //防止重复点击，1秒后恢复可点击
        activityBack.setOnClickListener {
            activityBack.isClickable = false
            back()
            activityBack.postDelayed({ activityBack.isClickable = true }, 1000L)
        }
        // commitNowAllowingStateLoss applies the replace synchronously and does not throw if state
        // was already saved.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment, mDiagnosisFragment)
        }.commitNowAllowingStateLoss()

    }

    /**
     * Shared exit path for the toolbar button and the back key, so both behave the same.
     */
    private fun back(){
        if(fromLogin){ //如果是登陆后的诊断页面，直接跳到首页
            val route = CommonAutoServiceLoader.getRoute()
            // If getRoute returns null, no main page is opened, but the activity still finishes
            // below.
            route?.toMainPage(this)
            AppManager.getInstance().finishActivity()
            finish()
        }else{
            onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode){
            KeyEvent.KEYCODE_BACK -> {
                back()
                // Returning true consumes the key, so the framework's default back handling does
                // not run as well.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData() {
    }
}
