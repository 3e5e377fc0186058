package com.garmedex.loadh5page

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.startSignedIn
import com.garmedex.common.TestCommonApp
import com.garmedex.common.global.Global
import com.garmedex.loadh5page.dialog.ContentFeedbackDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The H5 video player's content-quality feedback, sent to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class ContentFeedbackDialogTest {
    @get:Rule val ending = EndsWhatItOpened()

    @After
    fun tearDown() {
        Global.authorizationToken = null
    }

    @Test
    fun checkedReasonsAreSentForTheVideoAndOtherNeedsText() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        startSignedIn().use { server ->
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val dialog = ContentFeedbackDialog.newInstance().setAwemeId("v42")
            dialog.show(activity.supportFragmentManager, "ContentFeedbackDialog")
            shadowOf(Looper.getMainLooper()).idle()
            val root = dialog.requireView()
            val rows = root.findViewById<RecyclerView>(R.id.rv_list)
            fun tap(row: Int) {
                rows.measure(0, 0); rows.layout(0, 0, 1080, 3000)
                rows.getChildAt(row).performClick()
            }
            tap(2) // 内容与汽车无关
            tap(4) // 其他, left empty
            root.findViewById<View>(R.id.tv_ok).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(dialog.contentList.last().isShowWarming)
            assertTrue(server.list("lanrorex-opendata/v1/data/feedback").isEmpty())

            tap(4) // 其他 unchecked again
            root.findViewById<View>(R.id.tv_ok).isClickable = true
            root.findViewById<View>(R.id.tv_ok).performClick()
            val end = System.currentTimeMillis() + 10_000
            while (server.list("lanrorex-opendata/v1/data/feedback").isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
            }
            val sent = server.list("lanrorex-opendata/v1/data/feedback").single()
            assertEquals("v42", sent.get("awemeId").asString)
            assertEquals("内容与汽车无关", sent.getAsJsonArray("feedbacks").single().asString)
        }
    }
}
