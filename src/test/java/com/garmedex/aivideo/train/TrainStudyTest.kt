package com.garmedex.aivideo.train

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ListView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.StudyChooseCarActivity
import com.garmedex.aivideo.activity.StudyCompleteActivity
import com.garmedex.aivideo.activity.StudyMakeCoverActivity
import com.garmedex.aivideo.activity.StudyPreviewSingleActivity
import com.garmedex.aivideo.util.route.RouteService
import com.garmedex.stubserver.StubServer
import com.pelnedex.business.cut_video.VideoCutStudyActivity
import lanrorex.fhl_library.camera_cv.CameraCVActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.media.MediaMetadataRetriever
import android.widget.TextView
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** Study shooting: the tutorial records, the cut clip goes to the car choice (by its implicit action), then the cover. */
@RunWith(RobolectricTestRunner::class)
class TrainStudyTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = trainSignIn()
    }

    @After
    fun tearDown() {
        StudyCompleteActivity.path = ""
        StudyCompleteActivity.cover = ""
        trainSignOut(server)
    }

    @Test
    fun aShotFromTheTutorialIsFiledUnderTheChosenCar() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION)
        server.put("fhl-app/diyms/teachshootSkill/s1", obj("""{"id":"s1","skillName":"绕车讲解","categoryId":2,"skillDurationMs":15000}"""))
        server.put("ai-video-app/skill/series", obj("""{"id":"car1","name":"汉兰达","image":""}"""))
        val preview = openFrom<StudyPreviewSingleActivity> { RouteService().toStudyPreviewSinglePage(it, "s1", 3) }
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == false } // the tutorial loaded: its loading dialog gone
        com.garmedex.aivideo.util.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        preview.findViewById<View>(R.id.btn_start).performClick()
        val record = shadowOf(preview).nextStartedActivityForResult
        assertEquals(CameraCVActivity::class.java.name, record.intent.component?.className)
        shadowOf(preview).receiveResult(record.intent, Activity.RESULT_OK, Intent().putExtra("path", "/sdcard/raw.mp4"))
        val cut = shadowOf(preview).nextStartedActivityForResult
        assertEquals(VideoCutStudyActivity::class.java.name, cut.intent.component?.className)
        shadowOf(preview).receiveResult(cut.intent, Activity.RESULT_OK, Intent().putExtra("path", "/sdcard/cut.mp4"))

        // The clip goes on by the action com.lanrorex.car.StudyChooseCarActivity, which the manifest gives the car choice.
        val choose = shadowOf(preview).nextStartedActivity
        assertEquals("com.lanrorex.car.StudyChooseCarActivity", choose.action)
        val resolved = app.packageManager.resolveActivity(choose, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(StudyChooseCarActivity::class.java.name, resolved?.activityInfo?.name)
        val cars = open<StudyChooseCarActivity>(Intent(choose).setClassName(app, resolved!!.activityInfo.name))
        val list = cars.findViewById<ListView>(R.id.listView)
        waitFor { list.adapter?.count == 1 }
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        while (shadowOf(cars).nextStartedActivity != null) Unit
        cars.findViewById<View>(R.id.tv_next).performClick()
        assertEquals("汉兰达", StudyCompleteActivity.carName)
        assertEquals("/sdcard/cut.mp4", StudyCompleteActivity.path)
        assertEquals(StudyMakeCoverActivity::class.java.name, shadowOf(cars).nextStartedActivity.component?.className)
    }

    /** A tutorial the server no longer has (its 50001): the maintenance notice shows and the loading indicator goes. */
    @Test
    fun aGoneTutorialShowsTheNoticeWithoutTheLoadingIndicator() {
        openFrom<StudyPreviewSingleActivity> { RouteService().toStudyPreviewSinglePage(it, "gone", 3) }
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(com.garmedex.common.R.id.sure_btn) != null } }
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(com.garmedex.common.R.id.sure_btn) != null })
        assertFalse(ShadowDialog.getShownDialogs().any { it is com.galrarel.meishe.LoadingDialog && it.isShowing })
    }

    /** The cover page of the shot: its way on, 确定, makes the cover and opens the finished page. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theCoverPagesConfirmMakesTheCoverAndGoesOn() {
        val app = RuntimeEnvironment.getApplication()
        val shot = java.io.File(app.cacheDir, "cut.mp4").apply { writeBytes(ByteArray(16)) }
        mapOf(MediaMetadataRetriever.METADATA_KEY_DURATION to "15000", MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "720",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "1280").forEach { (k, v) -> ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(shot.absolutePath), k, v) }
        StudyCompleteActivity.path = shot.absolutePath
        val cover = open<StudyMakeCoverActivity>(Intent(app, StudyMakeCoverActivity::class.java))
        val ok = cover.findViewById<TextView>(R.id.tv_right)
        assertTrue(ok.isShown)
        assertEquals("确定", ok.text.toString())
        ok.performClick()
        assertEquals(StudyCompleteActivity::class.java.name, shadowOf(cover).nextStartedActivity.component?.className)
        assertTrue(java.io.File(StudyCompleteActivity.cover).length() > 0)
    }
}
