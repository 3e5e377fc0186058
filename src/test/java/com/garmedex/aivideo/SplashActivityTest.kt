package com.garmedex.aivideo

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.garmedex.aivideo.activity.SplashActivity
import com.garmedex.common.TestCommonApp
import com.garmedex.user.login.LoginActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The launcher as the app starts it: protocol dialog, storage permission, then sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class SplashActivityTest {
    @get:Rule val ending = EndsWhatItOpened()
    @Before
    fun freshStart() {
        MMKV.defaultMMKV()!!.remove("HAS_USED")
        // a device has an ANDROID_ID (the start-up tracking reads it); Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun forget() {
        MMKV.defaultMMKV()!!.remove("HAS_USED")
    }

    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun acceptingTheProtocolAndTheStorageAsksThenOpensLogin() {
        val splash = start()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(com.garmedex.common.R.id.tv_sure).performClick()
        assertTrue(MMKV.defaultMMKV()!!.decodeBool("HAS_USED"))
        val asked = shadowOf(splash).lastRequestedPermission
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions.single())
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun decliningTheProtocolEndsTheApp() {
        val splash = start()
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.garmedex.common.R.id.tv_cancel).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(MMKV.defaultMMKV()!!.decodeBool("HAS_USED"))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun storedAcceptanceSkipsTheDialogAndGoesOnAfterASecond() {
        MMKV.defaultMMKV()!!.encode("HAS_USED", true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = start()
        assertNull(ShadowDialog.getLatestDialog())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
