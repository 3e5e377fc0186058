package com.garmedex.aidl_utils

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.garmedex.aidl.IMainprocessToWebViewProcessAidl
import com.garmedex.aidl_utils.main_process.MainProcessCommandService
import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.aidl_utils.webview_command.Command
import com.garmedex.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** A command as the app registers them (META-INF/services): answers with what it was sent. */
class EchoTestCommand : Command {
    override fun name() = "echoForTest"
    override fun execute(date: String?, callback: IMainprocessToWebViewProcessAidl?) {
        callback?.onResult("echoed", date)
    }
}

@RunWith(RobolectricTestRunner::class)
class MainProcessCommandServiceTest {
    @get:Rule val ending = EndsWhatItOpened()
    @Test
    fun commandRunsInMainProcessAndAnswersTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.sApplication = app
        val binder = Robolectric.setupService(MainProcessCommandService::class.java).onBind(Intent())
        val dispatcher = WebViewProcessCommandDispatcher.getInstance()
        dispatcher.onServiceConnected(ComponentName(app, MainProcessCommandService::class.java), binder)
        val answers = mutableListOf<String>()
        dispatcher.executeCommand("echoForTest", "{\"a\":1}", object : WebViewProcessCommandDispatcher.CommandCallback {
            override fun handleCallback(callbackName: String?) { answers += "$callbackName()" }
            override fun handleCallback(callbackName: String?, response: String?) { answers += "$callbackName($response)" }
        })
        dispatcher.executeCommand("noSuchCommand", "x", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("echoed({\"a\":1})"), answers)
    }
}
