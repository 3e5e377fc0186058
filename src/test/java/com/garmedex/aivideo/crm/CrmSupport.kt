package com.garmedex.aivideo.crm

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.startSignedIn
import com.garmedex.common.global.Global
import com.garmedex.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signed in against the backend stand-in, as the app is after login (the tracking reads the device id; the token is in Global). */
fun crmSignIn(): StubServer {
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "crm-device")
    return startSignedIn()
}

fun crmSignOut(server: StubServer) {
    Global.authorizationToken = null
    com.galrarel.network.constants.Constants.authorization = null // (a login keeps the token for the editor's network too)
    Global.userBean = null
    // the screens' click guards keep their last click time in statics
    listOf(com.garmedex.aivideo.util.Utils::class.java, com.garmedex.common.utils.Utils::class.java).forEach { c ->
        c.declaredFields.filter { it.name == "lastClickTime" }.forEach { it.isAccessible = true; it.setLong(null, 0L) }
    }
    server.close()
}

fun starter(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

/** Opens the screen the starter started, with the intent the app built, as a phone resolves it from the manifest. */
fun <T : Activity> openStarted(starter: Activity, cls: Class<T>): T {
    val intent = shadowOf(starter).nextStartedActivity
    check(intent.component?.className == cls.name) { "started ${intent.component}" }
    checkNotNull(starter.packageManager.resolveActivity(intent, 0)) { "not in the manifest: ${intent.component}" }
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The texts a list's rows show in their view of that id (each row bound as the list binds it). */
@Suppress("UNCHECKED_CAST")
fun RecyclerView?.texts(id: Int): List<String> {
    val a = this?.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return emptyList()
    return (0 until a.itemCount).mapNotNull { pos ->
        val holder = a.createViewHolder(this!!, a.getItemViewType(pos)).also { a.bindViewHolder(it, pos) }
        holder.itemView.findViewById<TextView>(id)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()
    }
}

/** Every text a view tree shows (a dialog's window, a screen). */
fun View.allTexts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
    else -> emptyList()
}

/** Clicks the view in the tree that shows this text (a dialog's button). */
fun View.clickText(text: String): Boolean = when {
    this is TextView && this.text.toString() == text -> performClick().let { true }
    this is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).clickText(text) }
    else -> false
}

/** Waits for a paged list to show rows; the page's auto refresh needs a refresh header to animate, so else the user pulls. */
fun RecyclerView.awaitRows(id: Int, refresh: com.scwang.smart.refresh.layout.SmartRefreshLayout?): List<String> {
    val end = System.currentTimeMillis() + 1500
    while (texts(id).isEmpty() && System.currentTimeMillis() < end) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    if (texts(id).isEmpty() && refresh != null) com.garmedex.marketing.pullToRefresh(refresh)
    com.garmedex.college.idleUntil { texts(id).isNotEmpty() }
    return texts(id)
}

/** Row i of a list, laid out as the screen shows it (the list may not have had a layout pass yet). */
fun RecyclerView.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return getChildAt(i)
}

/** The works of that worker class the app handed to WorkManager. */
fun enqueuedWork(worker: Class<*>): List<androidx.work.WorkInfo> =
    androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(worker.name).get()

/** The state that the work of that worker class the app handed to WorkManager ends in, once WorkManager has run it. */
fun finishedWork(worker: Class<*>): androidx.work.WorkInfo.State {
    com.garmedex.college.idleUntil { enqueuedWork(worker).single().state.isFinished }
    return enqueuedWork(worker).single().state
}

/** Runs a worker through WorkManager with the input its enqueuer gives; the state it ends in. */
fun runWork(worker: Class<out androidx.work.ListenableWorker>, vararg input: Pair<String, String?>): androidx.work.WorkInfo.State {
    val request = androidx.work.OneTimeWorkRequest.Builder(worker)
        .setInputData(androidx.work.Data.Builder().apply { input.forEach { putString(it.first, it.second) } }.build()).build()
    val manager = androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication())
    manager.enqueue(request)
    com.garmedex.college.idleUntil { manager.getWorkInfoById(request.id).get()!!.state.isFinished }
    return manager.getWorkInfoById(request.id).get()!!.state
}
