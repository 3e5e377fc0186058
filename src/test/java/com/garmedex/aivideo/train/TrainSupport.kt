package com.garmedex.aivideo.train

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.idleUntil
import com.garmedex.college.startSignedIn
import com.garmedex.common.global.Global
import com.garmedex.stubserver.StubServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Under MyApp: the device id the tracking reads, the backend stand-in, signed in. */
fun trainSignIn(): StubServer {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    return startSignedIn()
}

fun trainSignOut(server: StubServer) {
    Global.authorizationToken = null
    com.garmedex.aivideo.util.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    server.close()
}

fun obj(json: String): JsonObject = JsonParser.parseString(json).asJsonObject

/** What [launch] started from a plain host activity, opened. */
fun <T : Activity> openFrom(launch: (FragmentActivity) -> Unit): T {
    val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    launch(host)
    return open(shadowOf(host).nextStartedActivity)
}

@Suppress("UNCHECKED_CAST")
fun <T : Activity> open(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get() as T

/** Like idleUntil, but lets the clock run too (refresh animations, layout frames, delayed posts). */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** The row at [position] once the list shows it. */
fun row(list: RecyclerView, position: Int): View {
    waitFor { list.findViewHolderForAdapterPosition(position) != null || false.also { list.scrollToPosition(position); relayout(list) } }
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** Lays the window out now (as the next frame would). */
fun relayout(view: View) {
    val root = view.rootView
    val w = if (root.width > 0) root.width else 1080
    val h = if (root.height > 0) root.height else 1920
    root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, w, h)
}

/** Presses the sure button of the latest common dialog. */
fun pressSure() {
    fun sure() = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<View>(com.garmedex.common.R.id.sure_btn) }.lastOrNull()
    idleUntil { sure() != null } // (not a loading dialog shown beside it)
    sure()!!.performClick()
}

/** Lets pending calls and posts run (for checks that nothing happened). */
fun settle() = repeat(30) {
    shadowOf(android.os.Looper.getMainLooper()).idle()
    Thread.sleep(10)
}

