package com.garmedex.aivideo.douyinapi

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.work.Data
import androidx.work.impl.WorkManagerImpl
import com.garmedex.aivideo.activity.MineVideoActivity
import com.garmedex.aivideo.crm.enqueuedWork
import com.garmedex.aivideo.crm.runWork
import com.garmedex.college.json
import com.garmedex.college.startSignedIn
import com.garmedex.common.global.Global
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.startManifestProviders
import com.garmedex.douyin_share.share_utils.UpLoadWorker
import com.garmedex.stubserver.StubServer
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The Douyin open SDK's share callback: the result is reported to the server and the app moves on. */
@RunWith(RobolectricTestRunner::class)
class DouYinEntryTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private val events = mutableListOf<String>()
    private val listening = RxBus.getIntanceBus().doSubscribe(RxBean::class.java, { events += it.event }, {})

    @Before
    fun start() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        server = startSignedIn()
        startManifestProviders()
    }

    @After
    fun stop() {
        listening.dispose()
        Global.authorizationToken = null
        server.close()
    }

    /** Opens the entry as the Douyin app hands a share response back (the SDK stand-in reads these extras). */
    private fun shareAnswer(errorCode: Int) = Robolectric.buildActivity(DouYinEntryActivity::class.java,
        Intent(app, DouYinEntryActivity::class.java).putExtra("type", 4).putExtra("error_code", errorCode).putExtra("state", "share-1")).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aSharedVideoIsReportedAndMyVideosOpenRefreshed() {
        val entry = shareAnswer(0)
        val next = shadowOf(entry).nextStartedActivity
        assertEquals(MineVideoActivity::class.java.name to 1, next.component?.className to next.getIntExtra("refreshPageOne", 0))
        assertTrue(entry.isFinishing)
        assertEquals(listOf("douyin_app_share_success"), events)
        // the report, queued for WorkManager, carries the share under the keys its worker reads
        val id = enqueuedWork(UpLoadWorker::class.java).single().id.toString()
        val input = Executors.newSingleThreadExecutor().submit<Data> { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(id)!!.input }.get()
        assertEquals(listOf("share-1", "0"), listOf(input.getString("shareId"), input.getString("errorCode")))
        server.put("ai-video-app/video/share/update-state", json("id" to "share-1"))
        val result = runWork(UpLoadWorker::class.java, *input.keyValueMap.map { it.key to it.value as String? }.toTypedArray())
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, result)
    }

    @Test
    fun aFailedShareClosesTheUploadScreenInstead() {
        val entry = shareAnswer(-2)
        assertNull(shadowOf(entry).nextStartedActivity)
        assertTrue(entry.isFinishing)
        assertEquals(listOf("finish_compile_success_activity"), events)
    }

    @Test
    fun anAnswerThatIsNoShareIsAnError() {
        Robolectric.buildActivity(DouYinEntryActivity::class.java, Intent(app, DouYinEntryActivity::class.java)).setup()
        assertEquals("分享出错", ShadowToast.getTextOfLatestToast())
    }

    /** After that error the blank entry closes, so the user is back where the share began. */
    @Test
    fun anAnswerThatIsNoShareClosesTheEntry() {
        val entry = Robolectric.buildActivity(DouYinEntryActivity::class.java, Intent(app, DouYinEntryActivity::class.java)).setup().get()
        assertTrue(entry.isFinishing)
    }
}
