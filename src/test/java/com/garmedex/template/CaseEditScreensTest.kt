package com.garmedex.template

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.pelnedex.business.cut_video.CutVideoInfoBean
import com.pelnedex.business.cut_video.VideoCutNewActivity
import lanrorex.fhl_library.camera_cv.CVCameraOptions
import lanrorex.fhl_library.camera_cv.CameraCVActivity
import java.io.File
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.idleUntil
import com.garmedex.college.wholeOnScreen
import com.garmedex.college.startSignedIn
import com.garmedex.common.global.Global
import com.garmedex.room.entity.MyVideo
import com.garmedex.stubserver.StubServer
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.case_edit.CaseEditActivity
import com.garmedex.template.case_preview.CasePreviewActivity
import com.pelnedex.business.simple.TemplateClip
import com.garmedex.template.video_select.StudyChooseVideoActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.tencent.mmkv.MMKV
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.annotation.Config
import com.pelnedex.business.cover.VideoCoverEditActivity
import com.garmedex.common.video_compositing.VideoCompositingActivity
import com.garmedex.aivideo.activity.CompileSuccessActivity
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened
import com.garmedex.smootcore.AFTDevice
import com.garmedex.smootcore.AFTDevicesManager
import com.zhiyun.sdk.DeviceManager
import com.zhiyun.sdk.device.Device

