package com.garmedex.aivideo.create

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.publish_new.KSPublishActivity
import com.garmedex.aivideo.activity.CompileSuccessActivity
import com.garmedex.aivideo.fragment.PublishAuthFragmentNew
import com.garmedex.aivideo.publish_new.PublishActivity
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.room.entity.MyVideo
import com.garmedex.stubserver.StubServer
import com.galrarel.meishe.logic.manager.PreferencesManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Publishing a finished video: from the compile result page (as the route opens it) to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PublishScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @After
    fun tearDown() = signOut(server)

    /** The compile result page as RouteService.toCompileSuccessActivity opens it, for a video already on OSS. */
    private fun openCompileResult(userType: Int, lastAccount: String = "", origin: String = "1"): CompileSuccessActivity {
        server = signIn(userType)
        server.put("fhl-app/ums/author/list", json("authorId" to "a1", "nickname" to "Dealer", "openId" to "open1",
            "origin" to origin, "openStatus" to 1, "isBusiness" to true))
        PreferencesManager.get().init(app)
        PreferencesManager.get().putString("LAST_AUTH_ACCOUNT", lastAccount)
        PreferencesManager.get().putString("u1", """{"id":"u1","isUploaded":1,"ossUrl":"https://oss.example/v.mp4","ossPath":"videos/v.mp4","coverUrl":"https://oss.example/c.png"}""")
        val video = File(app.cacheDir, "car.mp4").apply { writeBytes(ByteArray(16)) }
        val cover = File(app.cacheDir, "cover.png").apply { writeBytes(ByteArray(16)) }
        val intent = Intent(app, CompileSuccessActivity::class.java)
            .putExtra("BUNDLE_PUBLISH_DATA", MyVideo.PublishData("Case A", "90", "board", 3, 1, "case1"))
            .putExtra("COVER_PATH", cover.path).putExtra("VIDEO_PATH", video.path).putExtra("UUID", "u1")
            .putExtra("FROM", 0).putExtra("FROM_SOURCE", 0).putExtra("FROM_EXAMS", 0).putExtra("GUIDESHOOT_TYPE", 1)
        val activity = Robolectric.buildActivity(CompileSuccessActivity::class.java, intent).setup().get()
        resetClickGuard()
        activity.findViewById<View>(R.id.ll_publish).performClick()
        return activity
    }

    private fun publishPanel(activity: CompileSuccessActivity): PublishAuthFragmentNew {
        idleUntil { activity.supportFragmentManager.fragments.any { it is PublishAuthFragmentNew && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<PublishAuthFragmentNew>().single()
    }

    @Test
    fun aTrialAccountIsRefusedPublishing() {
        val activity = openCompileResult(userType = 1)
        assertEquals("体验账号不可操作\"发布\"短视频", latestDialogText())
        assertTrue(activity.supportFragmentManager.fragments.none { it is PublishAuthFragmentNew })
    }

    /** Picks the panel's first account and taps publish; the page the panel starts for it. */
    private fun publishWithFirstAccount(activity: CompileSuccessActivity): org.robolectric.shadows.ShadowActivity.IntentForResult {
        val panel = publishPanel(activity)
        val accounts = panel.requireView().findViewById<RecyclerView>(R.id.rv_auth)
        idleUntil { accounts.findViewHolderForAdapterPosition(0) != null }
        accounts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        resetClickGuard()
        panel.requireView().findViewById<View>(R.id.ll_publish).performClick()
        return shadowOf(activity).nextStartedActivityForResult
    }

    @Test
    fun aChosenAccountPublishesTheVideoWithItsTitle() {
        val next = publishWithFirstAccount(openCompileResult(userType = 0))
        assertEquals(PublishActivity::class.java.name, next.intent.component?.className)

        val publish = Robolectric.buildActivity(PublishActivity::class.java, next.intent).setup().get()
        publish.findViewById<EditText>(R.id.edt_msg).setText("My new car")
        publish.findViewById<View>(R.id.tv_publish).performClick()
        idleUntil { publish.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(publish).resultCode)
        val sent = server.list("ai-video-app/video/upload-and-publish").single()
        assertEquals("My new car", sent["text"].asString)
        assertEquals("open1", sent["open_id"].asString)
        assertEquals("case1", sent["product"].asJsonObject["foreign_key"].asString)
    }

    @Test
    fun theDouyinAppShareAsksForAShareIdAndConfirmsTheAccount() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.ss.android.ugc.aweme" })
        val activity = openCompileResult(userType = 0, lastAccount = "dou_yin_app")
        val panel = publishPanel(activity)
        resetClickGuard()
        panel.requireView().findViewById<View>(R.id.ll_publish).performClick()
        idleUntil { server.list("ai-video-app/video/share/insert").isNotEmpty() }
        val shared = server.list("ai-video-app/video/share/insert").single()
        assertEquals("open1", shared["open_id"].asString)
        idleUntil { latestDialogText()?.contains("Dealer") == true }
        assertEquals("请确保您抖音登录的账号为：\nDealer", latestDialogText())
        sureOnLatestDialog()
        assertEquals(PublishActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        assertEquals("dou_yin_app", PreferencesManager.get().getString("LAST_AUTH_ACCOUNT"))
        assertEquals(1, JSONObject(PreferencesManager.get().getString("u1")).getInt("platform"))
    }

    @Test
    fun aKuaishouAccountOpensTheKuaishouPublishPageThatCountsTheTitle() {
        val next = publishWithFirstAccount(openCompileResult(userType = 0, origin = "2"))
        assertEquals(KSPublishActivity::class.java.name, next.intent.component?.className)
        val publish = Robolectric.buildActivity(KSPublishActivity::class.java, next.intent).setup().get()
        publish.findViewById<EditText>(R.id.edt_msg).setText("我的新车")
        assertEquals("4", publish.findViewById<TextView>(R.id.tv_count).text.toString())
    }
}
