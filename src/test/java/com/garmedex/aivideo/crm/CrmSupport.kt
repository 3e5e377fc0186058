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
    Global.userBean = null
    // the screens' click guards keep their last click time in statics
    listOf(com.garmedex.aivideo.util.Utils::class.java, com.garmedex.common.utils.Utils::class.java).forEach { c ->
        c.declaredFields.filter { it.name == "lastClickTime" }.forEach { it.isAccessible = true; it.setLong(null, 0L) }
    }
    server.close()
}

fun starter(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

/** Opens the screen the starter started, with the intent the app built. */
fun <T : Activity> openStarted(starter: Activity, cls: Class<T>): T {
    val intent = shadowOf(starter).nextStartedActivity
    check(intent.component?.className == cls.name) { "started ${intent.component}" }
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

/**
 * Runs a worker's own work with the input its enqueuer gives. WorkManager can't start an RxWorker here: the served
 * work-rxjava2 2.11.2 calls TaskExecutor.getSerialTaskExecutor(), which work-runtime 2.7.1 lacks.
 */
fun runWork(worker: Class<out androidx.work.RxWorker>, vararg input: Pair<String, String?>): androidx.work.ListenableWorker.Result {
    val executor = java.util.concurrent.Executors.newSingleThreadExecutor()
    val params = androidx.work.WorkerParameters(java.util.UUID.randomUUID(), androidx.work.Data.Builder().apply { input.forEach { putString(it.first, it.second) } }.build(),
        emptyList(), androidx.work.WorkerParameters.RuntimeExtras(), 0, executor,
        androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(executor), androidx.work.WorkerFactory.getDefaultWorkerFactory(),
        { _, _, _ -> androidx.work.impl.utils.futures.SettableFuture.create<Void>() },
        { _, _, _ -> androidx.work.impl.utils.futures.SettableFuture.create<Void>() })
    val work = worker.getConstructor(android.content.Context::class.java, androidx.work.WorkerParameters::class.java)
        .newInstance(RuntimeEnvironment.getApplication(), params)
    return work.createWork().blockingGet()
}
