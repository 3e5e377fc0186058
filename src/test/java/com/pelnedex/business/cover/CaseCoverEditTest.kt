package com.pelnedex.business.cover

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.hutool.crypto.digest.DigestUtil
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.startSignedIn
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.global.Global
import com.garmedex.room.entity.MyVideo
import com.garmedex.stubserver.StubServer
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.case_edit.CaseEditActivity
import com.garmedex.template.video_select.StudyChooseVideoActivity
import com.google.gson.Gson
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.pelnedex.business.EditorDrafts
import com.pelnedex.business.cut_video.CutPicActivity
import com.pelnedex.business.cut_video.CutVideoInfoBean
import com.pelnedex.business.simple.TemplateClip
import com.pelnedex.business.simple.effect.AftEffectManager
import com.sdk.business.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The cover editor as the case editor opens it: the route builds the template's timeline from the case's clips (simple edit). */
@RunWith(RobolectricTestRunner::class)
class CaseCoverEditTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()

    private var editor: ActivityController<CaseEditActivity>? = null

    @After
    fun tearDown() {
        editor?.destroy() // left, as a user leaves it: it no longer hears Aria's downloads
        NvsStreamingContext.close()
    }

    private fun openCover(): VideoCoverEditActivity {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val context = NvsStreamingContext.init(app, null, 0)
        val template = File(app.cacheDir, "tplc.template").apply { writeBytes(ByteArray(1)) }
        context.assetPackageManager.installAssetPackage(template.path, null, 5, true, StringBuilder())
        val clip = TemplateClip().setFilePath(EditorDrafts.video("${app.cacheDir}/case/a.mp4")).setFootageId("1")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CommonAutoServiceLoader.getRoute()!!.toVideoCoverEditActivity(host, arrayListOf(clip), "tplc", "case1", hashMapOf(), 30)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(30, started.requestCode)
        return Robolectric.buildActivity(VideoCoverEditActivity::class.java, started.intent).setup().visible().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
    }

    private fun saved(cover: VideoCoverEditActivity): File {
        cover.mBinding.tvSave.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cover).resultCode)
        return File(shadowOf(cover).resultIntent.getStringExtra("cover_path")!!)
    }

    @Test
    fun theCasesFrameIsSavedAsTheCover() {
        assertTrue(saved(openCover()).length() > 0)
    }

    @Test
    fun aCroppedAlbumPictureLeadsTheTimelineUntilTheCoverIsSaved() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cover = openCover()
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(app.assets.open("default_clip_pic.png").readBytes()) }.path
        cover.mBinding.flImg.performClick()
        val choose = shadowOf(cover).nextStartedActivityForResult
        assertEquals(StudyChooseVideoActivity::class.java.name, choose.intent.component!!.className)
        shadowOf(cover).receiveResult(choose.intent, Activity.RESULT_OK, Intent().putExtra("path", photo))
        val crop = shadowOf(cover).nextStartedActivityForResult
        assertEquals(CutPicActivity::class.java.name, crop.intent.component!!.className)
        shadowOf(cover).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("cut_path", photo))
        val track = cover.m_timeline.getVideoTrackByIndex(0)
        assertEquals(photo, track.getClipByIndex(0).filePath)
        assertTrue(saved(cover).length() > 0)
        assertEquals(1, track.clipCount)
    }

    /**
     * The cover page as a user reaches it on a phone: 拍同款 on a case with an effect template, each storyboard shot, 预览编辑,
     * and the preview's 生成视频 -> 确定 handing 33 back to the case editor in a phone's order (restart, start, result, resume).
     */
    private fun openFromCaseEditor(server: StubServer): VideoCoverEditActivity {
        val template = server.putFile("u7/u7.template", ByteArray(8 shl 20))
        server.putFile("u7/u7.lic", ByteArray(8 shl 20))
        ShadowStatFs.registerStats(app.cacheDir, 100_000, 100_000, 100_000) // the downloader checks the free space first
        val case = Gson().fromJson("""{"id":"c7","guideshootName":"到店迎宾","categoryId":"3","difficulty":1,"effectUuid":"u7","effectTemplate":"$template",
            "storyboards":[{"id":"c7-1","sort":1,"storyboard_name":"迎宾","is_locked":0,"duration":3.0,"track_index":0,"begin_time":0,"outponit":3000000},
                           {"id":"c7-2","sort":2,"storyboard_name":"展车","is_locked":0,"duration":2.0,"track_index":0,"begin_time":3000000,"outponit":5000000}]}""",
            CaseDetailBean::class.java)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        CaseEditActivity.launch(caller, case, null, true, 0, MyVideo.PublishData(case.guideshootName, "3", "1", 2, 1, case.id), null, null, 0, false)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET)
        val editing = Robolectric.buildActivity(CaseEditActivity::class.java, shadowOf(caller).nextStartedActivity).setup().also { editor = it }
        val activity = editing.get()
        idleUntil { activity.mAdapter.itemCount > 2 }
        val next = activity.findViewById<View>(com.garmedex.template.R.id.ll_next)
        listOf("c7-1", "c7-2").forEachIndexed { i, id ->
            if (i == 0) activity.findViewById<View>(com.garmedex.template.R.id.ll_shot).performClick() else { next.performClick(); next.performClick() }
            val clip = EditorDrafts.video("${app.cacheDir}/$id.mp4") // a 10 s clip, as a device reads it
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("path", clip))
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK,
                Intent().putExtra("data", CutVideoInfoBean(clip, 0, 3000, null, "", 1.0, 1)))
            idleUntil { activity.mAdapter.getItem(i + 1).draftList?.isNotEmpty() == true }
        }
        idleUntil { activity.mViewModel.mIsTemplateInstall }
        next.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val preview = shadowOf(activity).nextStartedActivity
        editing.pause().stop()
        editing.restart()
        shadowOf(activity).receiveResult(preview, 33, null)
        editing.resume()
        val asked = shadowOf(activity).nextStartedActivity
        assertEquals(VideoCoverEditActivity::class.java.name, asked.component?.className)
        editing.pause().stop()
        return Robolectric.buildActivity(VideoCoverEditActivity::class.java, asked).setup().visible().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aTypedCaptionAndAPickedCompoundCaptionAreOnTheMergedCover() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val server = startSignedIn()
        // the editor's network reads its own copy of the token and address, as the login sets them
        com.galrarel.network.constants.Constants.authorization = Global.authorizationToken
        com.galrarel.network.NetworkApi.getInstance().getBaseUrl()
        try {
            AftEffectManager.effectBeansForCover.clear() // the lists a running app has fetched (none yet in a fresh one)
            // the backend's one compound caption (组合字幕, list 95): a package zip with its licence, kept on the stand-in's storage
            val zip = ByteArrayOutputStream().also { out ->
                ZipOutputStream(out).use { z ->
                    listOf("cc1.1.compoundcaption", "cc1.lic").forEach { z.putNextEntry(ZipEntry(it)); z.write(ByteArray(64) { 7 }); z.closeEntry() }
                }
            }.toByteArray()
            server.put("fhl-app/diyms/material/appEffectList", json("id" to "e1", "secondCategoryId" to "95", "effectUuid" to "cc1",
                "effectName" to "促销", "fileUrl" to server.putFile("cc1/cc1.zip", zip), "cover" to "", "md5" to DigestUtil.md5Hex(zip)))
            val cover = openFromCaseEditor(server)
            assertTrue(cover.m_timeline.duration > 0)
            // 字幕: typed text becomes the cover's caption
            cover.mBinding.subtitles.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            cover.etCaptionInput.setText("到店有礼")
            // 组合字幕: the first one in the list, downloaded as it is picked
            cover.mBinding.combinedSubtitles.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val list = (cover.supportFragmentManager.findFragmentById(R.id.compound_caption_fragment) as CompoundCaptionListFragment).mBinding.recyclerView
            idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.effect_img) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idleUntil { cover.m_timeline.firstCompoundCaption != null }
            val at = { cover.mViewModel.current_duration }
            assertEquals(listOf("到店有礼"), cover.m_timeline.getCaptionsByTimelinePosition(at()).map { it.text })
            assertEquals(listOf("cc1"), cover.m_timeline.getCompoundCaptionsByTimelinePosition(at()).map { it.captionStylePackageId })
            // 合并 grabs the frame at that position, captions and all
            assertTrue(saved(cover).length() > 0)
            assertEquals(listOf("到店有礼"), cover.m_timeline.getCaptionsByTimelinePosition(at()).map { it.text })
            assertEquals(listOf("cc1"), cover.m_timeline.getCompoundCaptionsByTimelinePosition(at()).map { it.captionStylePackageId })
        } finally {
            Global.authorizationToken = null
            com.galrarel.network.constants.Constants.authorization = null
            server.close()
        }
    }
}
