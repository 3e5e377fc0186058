/*
 * Base screen that sets up an immersive status bar, sets the layout given to its constructor, and
 * offers a shared loading dialog and navigation helpers. In onCreate the status bar is set up
 * before contentView runs. The dialog is created on the first loading() call and reused after
 * that, and both dismiss() and onDestroy close it. The launch helpers either take a ready-made
 * Intent and retarget it with setClass, or build one from key/value pairs through prepareIntent.
 */
package com.garmedex.base.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.garmedex.base.ui.widget.LoadingDialog
import com.gyf.immersionbar.ImmersionBar

import java.io.Serializable

abstract class BaseActivity(private val layoutId: Int) : BaseAuthorityActivity(), ViewState {

    private var mLoadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        contentView()
    }

    open fun contentView() {
        setContentView(layoutId)
    }

    /**
     * Builds the dialog only once and returns that same instance on every later call.
     */
    private fun initLoading(): LoadingDialog {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this)
        }
        return mLoadingDialog!!
    }

    fun loading() {
        initLoading()
        mLoadingDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismiss()
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    fun dismiss() {
        if (mLoadingDialog?.isShowing == true) {
            mLoadingDialog?.dismiss()
        }
    }

    fun startActivity(clazz: Class<*>, vararg data: Pair<String, Any?>) {
        val intent = prepareIntent(clazz, data)
        startActivity(intent)
    }

    fun startActivity(clazz: Class<*>, intent: Intent) {
        intent.setClass(this, clazz)
        startActivity(intent)
    }

    fun startActivityForResult(clazz: Class<*>, intent: Intent, requestCode: Int) {
        intent.setClass(this, clazz)
        startActivityForResult(intent, requestCode)
    }

    fun startActivityAndFinish(clazz: Class<*>, vararg data: Pair<String, Any?>) {
        val intent = prepareIntent(clazz, data)
        startActivity(intent)
        finish()
    }

    fun startActivityAndFinish(clazz: Class<*>, intent: Intent) {
        intent.setClass(this, clazz)
        startActivity(intent)
        finish()
    }

    /**
     * Copies each pair into an extra using the putExtra overload that matches its runtime type;
     * null values and values of any other type are dropped without notice.
     */
    private fun prepareIntent(clazz: Class<*>?, data: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(this, clazz)
        for ((key, value) in data) {
            // Branches are tried in order, so a String is matched before Serializable, and a value
            // that is both Serializable and Parcelable is stored as Serializable.
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
            }
        }
        return intent
    }

    fun resetImmersionBar(colorRes: Int, isDarkFont: Boolean) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(colorRes).statusBarDarkFont(
            isDarkFont
        ).init()
    }

    /**
     * The view, which may be null, is passed to statusBarView before the bar is made transparent.
     */
    fun resetImmersionBarTransparent(view: View? = null) {
        ImmersionBar.with(this).apply {
            statusBarView(view)
            transparentStatusBar()
        }.init()
    }

}
