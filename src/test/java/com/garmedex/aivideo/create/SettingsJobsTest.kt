package com.garmedex.aivideo.create

import android.widget.EditText
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.backdoor.BackDoorActivity
import com.garmedex.aivideo.logout.FeedBackActivity
import com.garmedex.college.draft.CaseDraftChooseActivity
import com.garmedex.aivideo.logout.LogoutActivity
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.common.AddressLiteralsOnly
import com.garmedex.common.global.Global
import com.garmedex.stubserver.StubServer
import com.garmedex.user.login.LoginActivity
import com.garmedex.user.utils.LoginManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.room.AppDatabase
import com.garmedex.room.entity.CaseStoryboardCache
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowSettings
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The settings page of the me tab (LogoutActivity) and the pages behind it, under MyApp. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = signIn()
    }

    @After
    fun tearDown() {
        signOut(server)
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() // (kept for the process)
    }

    private fun openSettings() = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()

    @Test
    fun signingOutClearsTheLoginAndReturnsToLogin() {
        val settings = openSettings()
        settings.findViewById<TextView>(R.id.menu_logout).performClick()
        sureOnLatestDialog()
        idleUntil { settings.isFinishing }
        assertTrue(settings.isFinishing)
        assertNull(Global.authorizationToken)
        assertFalse(LoginManager.isLogin(settings))
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    @Test
    fun fourQuickTapsOnTheVersionOpenTheBackdoorWhichFindsACourse() {
        val settings = openSettings()
        val version = settings.findViewById<TextView>(R.id.tvVersion)
        // a device has been up for a while; the taps come within one second
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        repeat(3) { version.performClick() }
        assertNull(shadowOf(settings).peekNextStartedActivity())
        version.performClick()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(BackDoorActivity::class.java.name, next.component?.className)
        assertNotNull(settings.packageManager.resolveActivity(next, 0))

        server.put("ai-video-app/course-app/select-course-name", json("id" to "c7", "course_name" to "Walkaround", "teacher" to "Wang", "course_count" to 3))
        val backdoor = Robolectric.buildActivity(BackDoorActivity::class.java, next).setup().get()
        backdoor.findViewById<EditText>(R.id.edt_course).setText("Walkaround")
        backdoor.findViewById<TextView>(R.id.tv_search).performClick()
        val title = backdoor.findViewById<TextView>(R.id.tv_course_title)
        idleUntil { title.text.isNotEmpty() }
        assertEquals("Walkaround", title.text.toString())
        assertEquals("共3课时", backdoor.findViewById<TextView>(R.id.tv_course_time).text.toString())
    }

    @Test
    @Config(shadows = [AddressLiteralsOnly::class])
    fun feedbackUploadsTheZippedLogToCloudStorage() {
        com.garmedex.common.startManifestProviders() // WorkManager runs the upload
        val app = RuntimeEnvironment.getApplication()
        File(app.filesDir, "aftlog/app_log_data").apply { mkdirs() }.resolve("app.log").writeText("app started\n")
        val settings = openSettings()
        settings.findViewById<android.view.View>(R.id.flFeedback).performClick()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(FeedBackActivity::class.java.name, next.component?.className)
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java, next).setup().get()
        val lastUpload = feedback.findViewById<TextView>(R.id.tv_log_last_upload_time)
        assertEquals(feedback.getString(R.string.no_upload), lastUpload.text.toString())
        idleUntil { feedback.findViewById<TextView>(R.id.tv_log_size).text.startsWith("约") } // the log is zipped
        val zip = File(app.filesDir, "temp_xxlog/log.zip").readBytes()

        feedback.findViewById<android.view.View>(R.id.iv_upload).performClick()
        idleUntil { lastUpload.text.toString() != feedback.getString(R.string.no_upload) }
        assertEquals("/log", server.list("ai-video-app/video/get-sts-token").single()["path_name"].asString)
        assertEquals("100%", feedback.findViewById<TextView>(R.id.tv_log_progress_value).text.toString())
        assertEquals(feedback.getString(R.string.log_upload_success), ShadowToast.getTextOfLatestToast())
        val (key, kept) = server.objects().entries.single()
        assertTrue(key, key.startsWith("log/android/video_log/"))
        assertArrayEquals(zip, kept)
    }

    /** 意见反馈 → 上传草稿: the chooser's first open lists the published draft; it is chosen, zipped and uploaded to the cloud storage. */
    @Test
    @Config(shadows = [AddressLiteralsOnly::class])
    fun feedbackUploadsAChosenDraftToCloudStorage() {
        com.garmedex.common.startManifestProviders() // WorkManager runs the upload
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup()
        val feedback = screen.get()
        fun chooseDraft(): Pair<Intent, CaseDraftChooseActivity> {
            feedback.findViewById<android.view.View>(R.id.rl_temp).performClick()
            val next = shadowOf(feedback).nextStartedActivityForResult
            assertEquals(CaseDraftChooseActivity::class.java.name, next.intent.component?.className)
            return next.intent to Robolectric.buildActivity(CaseDraftChooseActivity::class.java, next.intent).setup().get()
        }
        // a case draft published from its template (as CaseEditActivity2 marks it), its clip on disk
        val clip = File(RuntimeEnvironment.getApplication().filesDir, "drafts/m1.mp4").apply { parentFile!!.mkdirs(); writeText("clip") }
        runBlocking { AppDatabase.getInstance(feedback).caseDao().insertCaseCache(CaseStoryboardCache("m1", "开场", "1", "u1", null, "15", null,
            mutableListOf(CaseStoryboardCache.StoryboardCache("s1", mutableListOf(clip.path)))).apply { utime = System.currentTimeMillis() }) }
        PropertiesUtil.saveValues("successCaseDraft", hashMapOf("m1" to "success"))
        ShadowSettings.setCanDrawOverlays(true)
        val (intent, choose) = chooseDraft()
        val list = choose.findViewById<RecyclerView>(com.garmedex.college.R.id.rv_content)
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        choose.findViewById<android.view.View>(com.garmedex.college.R.id.btnUpload).performClick()
        idleUntil { choose.isFinishing }
        val zip = File(shadowOf(choose).resultIntent.getStringExtra("path")!!)
        screen.pause().stop().restart() // back from the choice: restart/start -> result -> resume
        shadowOf(feedback).receiveResult(intent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
        screen.resume()
        idleUntil { server.objects().isNotEmpty() }
        assertEquals("m1.zip", zip.name)
        assertArrayEquals(zip.readBytes(), server.objects().values.single())
        idleUntil { ShadowToast.getTextOfLatestToast() == feedback.getString(R.string.upload_success) }
        assertEquals(feedback.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast())
    }

    /** 意见反馈: a token answer without data brings the upload button back, so the upload can be tried again. */
    @Test
    fun aTokenWithoutDataLetsTheLogUploadBeTriedAgain() {
        server.answer("ai-video-app/video/get-sts-token", com.google.gson.JsonNull.INSTANCE)
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val upload = feedback.findViewById<android.view.View>(R.id.iv_upload)
        upload.performClick()
        idleUntil { server.list("ai-video-app/video/get-sts-token").isNotEmpty() && upload.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, upload.visibility)
    }
}
