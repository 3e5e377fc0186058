/*
 * A base AndroidViewModel whose MutableLiveData fields act as event channels (finish, loading,
 * toast, debug, missing resource, page routing) that a hosting screen observes and reacts to. It
 * also holds a Bundle passed in from outside and can launch an Activity directly. setBundle must
 * be called before mBundle is read, because a lateinit property read too early throws
 * UninitializedPropertyAccessException.
 */
package com.sdk.common.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.io.Serializable

/**
 * 页面路由参数，可以用于页面路由
 *
 */
typealias PageRouteParam = Pair<Class<*>, Intent>

/**
 * Pairs the target class and Intent with an Int, delivered to observers through
 * pageRouteForResult.
 */
typealias PageRouteForResultParam = Triple<Class<*>, Intent, Int>

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Keys under which startActivity stores its defaultName and tempTaskId arguments, so the
         * receiving screen must read the extras with these same constants.
         */
        const val KEY_DEFAULT_NAME = "defaultName"

        const val KEY_TEMP_TASK_ID = "tempTaskId"
    }

    /**
     * 是否完成
     */
    var isFinish = MutableLiveData<Boolean>()

    /**
     * 是否开始加载数据
     */
    var isLoading = MutableLiveData<Boolean>()

    /**
     * 显示Toast
     */
    var showToast = MutableLiveData<String>()

    /**
     * 调试事件
     */
    val debugEvent = MutableLiveData<Int>()

    /**
     * 资源不存在
     */
    val sourceNotExist = MutableLiveData<Boolean>()

    /**
     * 跳转页面
     */
    val pageRoute = MutableLiveData<PageRouteParam>()

    val pageRouteForResult = MutableLiveData<PageRouteForResultParam>()

    /**
     * 外部传进来的bundle
     */
    lateinit var mBundle: Bundle

    /**
     * 给ViewModel设置bundle
     *
     */
    fun setBundle(bundle: Bundle) {
        // Must run before any read of mBundle; until then the lateinit property is unset and
        // reading it throws.
        mBundle = bundle
    }

    /**
     * 页面加载前的一些初始化数据的操作
     *
     */
    open fun preInit() {

    }

    /**
     * 结束页面
     *
     */
    fun finish() {
        // LiveData setValue must run on the main thread; observers of isFinish receive true.
        isFinish.value = true
    }

    /**
     * 跳转Activity
     *
     * @param data 传递参数
     * @param clazz 目标activity的class
     * @param defaultName 默认名称
     * @param tempTaskId 临时任务id
     */
    fun startActivity(
        clazz: Class<*>,
        vararg data: Pair<String, Any>,
        defaultName: String? = null,
        tempTaskId: String? = null
    ) {
        val application = getApplication<Application>()
        // Built on the Application context rather than an Activity, which is why the new-task flag
        // is added below.
        val intent = Intent(application, clazz)
        data.forEach {
            val value = it.second
            val key = it.first
            // Kotlin primitives and String are matched before Serializable so each gets its typed
            // putExtra overload. A value that is both Serializable and Parcelable goes through the
            // Serializable branch. A value matching no branch is skipped without any error.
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

        // Starting an Activity from a non-Activity context requires this flag, or the platform
        // rejects the call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Added after the data pairs, so a pair using the same key as KEY_DEFAULT_NAME or
        // KEY_TEMP_TASK_ID is overwritten.
        if (defaultName != null) {
            intent.putExtra(KEY_DEFAULT_NAME, defaultName)
        }

        if (tempTaskId != null) {
            intent.putExtra(KEY_TEMP_TASK_ID, tempTaskId)
        }

        application.startActivity(intent)
    }

}
