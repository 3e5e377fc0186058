package com.garmedex.common

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garmedex.college.idleUntil
import com.garmedex.college.startSignedIn
import com.garmedex.common.global.Global
import com.garmedex.marketing.bean.RuleDataBean
import com.garmedex.marketing.video_widget.IsOpenWorker
import com.garmedex.marketing.video_widget.RuleListActivity
import com.garmedex.stubserver.StubServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule

/** WorkManager itself runs the app's RxWorkers: the video-widget switch report (IsOpenWorker) as RuleListActivity hands it over. */
@RunWith(RobolectricTestRunner::class)
class WorkersRunTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val switchPath = "live-crm/vcms/videoComponentMountAuthorSetting/switch"

    @Before
    fun start() {
        server = startSignedIn()
        startManifestProviders()
    }

    @After
    fun stop() {
        WorkManager.getInstance(app).cancelAllWork() // no retry left for later tests
        Global.authorizationToken = null
        server.close()
    }

    /** The switch report that RuleListActivity queues, once WorkManager has run it (or put it back for a retry). */
    private fun reportSwitch(): WorkInfo {
        val intent = Intent(app, RuleListActivity::class.java).putExtra("jsonData", Gson().toJson(RuleDataBean("0", "set9", emptyList())))
        Robolectric.buildActivity(RuleListActivity::class.java, intent).setup().get().noticeServer("1", "set9")
        val works = { WorkManager.getInstance(app).getWorkInfosByTag(IsOpenWorker::class.java.name).get() }
        idleUntil { works().single().let { it.state.isFinished || it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 } }
        return works().single()
    }

    @Test
    fun theSwitchReportRunsToSuccessAndTheServerGetsTheSetting() {
        assertEquals(WorkInfo.State.SUCCEEDED, reportSwitch().state)
        val sent = server.list(switchPath).single()
        assertEquals("1" to "set9", sent["isOpened"].asString to sent["settingId"].asString)
    }

    @Test
    fun aRefusedReportIsQueuedAgainForARetry() {
        Global.authorizationToken = null // the server answers 401
        val work = reportSwitch()
        assertEquals(WorkInfo.State.ENQUEUED to 1, work.state to work.runAttemptCount)
        assertTrue(server.list(switchPath).isEmpty())
    }
}
