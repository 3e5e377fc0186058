package com.garmedex.template

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import org.robolectric.shadows.ShadowAppTask
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import com.garmedex.college.idleUntil
import com.garmedex.college.wholeOnScreen
import com.garmedex.college.startSignedIn
import com.garmedex.common.global.Global
import com.garmedex.room.entity.MyVideo
import com.garmedex.stubserver.StubServer
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.case_edit.CaseEditActivity2
import com.google.gson.Gson
import com.meicam.sdk.NvsStreamingContext
import com.pelnedex.business.EditorDrafts
import com.pelnedex.business.audio.AudioClipInfo
import com.pelnedex.business.audio.AudioReplaceActivity
import com.pelnedex.business.audio.AudioReplaceInfo
import com.pelnedex.business.audio.AudioReplaceParams
import com.pelnedex.business.base.vMStores
import com.pelnedex.business.cut_video.CutVideoInfoBean
import com.pelnedex.business.cut_video.VideoCutNewActivity
import com.pelnedex.business.newSimple.NewSimpleEditorMainActivity
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.common.utils.FileIOUtils
import com.sdk.meishesdk.EditorEngine
import com.tencent.mmkv.MMKV
import lanrorex.fhl_library.camera_cv.CameraCVActivity
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.util.CommonUtil
import com.garmedex.network.MMKVUtils
import com.garmedex.template.case_tail.CaseTailEditActivity
import com.garmedex.template.case_tail.CaseTailEditAdapter
import com.garmedex.template.case_tail.CaseTailEditBean
import com.garmedex.template.case_tail.CaseTailEditBeanList
import com.garmedex.template.colud_source_material.CloudPlayActivity
import com.garmedex.template.video_select.MaterialActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import com.garmedex.common.startManifestProviders
import java.io.File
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
import org.robolectric.annotation.Config
import com.pelnedex.business.newCover.NewVideoCoverEditActivity
import com.garmedex.common.video_compositing.VideoCompositingActivity
import com.garmedex.aivideo.activity.CompileSuccessActivity
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The new case editor, opened as the case detail opens a case that comes with an edit draft (draftProjectId). */
@RunWith(RobolectricTestRunner::class)
class CaseEditActivity2Test {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var clipIds: List<String>
    private lateinit var editor: org.robolectric.android.controller.ActivityController<CaseEditActivity2>
    private val caller by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        server = startSignedIn()
        EditorDrafts.write("p2")
        val draft = AftTimelineFromNewDraftManager.getAftTimelineBean("p2")!!.editDraftPath
        clipIds = AftGsonContext.getInstance().fromJson(FileIOUtils.readFile2String(draft), AftTimeLine::class.java)
            .videoTracks!![0].videoClips.map { it.id }
    }

    @After
    fun tearDown() {
        androidx.work.impl.WorkManagerImpl.getInstance()?.cancelAllWork()
        Global.authorizationToken = null
        server.close()
        vMStores.clear()
        EditorEngine.getInstance().release()
        NvsStreamingContext.close()
    }

    /** Opens case [id] (storyboards "$id-1", "$id-2"); drafts are kept per case, so each test takes its own. */
    private fun open(id: String): CaseEditActivity2 {
        val case = Gson().fromJson("""{"id":"$id","guideshootName":"到店迎宾","draftProjectId":"p2","finishedProductUrl":"https://cdn.example/s.mp4",
            "storyboards":[{"id":"$id-1","sort":1,"storyboard_name":"迎宾","is_locked":0,"duration":3.0,"track_index":0,"begin_time":0,"outponit":4000000,"footage_id":"${clipIds[0]}"},
                           {"id":"$id-2","sort":2,"storyboard_name":"展车","is_locked":0,"duration":3.0,"track_index":0,"begin_time":4000000,"outponit":8000000,"footage_id":"${clipIds[1]}"}]}""",
            CaseDetailBean::class.java)
        CaseEditActivity2.launch(caller, case, null, false, 0, MyVideo.PublishData(case.guideshootName, "3", "1", 2, 1, case.id), null, null, 0, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        editor = Robolectric.buildActivity(CaseEditActivity2::class.java, shadowOf(caller).nextStartedActivity).setup()
        val activity = editor.get()
        idleUntil { activity.mAdapter.itemCount > 0 }
        return activity
    }

    /** Hands [resultCode] from [started] back as a phone does once that screen finishes: the editor restarts, starts, gets the result, resumes. */
    private fun comeBack(started: Intent, resultCode: Int, data: Intent?) {
        editor.restart()
        shadowOf(editor.get()).receiveResult(started, resultCode, data)
        editor.resume()
    }

    /** Shoots the selected storyboard: camera, then the cutter; returns the raw shot's path. */
    private fun shoot(activity: CaseEditActivity2): String {
        activity.findViewById<android.view.View>(R.id.ll_next).performClick()
        val camera = shadowOf(activity).nextStartedActivity
        assertEquals(CameraCVActivity::class.java.name, camera.component?.className)
        val raw = EditorDrafts.video("${app.cacheDir}/shot/raw.mp4")
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("path", raw))
        val cut = shadowOf(activity).nextStartedActivity
        assertEquals(VideoCutNewActivity::class.java.name, cut.component?.className)
        val cutPath = EditorDrafts.video("${app.cacheDir}/shot/cut.mp4")
        shadowOf(activity).receiveResult(cut, Activity.RESULT_OK, Intent().putExtra("data", CutVideoInfoBean(cutPath, 0, 3000, null, raw, 1.0, 1)))
        return raw
    }

    @Test
    fun aShotStoryboardKeepsTheCutClipAsItsDraft() {
        val activity = open("c21")
        assertEquals(listOf(null, "迎宾", "展车"), activity.mAdapter.data.map { it.storyboard_name })
        val raw = shoot(activity)
        assertEquals(listOf("${app.cacheDir}/shot/cut.mp4"), activity.mAdapter.getItem(1).draftList?.map { it.cachePath })
        assertEquals(raw, MMKV.defaultMMKV()!!.decodeString("original_cache_c21-1_0"))
        assertEquals("当前进度1/2，完成所有分镜即可合并视频", activity.findViewById<TextView>(R.id.tv_progress_str).text.toString())
    }

    @Test
    fun theVoiceOverReplacesTheDraftAndKeepsTheRecording() {
        val activity = open("c22")
        shoot(activity)
        activity.findViewById<android.view.View>(R.id.ll_voice_again).performClick()
        val dub = shadowOf(activity).nextStartedActivity
        assertEquals(AudioReplaceActivity::class.java.name, dub.component?.className)
        val params = dub.getParcelableExtra<AudioReplaceParams>(AudioReplaceActivity.PARAMS)!!
        assertEquals("${app.cacheDir}/shot/cut.mp4", params.cutVideoInfoBean.path)
        val dubbed = "${app.cacheDir}/shot/dubbed.mp4"
        val info = AudioReplaceInfo(params.cutVideoInfoBean, dubbed, listOf(AudioClipInfo("/voice/v1.aac", 0, 2000)))
        shadowOf(activity).receiveResult(dub, Activity.RESULT_OK, Intent().putExtra(AudioReplaceActivity.RESULT, info))
        assertEquals(listOf(dubbed), activity.mAdapter.getItem(1).draftList?.map { it.cachePath })
        assertTrue(MMKV.defaultMMKV()!!.decodeString("voice_cache_c22-1_0")!!.contains("/voice/v1.aac"))
    }

    @Test
    fun uploadOpensTheChosenMaterialSourceForTheStoryboard() {
        val activity = open("c26")
        shoot(activity)
        activity.findViewById<android.view.View>(R.id.ll_upload).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.cl_material).performClick()
        val material = shadowOf(activity).nextStartedActivity
        assertEquals(MaterialActivity::class.java.name, material.component?.className)
        assertEquals(3000L, material.getLongExtra("duration", 0))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun previewHandsTheShotsToTheSimpleEditorWhoseCoverIsSavedBeforeTheVideoIsMade() {
        val activity = open("c23")
        val raw = shoot(activity)
        activity.findViewById<android.view.View>(R.id.toolbar).findViewById<android.view.View>(com.garmedex.common.R.id.btn_right).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val simple = shadowOf(activity).nextStartedActivity
        assertEquals(NewSimpleEditorMainActivity::class.java.name, simple.component?.className)
        assertEquals("p2", simple.getStringExtra(NewSimpleEditorMainActivity.PROJECT_ID))
        val replaced = AftTimelineFromNewDraftManager.getAftTimelineBean("p2")!!.replaceClipBeans.single { it.draftClipId == clipIds[0] }
        assertEquals(raw, replaced.replacePath)
        assertEquals(raw, AftTimelineFromNewDraftManager.getMeicamTimeline("p2")!!.getVideoTrack(0).getVideoClip(0).filePath)
        // the simple editor's 下一步 comes back: 生成视频前，请制作一张封面 -> 确定 opens the cover page, whose 保存 (on screen) goes on to make the video
        editor.pause().stop()
        comeBack(simple, Activity.RESULT_OK, null)
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.garmedex.common.R.id.sure_btn).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val asked = shadowOf(activity).nextStartedActivity
        assertEquals(NewVideoCoverEditActivity::class.java.name, asked.component?.className)
        editor.pause()
        val covering = Robolectric.buildActivity(NewVideoCoverEditActivity::class.java, asked).setup().visible()
        editor.stop()
        val cover = covering.get()
        val save = cover.mBinding.tvSave
        assertTrue(save.wholeOnScreen())
        save.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cover).resultCode)
        covering.pause()
        comeBack(asked, Activity.RESULT_OK, shadowOf(cover).resultIntent)
        covering.stop().destroy()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val making = shadowOf(activity).nextStartedActivity
        assertEquals(VideoCompositingActivity::class.java.name, making.component?.className)
        assertTrue(File(making.getStringExtra("COVER_PATH")!!).length() > 0)
        // compositing (a case without an activity id) runs to its end and opens the success page with the video it wrote
        val compositing = Robolectric.buildActivity(VideoCompositingActivity::class.java, making).setup()
        compositing.windowFocusChanged(true)
        com.garmedex.aivideo.train.waitFor { shadowOf(compositing.get()).peekNextStartedActivity() != null }
        val done = shadowOf(compositing.get()).nextStartedActivity
        assertEquals(CompileSuccessActivity::class.java.name, done.component?.className)
        assertTrue(File(done.getStringExtra("VIDEO_PATH")!!).length() > 0)
    }

    @Test
    fun theChosenTailBecomesTheCasesTail() {
        val dir = File(app.filesDir, "caseTails").apply { mkdirs() }
        val tail = File(dir, "tail1.mp4").apply { writeBytes(ByteArray(8)) }
        MMKVUtils.getMultiProcessInstance().encode(dir.path,
            CaseTailEditBeanList(hashMapOf(tail.absolutePath to CaseTailEditBean(tail.path, 5000L, null, tail.path, addTime = 1L))))
        val activity = open("c24")
        activity.findViewById<android.view.View>(R.id.con_add_tail).performClick()
        val started = shadowOf(activity).nextStartedActivity
        val tails = Robolectric.buildActivity(CaseTailEditActivity::class.java, started).setup().get()
        val list = tails.findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { (list.adapter as? CaseTailEditAdapter)?.data.orEmpty().isNotEmpty() } // the tails, not the empty view
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.is_select_btn).performClick()
        tails.findViewById<android.view.View>(R.id.set_case_tail_btn).performClick()
        assertTrue(tails.isFinishing)
        shadowOf(activity).receiveResult(started, shadowOf(tails).resultCode, shadowOf(tails).resultIntent)
        assertEquals(tail.path, MMKVUtils.getMultiProcessInstance().decodeString("DEFAULT_TEMPLATE_TAIL_c24"))
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.iv_tail_cover).visibility)
    }

    @Test
    fun aCloudMaterialUsedForTheStoryboardGoesToTheCutterAndIsRemembered() {
        val activity = open("c25")
        // two cloud materials kept by the backend stand-in; the first is downloaded as it is used
        val bytes = listOf(ByteArray(40_000) { it.toByte() }, ByteArray(20_000) { (it * 7).toByte() })
        val md5 = bytes.map { b -> CommonUtil.getFileMD5(File(app.cacheDir, "md5").apply { writeBytes(b) }) }
        val urls = bytes.mapIndexed { i, b -> server.putFile("v${i + 1}.mp4", b) }
        val saved = File(app.filesDir, "materialDownload/v1.mp4").apply { delete() }
        ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000) // the downloader checks the free space first
        startManifestProviders() // and then queues its cache clean-up to WorkManager
        val list = """[{"id":"m1","materialTitle":"外观环拍","videoId":"v1","duration":5000,"md5":"${md5[0]}","videoUrl":"${urls[0]}"},
            {"id":"m2","materialTitle":"内饰","videoId":"v2","duration":5000,"md5":"${md5[1]}","videoUrl":"${urls[1]}"}]"""
        CloudPlayActivity.launch(activity, CloudPlayActivity.LaunchParams(0, list, 1, "c25", "到店迎宾", "c25-1", null, 3000L))
        // the player checks that its screen is the task's top one, as a device reports it
        val task = ShadowAppTask.newInstance()
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { topActivity = ComponentName(app, CloudPlayActivity::class.java) })
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        val cloud = Robolectric.buildActivity(CloudPlayActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        cloud.findViewById<android.view.View>(R.id.ll_operate).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(cloud.isFinishing)
        assertEquals(bytes[0].toList(), saved.readBytes().toList())
        val cut = shadowOf(activity).nextStartedActivity
        assertEquals(VideoCutNewActivity::class.java.name, cut.component?.className)
        assertEquals(saved.absolutePath, cut.getStringExtra("path"))
        shadowOf(activity).receiveResult(cut, Activity.RESULT_OK, Intent().putExtra("data", CutVideoInfoBean(saved.absolutePath, 0, 3000, null, saved.absolutePath, 1.0, 0)))
        assertEquals(listOf(saved.absolutePath), activity.mAdapter.getItem(1).draftList?.map { it.cachePath })
        assertEquals("m1", MMKVUtils.getCloudMaterial().decodeString("storyboard_draft_cloud_material_${Global.user_id}_c25-1_0"))
    }

    /** A cloud material already downloaded, opened from the editor: the player's toolbar offers 保存到相册, and a tap saves it. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aDownloadedCloudMaterialIsSavedToTheAlbumFromTheToolbar() {
        val bytes = ByteArray(30_000) { it.toByte() }
        val saved = File(app.filesDir, "materialDownload/v1.mp4").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        val list = """[{"id":"m1","materialTitle":"外观环拍","videoId":"v1","duration":5000,"md5":"${CommonUtil.getFileMD5(saved)}","videoUrl":"${server.putFile("v1.mp4", bytes)}"},
            {"id":"m2","materialTitle":"内饰","videoId":"v2","duration":5000,"md5":"m2","videoUrl":"${server.putFile("v2.mp4", bytes)}"}]"""
        CloudPlayActivity.launch(caller, CloudPlayActivity.LaunchParams(0, list, 1, "c26", "到店迎宾", "c26-1", null, 3000L))
        val task = ShadowAppTask.newInstance() // (the player checks that its screen is the task's top one)
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { topActivity = ComponentName(app, CloudPlayActivity::class.java) })
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        val cloud = Robolectric.buildActivity(CloudPlayActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val save = cloud.findViewById<TextView>(R.id.tv_right)
        idleUntil { save.isShown }
        assertEquals("保存到相册", save.text.toString())
        save.performClick()
        assertEquals("成功保存至相册", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
