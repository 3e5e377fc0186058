package com.garmedex.aidl_utils.main_process

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import com.garmedex.aidl.IMainprocessToWebViewProcessAidl
import com.garmedex.aidl.IWebviewProcessToMainProcessAidl
import com.garmedex.base.BaseApplication

/**
 * WebView 进程（或任意进程）向主进程发送命令：绑定 [MainProcessCommandService]，
 * 经 AIDL 交给主进程的 [MainProcessCommandsManager] 执行，结果回调到 [CommandCallback]。
 * 连接建立前发出的命令排队，连上后依次发送。
 */
class WebViewProcessCommandDispatcher private constructor() : ServiceConnection {

    interface CommandCallback {
        fun handleCallback(callbackName: String?)
        fun handleCallback(callbackName: String?, response: String?)
    }

    private var iWebviewProcessToMainProcessAidl: IWebviewProcessToMainProcessAidl? = null
    private val pendingCommands = mutableListOf<(IWebviewProcessToMainProcessAidl) -> Unit>()

    private fun initAidlConnection() {
        val context = BaseApplication.sApplication
        context.bindService(Intent(context, MainProcessCommandService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val aidl = IWebviewProcessToMainProcessAidl.Stub.asInterface(service) ?: return
        val commands = synchronized(this) {
            iWebviewProcessToMainProcessAidl = aidl
            pendingCommands.toList().also { pendingCommands.clear() }
        }
        commands.forEach { send(aidl, it) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        iWebviewProcessToMainProcessAidl = null
        initAidlConnection()
    }

    override fun onBindingDied(name: ComponentName?) {
        onServiceDisconnected(name)
    }

    fun executeCommand(commandName: String, params: String?, callback: CommandCallback?) {
        dispatch { it.handleWebCommand(commandName, params, callbackOf(callback)) }
    }

    fun executeCommand(commandName: String, params: Bitmap?, callback: CommandCallback?) {
        dispatch { it.handleWebBitmapCommand(commandName, params, callbackOf(callback)) }
    }

    private fun dispatch(command: (IWebviewProcessToMainProcessAidl) -> Unit) {
        val aidl = synchronized(this) {
            iWebviewProcessToMainProcessAidl ?: null.also { pendingCommands.add(command) }
        }
        if (aidl != null) send(aidl, command)
    }

    private fun send(aidl: IWebviewProcessToMainProcessAidl, command: (IWebviewProcessToMainProcessAidl) -> Unit) {
        try {
            command(aidl)
        } catch (e: RemoteException) {
            Log.e(TAG, "executeCommand: ${e.message}")
        }
    }

    //空结果回调无参方法
    private fun callbackOf(callback: CommandCallback?) = object : IMainprocessToWebViewProcessAidl.Stub() {
        override fun onResult(callbackName: String?, response: String?) {
            if (response.isNullOrEmpty()) callback?.handleCallback(callbackName)
            else callback?.handleCallback(callbackName, response)
        }
    }

    companion object {
        private const val TAG = "CommandDispatcher"

        @Volatile
        private var sInstance: WebViewProcessCommandDispatcher? = null

        @JvmStatic
        fun getInstance(): WebViewProcessCommandDispatcher {
            return sInstance ?: synchronized(WebViewProcessCommandDispatcher::class.java) {
                sInstance ?: WebViewProcessCommandDispatcher().also {
                    sInstance = it
                    it.initAidlConnection()
                }
            }
        }
    }
}
