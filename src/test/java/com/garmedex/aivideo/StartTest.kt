package com.garmedex.aivideo

import android.Manifest
import android.provider.Settings
import com.garmedex.aivideo.activity.SplashActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The launcher under the manifest's Application (MyApp): the protocol dialog's two answers and a stored acceptance. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // A new install: the store keeps no acceptance from an earlier test.
        MMKV.defaultMMKV()!!.encode("HAS_USED", false)
    }

    @After
    fun forget() {
        MMKV.defaultMMKV()!!.remove("HAS_USED")
    }

    @Test
    fun decliningTheProtocolEndsTheAppAndStoresNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.garmedex.common.R.id.tv_cancel).performClick()
        assertTrue(splash.isFinishing)
        assertEquals(false, MMKV.defaultMMKV()!!.decodeBool("HAS_USED"))
        assertNull(shadowOf(splash).lastRequestedPermission)
    }

    @Test
    fun aStoredAcceptanceSkipsTheDialogAndAsksForStorage() {
        MMKV.defaultMMKV()!!.encode("HAS_USED", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(splash).lastRequestedPermission.requestedPermissions.single())
    }
}
