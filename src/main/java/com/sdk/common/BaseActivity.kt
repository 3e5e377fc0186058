/*
 * Base for activities that set up the immersion bar and inflate layoutId on creation. They share
 * one lazily created loading dialog, dismissed on destroy, and build navigation intents from
 * key-value pairs.
 */
package com.sdk.common

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.sdk.common.ui.ViewState
import com.sdk.common.ui.widget.NewLoadingDialog
import java.io.Serializable

abstract class BaseActivity(private val layoutId: Int) : AppCompatActivity(),ViewState {

    private var mLoadingDialog: NewLoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        //初始化内容
        contentView()
    }


    /**
     * Called from onCreate after the immersion bar is set up; subclasses may override it to set
     * their content another way.
     */
    open fun contentView() {
        setContentView(layoutId)
    }

    /**
     * Creates the dialog once and reuses it for every later loading call.
     */
    private fun initLoading(): NewLoadingDialog {
        if (mLoadingDialog == null) {
            mLoadingDialog = NewLoadingDialog(this)
        }
        return mLoadingDialog!!
    }

    fun loading() {
        initLoading()
        mLoadingDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the loading dialog if it is still showing when the activity is destroyed.
        this.dismiss()
    }

    fun dismiss(){
        // Does nothing when loading was never called or the dialog is already hidden.
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing){
            mLoadingDialog?.dismiss()
        }
    }

    /**
     * 打开新的activity
     * @param clazz 新activity的class
     * @param data new Intent的参数
     */
    fun startActivity(clazz: Class<*>, vararg data: Pair<String, Any?>) {
        val intent = prepareIntent(clazz, data)
        startActivity(intent)
    }

    fun startActivity(clazz: Class<*>, intent: Intent) {
        intent.setClass(this,clazz)
        startActivity(intent)
    }

    fun startActivityForResult(clazz: Class<*>, intent: Intent,requestCode: Int) {
        intent.setClass(this,clazz)
        startActivityForResult(intent, requestCode)
    }

    /**
     * 打开新的activity并且关闭当前activity
     * @param clazz 新activity的class
     * @param data new Intent的参数
     */
    fun startActivityAndFinish(clazz: Class<*>, vararg data: Pair<String, Any?>) {
        val intent = prepareIntent(clazz, data)
        startActivity(intent)
        finish()
    }

    fun startActivityAndFinish(clazz: Class<*>, intent: Intent) {
        intent.setClass(this,clazz)
        startActivity(intent)
        finish()
    }

    private fun prepareIntent(clazz: Class<*>, pars: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(this, clazz)

        pars.forEach {
            val key = it.first
            // Values of any type not listed, and nulls, are skipped without error. String is
            // tested before Serializable because strings are Serializable, and a value that is
            // both Serializable and Parcelable is put as Serializable because that branch comes
            // first.
            when (val value = it.second) {
                is Boolean -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
            }
        }
        return intent
    }

    /**
     * Unlike the plain setup in onCreate, this also fits system windows and sets the status bar
     * colour and font darkness; colorRes goes straight to statusBarColor.
     */
    open fun resetImmersionBar(colorRes: Int, isDarkFont: Boolean){
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(colorRes)//设置状态栏颜色
            .statusBarDarkFont(isDarkFont)//设置状态栏文字颜色及图标是否为深色
            .init()
    }

}