/** The case editors under MyApp, opened as the case detail page opens them ("shoot same"). */
@RunWith(RobolectricTestRunner::class)
class CaseEditScreensTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<CaseEditActivity>>()
    private val caller by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }
    private val case = Gson().fromJson("""{"id":"c1","guideshootName":"到店迎宾","categoryId":"3","difficulty":1,
        "storyboards":[{"id":"s1","sort":1,"storyboard_name":"迎宾","is_locked":0,"duration":3.0,"track_index":0,"begin_time":0,"outponit":3000000},
                       {"id":"s2","sort":2,"storyboard_name":"展车","is_locked":0,"duration":2.0,"track_index":0,"begin_time":3000000,"outponit":5000000}]}""",
        CaseDetailBean::class.java)

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() } // left, as a user leaves it: it no longer hears Aria's downloads
        Global.authorizationToken = null
        server.close()
    }

    /** Opens the editor on the case as the case detail page does ("shoot same"), with the permissions a user gave. */
    private fun open(c: CaseDetailBean, isTemplate: Boolean = false): CaseEditActivity {
        CaseEditActivity.launch(caller, c, null, isTemplate, 0, MyVideo.PublishData(c.guideshootName, "3", "1", 2, 1, c.id), null, null, 0, false)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET)
        return Robolectric.buildActivity(CaseEditActivity::class.java, shadowOf(caller).nextStartedActivity).setup().also { opened += it }.get()
    }

    @Test
    fun caseEditorListsTheStoryboardsAndRecordsTheSelectedOne() {
        val activity = open(case)
        val list = activity.findViewById<RecyclerView>(R.id.rv_storyboard)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, list.adapter?.itemCount)
        // the first storyboard is selected: shooting opens the camera with its tip
        activity.findViewById<android.view.View>(R.id.ll_shot).performClick()
        val camera = shadowOf(activity).nextStartedActivity
        assertEquals(CameraCVActivity::class.java.name, camera.component?.className)
        assertEquals("迎宾", (camera.getSerializableExtra("fhl_cv_camera_extra") as CVCameraOptions).tips)
        // the shot goes to the cutter, and the cut clip becomes the storyboard's draft
        val clip = File(app.cacheDir, "s1.mp4").apply { writeBytes(ByteArray(16)) }.absolutePath
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("path", clip))
        val cut = shadowOf(activity).nextStartedActivity
        assertEquals(VideoCutNewActivity::class.java.name, cut.component?.className)
        shadowOf(activity).receiveResult(cut, Activity.RESULT_OK, Intent().putExtra("data", CutVideoInfoBean(clip, 0, 3000, null, "", 1.0, 1)))
        idleUntil { activity.mAdapter.getItem(1).draftList?.isNotEmpty() == true }
        assertEquals(listOf(clip), activity.mAdapter.getItem(1).draftList?.map { it.cachePath })
        assertEquals("当前进度1/2，完成所有分镜即可合并视频", activity.findViewById<TextView>(R.id.tv_progress_str).text.toString())
        // 上传 on the shot storyboard: its chooser's album clip goes through the same cutter and joins the storyboard's drafts
        activity.mAdapter.getOnItemClickListener()!!.onItemClick(activity.mAdapter, list, 1)
        activity.findViewById<android.view.View>(R.id.ll_upload).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.cl_local).performClick()
        val album = shadowOf(activity).nextStartedActivity
        assertEquals(StudyChooseVideoActivity::class.java.name, album.component?.className)
        val picked = File(app.cacheDir, "album.mp4").apply { writeBytes(ByteArray(16)) }.absolutePath
        ShadowBitmapFactory.setAllowInvalidImageData(false) // the picked file is told from an image by decoding it, as on a device
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, Intent().putExtra("path", picked))
        val cutPicked = shadowOf(activity).nextStartedActivity
        assertEquals(VideoCutNewActivity::class.java.name, cutPicked.component?.className)
        shadowOf(activity).receiveResult(cutPicked, Activity.RESULT_OK, Intent().putExtra("data", CutVideoInfoBean(picked, 0, 3000, null, "", 1.0, 1)))
        idleUntil { activity.mAdapter.getItem(1).draftList?.size == 2 }
        assertEquals(setOf(clip, picked), activity.mAdapter.getItem(1).draftList?.map { it.cachePath }?.toSet())
    }

    @Test
    fun aLockedStoryboardOpensForShootingOnlyAfterTheUserConfirms() {
        val locked = Gson().fromJson("""{"id":"c3","guideshootName":"到店迎宾","storyboards":[
            {"id":"k1","sort":1,"storyboard_name":"迎宾","is_locked":0,"duration":3.0},
            {"id":"k2","sort":2,"storyboard_name":"展车","is_locked":2,"duration":2.0}]}""", CaseDetailBean::class.java)
        MMKV.defaultMMKV()!!.removeValueForKey("${Global.user_id}_k2_StoryboardUnlockState")
        val activity = open(locked)
        val list = activity.findViewById<RecyclerView>(R.id.rv_storyboard)
        idleUntil { (list.adapter?.itemCount ?: 0) > 2 }
        activity.mAdapter.getOnItemClickListener()!!.onItemClick(activity.mAdapter, list, 2)
        val unlock = activity.findViewById<android.view.View>(R.id.ll_unlock)
        assertEquals(android.view.View.VISIBLE, unlock.visibility)
        unlock.performClick()
        val storyboard = activity.mAdapter.getItem(2)
        assertEquals(0, storyboard.storyboardUnlockState)
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.garmedex.common.R.id.sure_btn).performClick()
        assertEquals(1, storyboard.storyboardUnlockState)
        val unlocked = { server.list("tracking/v1/point-all/add-rocketmq").any { it.getAsJsonObject("et")?.get("en")?.asString == "czmk_dpmb_jsfj_unlock" } }
        idleUntil(unlocked)
        assertTrue(unlocked())
        assertEquals(android.view.View.GONE, unlock.visibility)
        assertEquals(CameraCVActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun previewAndEditOpensThePreviewWhoseCoverIsMergedBeforeTheVideoIsMade() {
        // the case's effect template and its licence beside it, downloaded by the editor as it opens; each too big for the
        // sockets' buffers, so that the stand-in's one listener answers Aria's two size look-ups one after the other, as a
        // network does (Aria 3.8.16 counts them without a lock and starts the group twice if both come back at once)
        val template = server.putFile("u1/u1.template", ByteArray(8 shl 20))
        server.putFile("u1/u1.lic", ByteArray(8 shl 20))
        org.robolectric.shadows.ShadowStatFs.registerStats(app.cacheDir, 100_000, 100_000, 100_000) // the downloader checks the free space first
        val withTemplate = Gson().fromJson(Gson().toJsonTree(case).asJsonObject.apply {
            addProperty("id", "c4"); addProperty("effectUuid", "u1"); addProperty("effectTemplate", template) }, CaseDetailBean::class.java)
        val activity = open(withTemplate, true)
        idleUntil { activity.mAdapter.itemCount > 2 }
        // each storyboard shot in turn: 拍摄 (下一分镜 to the next) -> camera -> cutter -> the storyboard's draft
        val next = activity.findViewById<android.view.View>(R.id.ll_next)
        val clips = listOf("s1", "s2").mapIndexed { i, id ->
            if (i == 0) activity.findViewById<android.view.View>(R.id.ll_shot).performClick() else { next.performClick(); next.performClick() }
            val clip = com.pelnedex.business.EditorDrafts.video("${app.cacheDir}/$id.mp4") // a shot clip as a device reads it
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("path", clip))
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK,
                Intent().putExtra("data", CutVideoInfoBean(clip, 0, 3000, null, "", 1.0, 1)))
            idleUntil { activity.mAdapter.getItem(i + 1).draftList?.isNotEmpty() == true }
            clip
        }
        assertEquals("预览编辑", activity.findViewById<TextView>(R.id.tv_next).text.toString())
        idleUntil { activity.mViewModel.mIsTemplateInstall }
        next.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(CasePreviewActivity::class.java.name, preview.component?.className)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        assertEquals(clips, (preview.getSerializableExtra("list") as List<TemplateClip>).map { it.filePath })
        // the preview opens over the editor; its 生成视频 -> 确定 finishes it with 33
        val editor = opened.last().pause()
        val previewing = Robolectric.buildActivity(CasePreviewActivity::class.java, preview).setup().visible()
        editor.stop()
        previewing.get().findViewById<TextView>(R.id.generate_video).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.garmedex.common.R.id.sure_btn).performClick()
        assertTrue(previewing.get().isFinishing)
        // back on the editor in a phone's order (restart, start, the result, resume): it opens the cover page,
        // which comes up over it before the finished preview is stopped and destroyed
        previewing.pause()
        editor.restart()
        shadowOf(activity).receiveResult(preview, shadowOf(previewing.get()).resultCode, shadowOf(previewing.get()).resultIntent)
        editor.resume()
        val asked = shadowOf(activity).nextStartedActivity
        assertEquals(VideoCoverEditActivity::class.java.name, asked.component?.className)
        editor.pause()
        val covering = Robolectric.buildActivity(VideoCoverEditActivity::class.java, asked).setup().visible()
        editor.stop()
        previewing.stop().destroy()
        val cover = covering.get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        // the cover page shows the template's frames: the shot clips on its timeline, and their length on its strip
        val track = cover.m_timeline.getVideoTrackByIndex(0)
        assertEquals(clips, (0 until track.clipCount).map { track.getClipByIndex(it).filePath })
        assertTrue(cover.duration > 0)
        // its 合并 (on screen, with its word) hands back the written cover and goes on to make the video
        val merge = cover.mBinding.tvSave
        assertTrue(merge.wholeOnScreen())
        assertEquals("合并", merge.text.toString())
        merge.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cover).resultCode)
        assertTrue(File(shadowOf(cover).resultIntent.getStringExtra("cover_path")!!).length() > 0)
        covering.pause()
        editor.restart()
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, shadowOf(cover).resultIntent)
        editor.resume()
        covering.stop().destroy()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val making = shadowOf(activity).nextStartedActivity
        assertEquals(VideoCompositingActivity::class.java.name, making.component?.className)
        assertTrue(File(making.getStringExtra("COVER_PATH")!!).length() > 0)
        // compositing runs to its end and opens the success page with the video it wrote
        val compositing = Robolectric.buildActivity(VideoCompositingActivity::class.java, making).setup()
        compositing.windowFocusChanged(true)
        com.garmedex.aivideo.train.waitFor { shadowOf(compositing.get()).peekNextStartedActivity() != null }
        val done = shadowOf(compositing.get()).nextStartedActivity
        assertEquals(CompileSuccessActivity::class.java.name, done.component?.className)
        assertTrue(File(done.getStringExtra("VIDEO_PATH")!!).length() > 0)
    }

    /** A gimbal whose certificate passes (the stand-in's refuses): it stays connected, and a press of its keys comes as a func event. */
    private class Gimbal : Device("zy-01", "SMOOTH 5", -40) {
        private var state: StatusListener? = null
        private var keys: FuncListener? = null
        override fun setStateListener(listener: StatusListener?) { state = listener; super.setStateListener(listener) }
        override fun setFuncListener(listener: FuncListener?) { keys = listener; super.setFuncListener(listener) }
        override fun connect() { state?.onStateChanged(2) }
        fun press(code: Int) = keys!!.onFuncEvent(code, 0)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theGimbalsRecordKeyShootsTheSelectedStoryboard() {
        val gimbal = Gimbal()
        DeviceManager.getInstance().addDevice(gimbal)
        val device = AFTDevice(gimbal.identifier, gimbal.modelName, gimbal.rssi, 0)
        AFTDevicesManager.getInstance().connectDevice(device) // as the camera's 连接设备 row connects it
        try {
            // a case of its own: the storyboards that the other tests shoot keep their drafts
            val activity = open(Gson().fromJson("""{"id":"c5","guideshootName":"到店迎宾","storyboards":[
                {"id":"g1","sort":1,"storyboard_name":"迎宾","is_locked":0,"duration":3.0},
                {"id":"g2","sort":2,"storyboard_name":"展车","is_locked":0,"duration":2.0}]}""", CaseDetailBean::class.java))
            idleUntil { activity.mAdapter.itemCount > 2 }
            // the record key (0x205), as 拍摄 does: the camera opens on the selected storyboard with its tip
            gimbal.press(0x205)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val camera = shadowOf(activity).nextStartedActivity
            assertEquals(CameraCVActivity::class.java.name, camera?.component?.className)
            assertEquals("迎宾", (camera.getSerializableExtra("fhl_cv_camera_extra") as CVCameraOptions).tips)
        } finally {
            AFTDevicesManager.getInstance().disConnectDevice(device)
        }
    }
}
