package com.pelnedex.business.newCover

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.hutool.crypto.digest.DigestUtil
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.startSignedIn
import com.garmedex.college.wholeOnScreen
import com.garmedex.common.global.Global
import com.meicam.sdk.NvsStreamingContext
import com.pelnedex.business.DraftDeepEditActivity
import com.pelnedex.business.EditorDrafts
import com.pelnedex.business.simple.effect.AftEffectManager
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.widget.draft.DraftManager
import com.sdk.business.R
import com.sdk.meishesdk.EditorEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.ref.WeakReference
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The new cover editor as the deep editor opens it (its cover tile, request 1028), and what its save hands back. */
@RunWith(RobolectricTestRunner::class)
class NewCoverSaveTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var editor: DraftDeepEditActivity
    private lateinit var asked: Intent

    // closed after the test: an open deep editor stays on the event bus and would take the next one's events too
    private var opened: org.robolectric.android.controller.ActivityController<DraftDeepEditActivity>? = null

    @After
    fun tearDown() {
        opened?.pause()?.stop()?.destroy()
        AftTimelineFromNewDraftManager.setHasDeepEditRight(false)
        EditorEngine.getInstance().release()
        NvsStreamingContext.close()
    }

    private fun openCover(projectId: String): NewVideoCoverEditActivity {
        AftTimelineFromNewDraftManager.setAftTrackLister(object : AftTimelineFromNewDraftManager.AftTrackLister {
            override fun track(event: String, map: HashMap<String, Any>) {}
        })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditorDrafts.write(projectId)
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit(projectId, true)
        AftTimelineFromNewDraftManager.setHasDeepEditRight(true)
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), projectId)
        editor = Robolectric.buildActivity(DraftDeepEditActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().also { opened = it }.get()
        editor.findViewById<View>(R.id.rl_cover).performClick()
        idleUntil { shadowOf(editor).peekNextStartedActivityForResult() != null }
        asked = shadowOf(editor).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(NewVideoCoverEditActivity::class.java, asked).setup().visible().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun savedConfig(projectId: String) = File(AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)!!.coverDraftConfigPath!!)

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theSavedCoverReachesTheDeepEditorsDraftAndItsConfigIsKept() {
        val cover = openCover("cover3")
        val save = cover.mBinding.tvSave
        assertTrue(save.wholeOnScreen())
        save.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(cover).resultCode)
        val path = shadowOf(cover).resultIntent.getStringExtra("cover_path")
        assertEquals(cover.mViewModel.chooseCoverPath, path)
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, shadowOf(cover).resultIntent)
        assertEquals(path, DraftManager.getInstance().currentDraftCoverPath)
        assertTrue(savedConfig("cover3").exists())
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aTypedCaptionAndAPickedCompoundCaptionAreKeptWithTheSavedCover() {
        val server = startSignedIn()
        // the editor's network reads its own copy of the token and address, as the login sets them
        com.galrarel.network.constants.Constants.authorization = Global.authorizationToken
        com.galrarel.network.NetworkApi.getInstance().getBaseUrl()
        try {
            AftEffectManager.effectBeansForCover.clear() // the lists a running app has fetched (none yet in a fresh one)
            // the backend's one compound caption (组合字幕, list 95): a package zip with its licence, kept on the stand-in's storage
            val zip = ByteArrayOutputStream().also { out ->
                ZipOutputStream(out).use { z ->
                    listOf("cc2.1.compoundcaption", "cc2.lic").forEach { z.putNextEntry(ZipEntry(it)); z.write(ByteArray(64) { 7 }); z.closeEntry() }
                }
            }.toByteArray()
            server.put("fhl-app/diyms/material/appEffectList", json("id" to "e2", "secondCategoryId" to "95", "effectUuid" to "cc2",
                "effectName" to "促销", "fileUrl" to server.putFile("cc2/cc2.zip", zip), "cover" to "", "md5" to DigestUtil.md5Hex(zip)))
            val cover = openCover("cover4")
            // 字幕: typed text becomes a caption on the cover
            cover.mBinding.subtitles.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            cover.mBinding.etCaptionInput.setText("到店有礼")
            assertEquals(listOf("到店有礼"), cover.mViewModel.mAddCaptionClips.map { it.text })
            // 组合字幕: the first one in the list, downloaded as it is picked
            cover.mBinding.combinedSubtitles.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val list = (cover.supportFragmentManager.findFragmentById(R.id.compound_caption_fragment) as NewCompoundCaptionListFragment).mBinding.recyclerView
            idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.effect_img) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idleUntil { cover.mViewModel.mAddCompoundCaptionClip != null }
            val timeline = cover.mViewModel.getMCoverEditTimeline()!!.nvsTimeline
            val at = timeline.duration / 2
            assertEquals(listOf("到店有礼"), timeline.getCaptionsByTimelinePosition(at).map { it.text })
            assertEquals(listOf("cc2"), timeline.getCompoundCaptionsByTimelinePosition(at).map { it.captionStylePackageId })
            // 保存: the cover is written, and its config keeps both for the draft
            cover.mBinding.tvSave.performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(cover).resultCode)
            assertTrue(File(shadowOf(cover).resultIntent.getStringExtra("cover_path")!!).length() > 0)
            val config = savedConfig("cover4").readText()
            assertTrue(config, config.contains("到店有礼") && config.contains("cc2"))
        } finally {
            Global.authorizationToken = null
            com.galrarel.network.constants.Constants.authorization = null
            server.close()
        }
    }
}
