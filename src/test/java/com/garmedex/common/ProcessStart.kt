package com.garmedex.common

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/**
 * What the system does when the app's process starts and Robolectric doesn't: it creates the
 * providers that the manifest declares. androidx.startup's provider initialises WorkManager.
 */
fun startManifestProviders() {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.garmedex.aivideo.androidx-startup")
}
