package com.garmedex.college

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.garmedex.aidl_utils.main_process.MainProcessCommandService
import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.base.BaseApplication
import com.garmedex.college.diagnosis.action_center.DiagnosisActionCenterActivity
import com.garmedex.common.TestCommonApp
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.activity.CommonWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The H5 diagnosis report asks for the action centre through the page bridge (command toDiagnosisActionCenter). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class DiagnosisCommandTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun anH5PageOpensTheDiagnosisActionCentre() {
        ShadowChoreographer.setPaused(true)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        BaseApplication.sApplication = app
        val binder = Robolectric.setupService(MainProcessCommandService::class.java).onBind(Intent())
        com.garmedex.common.dropQueuedWebCommands()
        WebViewProcessCommandDispatcher.getInstance()
            .onServiceConnected(ComponentName(app, MainProcessCommandService::class.java), binder)
        val intent = Intent(app, CommonWebActivity::class.java).putExtra(BaseWebActivity.PARAM_URL, "https://h5.example/diagnosis")
        val page = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        page.fragment!!.webView!!.jsCallAndroidArgs("{\"type\":\"toDiagnosisActionCenter\"}")
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(false)
        assertEquals(DiagnosisActionCenterActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
