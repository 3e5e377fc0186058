/*
 * Base view model whose LiveData fields act as events that an observing screen turns into
 * finishing, loading state, toasts and page navigation. startActivity and startActivityForResult
 * both build their Intent through one shared helper and post it together with the target class.
 * setBundle must run before anything reads mBundle.
 */
package com.garmedex.base.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.io.Serializable

open class BaseViewModel(application: Application): AndroidViewModel(application) {

    var isFinish = MutableLiveData<Boolean>()

    val isLoading = MutableLiveData<Boolean>()

    var showToast = MutableLiveData<String>()


    //触发debug按钮的数量
    val debugEvent = MutableLiveData<Int>()

    val sourceNotExist = MutableLiveData<Boolean>()

    val pageRoute = MutableLiveData<Pair<Class<*>, Intent>>()

    val pageRouteForResult = MutableLiveData<Triple<Class<*>, Intent,Int>>()

    /**
     * Reading this before setBundle throws UninitializedPropertyAccessException.
     */
    lateinit var mBundle: Bundle

    fun setBundle(bundle: Bundle) {
        mBundle = bundle
    }

    /**
     * Empty hook that subclasses may override.
     */
    open fun preInit(){

    }

    fun finish(){
        isFinish.value = true
    }

    fun startActivity(clazz: Class<*>, vararg data: Pair<String, Any?>) {
        val intent = prepareIntent(data)
        pageRoute.value = clazz to intent
    }

    fun startActivityForResult(clazz: Class<*>, requestCode: Int, vararg data: Pair<String, Any?>) {
        val intent = prepareIntent(data)
        pageRouteForResult.value = Triple(clazz, intent, requestCode)
    }

    /**
     * Null values and unlisted types are dropped without any error. String is tested before
     * Serializable so the String overload is used. For example, ("id" to 5, "x" to null) gives an
     * Intent with one Int extra under "id".
     */
    private fun prepareIntent(data: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent()
        data.forEach { (key, value) ->
            when (value) {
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
}
