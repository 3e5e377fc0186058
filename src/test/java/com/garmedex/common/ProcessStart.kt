package com.garmedex.common

import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric

/**
 * What the system does when the app's process starts and Robolectric doesn't: it creates the
 * providers that the manifest declares. androidx.startup's provider initialises WorkManager.
 * A new process has neither start-up's record nor a WorkManager yet: the ones of earlier tests are dropped.
 */
fun startManifestProviders() {
    listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDelegatedInstance",
        WorkManagerImpl::class.java to "sDefaultInstance").forEach { (c, f) -> c.getDeclaredField(f).apply { isAccessible = true }.set(null, null) }
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.garmedex.aivideo.androidx-startup")
}

/**
 * The commands that the web process queued while no main process was bound to it (an earlier test's 401 queues toLogin):
 * a new process has none, so a test that binds the main process does not get them run in it.
 */
fun dropQueuedWebCommands() = (com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher::class.java.getDeclaredField("pendingCommands")
    .apply { isAccessible = true }.get(com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher.getInstance()) as MutableList<*>).clear()
