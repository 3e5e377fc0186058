package com.garmedex.aivideo

import android.os.Looper
import com.garmedex.aidl.IMainprocessToWebViewProcessAidl
import com.garmedex.aidl_utils.main_process.MainProcessCommandsManager
import com.garmedex.common.TestCommonApp
import com.garmedex.common.global.Global
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The H5 pages' commands, found as the main process finds them (META-INF/services). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class WebCommandsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val answers = mutableListOf<String?>()
    private val callback = object : IMainprocessToWebViewProcessAidl.Stub() {
        override fun onResult(callbackName: String?, response: String?) { answers += response }
    }

    @After
    fun tearDown() {
        Global.authorizationToken = null
    }

    @Test
    fun getTokenAnswersWithTheStoredToken() {
        Global.authorizationToken = "token-1"
        MainProcessCommandsManager().handleWebCommand("getToken", null, callback)
        assertEquals("token-1", JSONObject(answers.single()!!).getString("token"))
    }

    @Test
    fun videoPageWithoutLinkShowsTheError() {
        MainProcessCommandsManager().handleWebCommand("toVideoPlayPage", "", callback)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("链接错误", ShadowToast.getTextOfLatestToast())
        assertTrue(answers.isEmpty())
    }
}
