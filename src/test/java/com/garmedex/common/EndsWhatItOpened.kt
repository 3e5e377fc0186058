package com.garmedex.common

import android.os.Looper
import android.provider.Settings
import android.view.WindowManagerGlobal
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.bumptech.glide.Glide
import com.pelnedex.business.utils.AftDraftOperator
import com.sdk.common.utils.AppUtils
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.Shadows.shadowOf

/**
 * Every test's start: the device has an Android id, and the app's static handle (AppUtils) is this test's app.
 * Every test's end, also when it fails (after the class's own @After): the activities it built and left open are
 * paused, stopped and destroyed, the windows still on screen (activities', dialogs', pop-ups') are taken off it, the
 * screens' draft callbacks are dropped, and Glide's loads are finished and its threads stopped, so that nothing of the
 * test is laid out or run inside the next one.
 */
class EndsWhatItOpened : TestWatcher() {
    override fun starting(description: Description) {
        // a phone has an ANDROID_ID, which the app's event tracking reads, also through a tracker that an earlier test
        // registered with a manager kept for the process; Robolectric's device has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // the screen width and locale that the app reads through it are this test's, not those of an app that an
        // earlier test's thread left there
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    override fun finished(description: Description) {
        val instrumentation = ShadowInstrumentation.getInstrumentation()
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        fun inStages(vararg stages: Stage) = stages.flatMap { monitor.getActivitiesInStage(it) }
        val resumed = inStages(Stage.RESUMED)
        // (a screen that a test opened as the app never does, such as a preview without its template, may fail its own
        // teardown: it is ended all the same, and its window taken off)
        resumed.forEach { runCatching { instrumentation.callActivityOnPause(it) } }
        inStages(Stage.PAUSED, Stage.STARTED).forEach { runCatching { instrumentation.callActivityOnStop(it) } }
        inStages(Stage.STOPPED, Stage.CREATED).forEach { runCatching { instrumentation.callActivityOnDestroy(it) } }
        val windows = WindowManagerGlobal.getInstance()
        windows.windowViews.toList().forEach { windows.removeView(it, true) }
        shadowOf(Looper.getMainLooper()).idle()
        // the draft uploads' and downloads' callbacks that screens registered, which the app keeps for its whole process
        AftDraftOperator.uploadDraftObservable.getObsevers().clear()
        AftDraftOperator.downloadDraftObservable.getObsevers().clear()
        Glide.tearDown()
        // the login page that a test's expired token opened (Robolectric only records its start) ends with the test
        com.garmedex.network.errorhandler.ExceptionHandler.resetJumpedLogin()
    }
}
