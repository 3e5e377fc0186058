/*
 * Receives commands from the webview process over binder and runs them in this process. The
 * command map is filled once in the constructor and is only read after that. Each call looks up a
 * command by name and passes it the parameters and the callback binder. getInstance creates one
 * shared instance lazily, using double-checked locking.
 */
package com.garmedex.aidl_utils.main_process

import android.graphics.Bitmap
import android.os.RemoteException
import com.garmedex.aidl.IMainprocessToWebViewProcessAidl
import com.garmedex.aidl.IWebviewProcessToMainProcessAidl
import com.garmedex.aidl_utils.webview_command.Command
import com.garmedex.base.auto_service.BaseAutoServiceLoader

class MainProcessCommandsManager : IWebviewProcessToMainProcessAidl.Stub() {

    private var mCommands = HashMap<String, Command>()

    init {
        BaseAutoServiceLoader.getClassRouteList(Command::class.java).forEach {
            // If two commands report the same name, the later one in the list replaces the
            // earlier.
            mCommands[it.name()] = it
        }
    }

    @Throws(RemoteException::class)
    override fun handleWebCommand(
        commandName: String,
        jsonParams: String?,
        callback: IMainprocessToWebViewProcessAidl
    ) {
        // An unknown name finds no entry, so the call returns silently and the callback is never
        // invoked.
        mCommands[commandName]?.execute(jsonParams, callback)
    }

    override fun handleWebBitmapCommand(
        commandName: String?,
        jsonParams: Bitmap?,
        callback: IMainprocessToWebViewProcessAidl?
    ) {
        mCommands[commandName]?.execute(jsonParams, callback)
    }

    companion object {
        @Volatile
        private var sInstance: MainProcessCommandsManager? = null
        fun getInstance(): MainProcessCommandsManager? {
            if (sInstance == null) {
                synchronized(MainProcessCommandsManager::class.java) {
                    if (sInstance == null) {
                        sInstance = MainProcessCommandsManager()
                    }
                }
            }
            return sInstance
        }
    }
}
