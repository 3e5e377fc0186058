package com.garmedex.aivideo.host

import android.provider.Settings
import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.aivideo.bean.PublishParameter
import com.garmedex.aivideo.publish_new.PublishRepository
import com.garmedex.aivideo.publish_new.PublishViewModel
import com.garmedex.college.idleUntil
import com.garmedex.college.startSignedIn
import com.garmedex.common.AddressLiteralsOnly
import com.garmedex.common.TestCommonApp
import com.garmedex.common.global.Global
import com.garmedex.common.net.CommonService
import com.garmedex.room.entity.MyVideo
import com.garmedex.stubserver.StubServer
import com.galrarel.meishe.logic.manager.PreferencesManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** Publish: the video is uploaded to the cloud storage and goes to the backend with its title, account and case; the local record is marked published. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class PublishJobTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @After
    fun stop() {
        Global.authorizationToken = null
        server.close()
    }

    @Test
    @Config(shadows = [AddressLiteralsOnly::class])
    fun publishedVideoReachesTheStorageAndTheBackend() {
        server = startSignedIn()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        PreferencesManager.get().init(app)
        PreferencesManager.get().putString("u1", "{}")
        val video = File(app.filesDir, "car.mp4").apply { writeBytes(ByteArray(300_000) { (it % 251).toByte() }) }
        val parameter = PublishParameter("open1", video.path, "car", "My new car", "2026-12-15").apply {
            uuid = "u1"
            publishType = 1
            author_nickname = "Dealer"
            publishData = MyVideo.PublishData("Case A", "90", "board", 3, 1, "case1")
        }
        val vm = PublishViewModel(PublishRepository(CommonService.create()), app)

        vm.getOssToken("/video", MyVideoInfo("u1", video.path, null, null, "My new car", null, null, 1, "open1", null, null), parameter)
        idleUntil { vm.publishStatusLiveData.value?.first == PublishViewModel.PUBLISH_STATUS_SUCCESS }

        assertEquals(PublishViewModel.PUBLISH_STATUS_SUCCESS, vm.publishStatusLiveData.value?.first)
        val sent = server.list("ai-video-app/video/upload-and-publish").single()
        assertEquals("video/2026-12-15/car.mp4", sent["file_name"].asString)
        assertArrayEquals(video.readBytes(), server.objects()["video/2026-12-15/car.mp4"])
        assertEquals("My new car", sent["text"].asString)
        assertEquals("open1", sent["open_id"].asString)
        assertEquals("case1", sent["product"].asJsonObject["foreign_key"].asString)
        assertTrue(JSONObject(PreferencesManager.get().getString("u1")).getBoolean("is_published"))
    }
}
