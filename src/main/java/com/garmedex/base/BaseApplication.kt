package com.garmedex.base

import android.app.Application
import androidx.multidex.MultiDexApplication

/**
 * 应用基类：保存 Application，供没有 Context 的底层模块使用
 */
abstract class BaseApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        sApplication = this
    }

    companion object {
        @JvmStatic
        lateinit var sApplication: Application
    }
}
