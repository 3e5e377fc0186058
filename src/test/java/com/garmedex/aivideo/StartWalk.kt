package com.garmedex.aivideo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garmedex.aivideo.activity.SplashActivity
import com.garmedex.common.TestCommonApp
import com.garmedex.stubserver.StubServer
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/**
 * The README's start: the app from its manifest, its launcher first, against the backend stand-in
 * (com.garmedex.stubserver.StubServer), walked as a new user would. Each screen's texts are printed
 * and a PNG of it is saved under target/start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartWalk {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private val out = File("target/start").apply { mkdirs() }
    private var shot = 0

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(name: String, root: View) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        // a frame's layout pass, should no frame have come (with frames paused, Robolectric's vsyncs can go astray)
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        println("== $name: " + texts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "%02d-%s.png".format(++shot, name)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun walk() {
        StubServer.start(0).use { server ->
            MMKV.defaultMMKV()!!.encode("aft_baseUrl", server.baseUrl())
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")

            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            show("splash", splash.window.decorView)
            val protocol = ShadowDialog.getLatestDialog()
            show("protocol", protocol.window!!.decorView)
            protocol.findViewById<TextView>(com.garmedex.common.R.id.tv_sure).performClick()
            val asked = shadowOf(splash).lastRequestedPermission
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions.single())
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            val next = shadowOf(splash).nextStartedActivity
            println("== next: " + next.component!!.className)
            val login = open<Activity>(next)
            show("login", login.window.decorView)

            // a new user signs in with the phone and password the backend knows
            server.addAccount("13800000000", "secret")
            // the backend's app settings: the use-time report runs every 2 minutes
            server.put("fhl-app/coms/base/config", com.garmedex.college.json("scheduleTime" to 2))
            val id = com.garmedex.user.R.id::class.java
            fun <V : View> field(name: String): V = login.findViewById(id.getField(name).getInt(null))
            if (field<View>("password").visibility != View.VISIBLE) field<View>("tv_login_type_switcher").performClick()
            field<TextView>("user_name").setText("13800000000")
            field<TextView>("password").setText("secret")
            field<View>("iv_protocol_selector").performClick() // the agreement
            field<View>("tv_login").performClick()
            var after: Intent? = null
            var waits = 0
            while (after?.component == null && waits++ < 1000) { // (the splash's permission request is still listed)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
                after = shadowOf(login).nextStartedActivity
            }
            println("== next: " + after?.component?.className)
            // the data tab's web page never finishes loading here (Robolectric's WebView loads nothing), so its loading
            // spinner (an endless RotateAnimation) would keep the looper busy forever: frames run only as the clock is moved
            ShadowChoreographer.setPaused(true)
            val host = open<FragmentActivity>(after!!)
            show("host", host.window.decorView)
            // each bottom tab in turn, as a user taps it: the tab's fragment is the one shown
            val tabs = listOf("ll_college" to "CollegeHostFragment", "ll_rank" to "CrmRankFragment", "ll_data" to "DataVersionFragment",
                "ivCreation" to "CreateFragmentNew", "ll_make" to "MakeTemplateFragment", "ll_message" to "MessageFragment",
                "ll_keqing" to "KeQingFragment", "ll_mine" to "MineFragmentNew")
            tabs.forEach { (tab, fragment) ->
                host.findViewById<View>(R.id::class.java.getField(tab).getInt(null)).performClick()
                show(fragment, host.window.decorView)
                assertEquals(listOf(fragment), host.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName })
            }
        }
    }
}
