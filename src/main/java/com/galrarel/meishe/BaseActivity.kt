/*
 * Base activity that sets up an immersive status bar and registers itself with AppManager on
 * creation, then offers shared helpers to subclasses. A single loading dialog is created lazily
 * and reused across loading and dismiss calls. Other activities are started with extras packed
 * from key-value pairs. A floating console popup opens a log dialog that shows the mLogData list.
 * onDestroy reverses the setup: it unregisters the activity, closes the popup and dialog, and
 * clears both references.
 */
package com.galrarel.meishe

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.galrarel.meishe.logdialog.LogBean
import com.galrarel.meishe.logdialog.LogDialog
import com.gyf.immersionbar.ImmersionBar
import com.sdk.common.utils.AppManager
import com.sdk.common.utils.TopTipUtil
import java.io.Serializable

/**
 * 基类Activity
 */
abstract class BaseActivity : AppCompatActivity() {
    /** loading */
    private var mLoadingDialog: LoadingDialog? = null

    /** 调试日志 */
    private var mLogPop: LogPop? = null

    /** 调试日志数据 */
    protected val mLogData: MutableList<LogBean> by lazy { mutableListOf() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init immersion bar
        ImmersionBar.with(this).init()
        AppManager.getInstance().addActivity(this)
    }

    /**
     * Builds the dialog on the first call and caches it in mLoadingDialog, so later loading calls
     * reuse that instance until onDestroy sets the field back to null.
     */
    private fun initLoading(): LoadingDialog =
        if (null == mLoadingDialog) LoadingDialog(this).also { mLoadingDialog = it } else mLoadingDialog!!

    /** show loading */
    fun loading(message: String) {
        initLoading().show()
    }

    /** dismiss */
    fun dismiss() {
        // Does nothing if no dialog was ever created, and only closes one that is currently
        // showing.
        mLoadingDialog?.apply {
            if (isShowing) dismiss()
        }
    }

    fun startActivity(clazz: Class<*>, vararg data: Pair<String, Any?>) {
        startActivity(prepareIntent(clazz, data))
    }

    fun startActivityForResult(clazz: Class<*>, requestCode: Int, vararg data: Pair<String, Any?>) {
        startActivityForResult(prepareIntent(clazz, data), requestCode)
    }

    /**
     * finish runs after the new activity is launched, so the current one leaves the back stack
     * once the next screen has been requested.
     */
    fun startActivityAndFinish(clazz: Class<*>, vararg data: Pair<String, Any?>) {
        startActivity(prepareIntent(clazz, data))
        finish()
    }

    private fun prepareIntent(clazz: Class<*>, data: Array<out Pair<String, Any?>>) =
        Intent(this, clazz).apply {
            data.forEach {
                val first = it.first
                // Types are tested from top to bottom and the first match wins, so a String takes
                // its own branch before the Serializable one. A value that is both Serializable
                // and Parcelable goes in as Serializable. A null value, or a type not listed here,
                // matches no branch and adds no extra. For example, Pair("id", 5) adds an Int
                // extra, while Pair("x", null) adds nothing.
                when (val second = it.second) {
                    is Boolean -> putExtra(first, second)
                    is Byte -> putExtra(first, second)
                    is Int -> putExtra(first, second)
                    is Short -> putExtra(first, second)
                    is Long -> putExtra(first, second)
                    is Float -> putExtra(first, second)
                    is Double -> putExtra(first, second)
                    is Char -> putExtra(first, second)
                    is String -> putExtra(first, second)
                    is Serializable -> putExtra(first, second)
                    is Parcelable -> putExtra(first, second)
                    is ByteArray -> putExtra(first, second)
                }
            }
        }

    fun resetImmersionBar(colorRes: Int, isDarkFont: Boolean) {
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(colorRes).statusBarDarkFont(isDarkFont).init()
    }

    /**
     * Unregisters the activity and closes the popup and loading dialog, then drops both references
     * so nothing kept by this activity is reused after it is gone.
     */
    override fun onDestroy() {
        TopTipUtil.release()
        super.onDestroy()
        AppManager.getInstance().removeActivity(this)
        mLogPop?.dismiss()
        mLogPop = null
        dismiss()
        mLoadingDialog = null
    }

    /**
     * Creates the popup once per activity and shows it at the right edge of the content view. The
     * click callback is reassigned on every call and opens the log dialog.
     */
    fun showConsolePop() {
        if (null == mLogPop) mLogPop = LogPop(this)
        mLogPop?.showAtLocation(
            window.decorView.findViewById<View>(android.R.id.content),
            Gravity.RIGHT,
            0,
            0
        )
        mLogPop?.onCLickListener = {
            showLogDialog()
        }
    }

    /**
     * Builds a new dialog on every tap and hands it this activity's shared mLogData list once it
     * is showing.
     */
    private fun showLogDialog() {
        LogDialog(this).apply {
            show()
            setLogData(this@BaseActivity.mLogData)
        }
    }
}
