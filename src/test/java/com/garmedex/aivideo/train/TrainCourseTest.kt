package com.garmedex.aivideo.train

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.certificate.CertificateInfoActivity
import com.garmedex.aivideo.certificate.CertificateMineActivity
import com.garmedex.aivideo.course.CourseInfoActivity
import com.garmedex.aivideo.medal.main_page.activity.MedalCertificationProcessActivity
import com.garmedex.common.utils.getDp
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** A course watched (its progress goes up on leaving), the certificates earned. */
@RunWith(RobolectricTestRunner::class)
class TrainCourseTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = trainSignIn()
    }

    @After
    fun tearDown() = trainSignOut(server)

    @Test
    fun myCertificatesAreSavedToTheGalleryAndOpenTheirProcess() {
        val app = RuntimeEnvironment.getApplication()
        val square = java.io.File(app.cacheDir, "cert.png").apply { app.assets.open("default_clip_pic.png").use { input -> outputStream().use { input.copyTo(it) } } }
        server.put("ai-video-app/certificate/user-certificate", obj("""{"certificate_id":"cert1","certificate_name":"金牌顾问","style":"","image_url":"${square.path}","ctime":"2026-01-02"}"""))
        server.put("ai-video-app/certificate/overview", obj("""{"id":"cert1","describe":"通过三项考核"}"""))
        val mine = Robolectric.buildActivity(CertificateMineActivity::class.java).setup().get()
        waitFor { mine.findViewById<ViewGroup>(R.id.linear_scroll).childCount == 1 }
        assertEquals("1", mine.findViewById<TextView>(R.id.tv_count).text.toString())
        val card = mine.findViewById<ViewGroup>(R.id.linear_scroll).getChildAt(0)
        assertEquals("金牌顾问", card.findViewById<TextView>(R.id.tvName).text.toString())
        // a square picture is as high as the screen is wide, less 32dp, as the page sizes it
        val image = card.findViewById<View>(R.id.image)
        waitFor { image.layoutParams.height > 0 }
        assertEquals(app.resources.displayMetrics.widthPixels - getDp(32), image.layoutParams.height)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val album = android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/1")
        val picture = java.io.ByteArrayOutputStream()
        shadowOf(mine.contentResolver).registerOutputStream(album, picture)
        waitFor { card.width > 0 }
        mine.findViewById<View>(R.id.btn_save).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast())
        assertTrue(picture.size() > 0)

        card.performClick()
        val info = open<CertificateInfoActivity>(shadowOf(mine).nextStartedActivity)
        waitFor { info.findViewById<TextView>(R.id.desc)?.text?.toString() == "通过三项考核" }
        assertEquals("通过三项考核", info.findViewById<TextView>(R.id.desc).text.toString())
        info.findViewById<View>(R.id.action).performClick()
        val next = shadowOf(info).nextStartedActivity
        assertEquals(MedalCertificationProcessActivity::class.java.name, next.component?.className)
    }
}
