package com.garmedex.aivideo.create

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.create.R
import com.garmedex.aivideo.create.could.CouldListActivity
import com.garmedex.aivideo.create.could.UploadingListActivity
import com.garmedex.aivideo.create.could.CouldBackupAdapter
import com.garmedex.aivideo.crm.row
import com.garmedex.aivideo.host.FhlHostActivity
import com.garmedex.aivideo.make_template.MakeTemplateFragment
import com.garmedex.base.authority.AuthorityManager
import com.meicam.sdk.NvsStreamingContext
import com.pelnedex.business.DraftDeepEditActivity
import com.sdk.meishesdk.EditorEngine
import org.junit.Assert.assertFalse
import com.google.gson.JsonPrimitive
import com.pelnedex.business.EditorDrafts
import com.pelnedex.business.utils.AftDraftOperator
import java.lang.ref.WeakReference
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.garmedex.common.AddressLiteralsOnly
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** Cloud drafts (the me tab's entry): the user's backed-up drafts from the server, and one deleted from the list. */
@RunWith(RobolectricTestRunner::class)
class CloudDraftsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    private var routed = mapOf<String, String>() // the JVM's proxy and trust settings a test made

    @Before
    fun setUp() { server = signIn() }

    @After
    fun tearDown() {
        listOf("d1", "d2", "up-d1", "up-d2", "p-down").forEach { // the drafts the tests write, also when one failed midway
            AftTimelineFromNewDraftManager.setUploadingProjectMap(it, "")
            AftDraftOperator.deleteLocalDraft(it) // (with its complete and downloading entries)
            AftDraftOperator.uploadTaskBuilder.removeTask(it, true) // an upload a failed test left in the queue
        }
        com.pelnedex.business.utils.AftTimelineUploadResourceManager.isCancelUpload = false // (as the app clears it after a removed task)
        routed.keys.forEach(System::clearProperty)
        AuthorityManager.authority = null
        signOut(server)
        EditorEngine.getInstance().release()
        NvsStreamingContext.close()
    }

    /** An upload or download runs through several requests and threads: up to 30 s for it on a busy machine. */
    private fun idleLong(done: () -> Boolean) = repeat(3) { idleUntil(done) }

    private fun draft(id: String, name: String) = json("id" to id, "draftFileId" to id, "draftName" to name, "duration" to 90,
        "draftFileStorageSize" to 2048, "cover" to "", "draftFileUrl" to "http://drafts.example/$id.json", "ctime" to "2026-12-14 10:00")

    @Test
    fun seededDraftsAreListedAndOneIsDeleted() {
        server.put("fhl-app/diyms/draft/appList", draft("d1", "Showroom tour"))
        server.put("fhl-app/diyms/draft/appList", draft("d2", "Test drive"))
        val activity = Robolectric.buildActivity(CouldListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val count = activity.findViewById<TextView>(R.id.tv_count)
        settle { count.text.isNotEmpty() && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals("剪辑草稿(2)", count.text.toString())
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Showroom tour", first.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("01:30", first.findViewById<TextView>(R.id.tv_duration).text.toString())

        first.findViewById<android.view.View>(R.id.view_operation).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.garmedex.common.R.id.tv_delete).performClick()
        sureOnLatestDialog()
        idleUntil { count.text.toString() == "剪辑草稿(1)" }
        assertEquals("剪辑草稿(1)", count.text.toString())
        assertEquals(listOf("d2"), server.list("fhl-app/diyms/draft/appList").map { it["draftFileId"].asString })
    }

    /** 继续上传 in the uploading list, for a draft whose upload stopped (the cloud id it was going to keep), and again later for another: each is refused once (no sts token), then one tap sends the draft's files to the cloud storage. */
    @Test
    @Config(shadows = [AddressLiteralsOnly::class])
    fun aStoppedUploadIsContinuedFromTheUploadingList() {
        listOf("d1", "d2").forEach { draft ->
            EditorDrafts.write(draft) { originProjectId = draft }
            AftTimelineFromNewDraftManager.setIsEnableDeepEdit(draft, true)
            AftTimelineFromNewDraftManager.setUploadingProjectMap(draft, "up-$draft")
            server.put("fhl-app/diyms/guideshoot/operation/storyboard/detatil", json("id" to "g-$draft", "draftProjectId" to draft)) // the shooting guide it was made from
            val cloudScreen = Robolectric.buildActivity(CouldListActivity::class.java).setup()
            val cloud = cloudScreen.get()
            val banner = cloud.findViewById<android.view.View>(R.id.li_uploading)
            settle { banner.visibility == android.view.View.VISIBLE }
            banner.performClick()
            // the uploading list opens over the cloud list, which a phone pauses and stops: a cloud list left running reloads
            // on the refusal's answer and rereads every draft into the timeline that the continued upload takes its clips from
            cloudScreen.pause()
            val uploading = Robolectric.buildActivity(UploadingListActivity::class.java, shadowOf(cloud).nextStartedActivity).setup().get()
            cloudScreen.stop()
            val list = uploading.findViewById<RecyclerView>(R.id.recyclerView)
            settle { list.findViewHolderForAdapterPosition(0) != null }
            val goOn = { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tv_go_on_up).performClick() }
            com.galrarel.network.constants.Constants.authorization = "stale" // the sts token is refused: 获取oss 权限失败
            goOn()
            idleUntil { AftDraftOperator.uploadTaskBuilder.taskIdList.isEmpty() }
            com.galrarel.network.constants.Constants.authorization = com.garmedex.common.global.Global.authorizationToken
            val key = "user_cloud_draft/u1/up-$draft/video/0.mp4"
            goOn() // the first tap after the refusal finishes
            // the upload done and the app has handled the answer (its task removed)
            idleLong { uploading.isFinishing && key in server.objects() && AftDraftOperator.uploadTaskBuilder.taskIdList.isEmpty() }
            val clip = File(AftTimelineFromNewDraftManager.getDraftDir("up-$draft"), "video/0.mp4") // the uploaded copy, which replaces the draft
            assertArrayEquals(clip.readBytes(), server.objects()[key])
        }
    }

    /** 更多 → 下载 on one of two backed-up drafts, on a phone that no longer has them: its files come from the bucket host that the app names (the stand-in's storage, through the JVM's proxy setting), the row's ring reaches 100, and the draft comes back with its clips, byte-equal to those uploaded; the make tab lists it and the editor opens it with its clips. */
    @Test
    @Config(shadows = [AddressLiteralsOnly::class])
    fun aBackedUpDraftIsDownloadedWithItsClips() {
        val trust = server.httpsHost(java.net.URI(AftTimelineFromNewDraftManager.getOssUrl()).host)
        routed = mapOf("https.proxyHost" to "127.0.0.1", "https.proxyPort" to "${server.storagePort()}", "javax.net.ssl.trustStore" to trust, "javax.net.ssl.trustStorePassword" to "changeit")
        routed.forEach { (k, v) -> System.setProperty(k, v) }
        // the screen the uploads run from stays in the background (the make tab's 上传 has no cloud list in front): a cloud list
        // in front reloads on d1's answer and rereads the drafts into the timeline that d2's upload, started just then, takes its clips from
        val first = Robolectric.buildActivity(CouldListActivity::class.java).setup().pause().stop().get()
        listOf("d1", "d2").forEachIndexed { i, draft -> // backed up as the make tab's 上传 does
            EditorDrafts.write(draft) { originProjectId = draft }
            AftTimelineFromNewDraftManager.setIsEnableDeepEdit(draft, true)
            AftDraftOperator.startUploadDraft(WeakReference(first), "u1", draft)
            // the upload done: the cloud lists it and the app has handled the answer (its task removed)
            idleLong { server.list("fhl-app/diyms/draft/appList").size == i + 1 && AftDraftOperator.uploadTaskBuilder.taskIdList.isEmpty() }
            AftDraftOperator.deleteLocalDraft(draft)
        }
        server.answer("fhl-app/coms/common/uniqueId", JsonPrimitive("p-down")) // the local draft it comes back as
        val activity = Robolectric.buildActivity(CouldListActivity::class.java).setup().get()
        val net = activity.getSystemService(android.net.ConnectivityManager::class.java) // a phone online: its network validated
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        settle { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<android.view.View>(R.id.view_operation).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.garmedex.common.R.id.tv_download).performClick()
        val ring = { (list.adapter as CouldBackupAdapter).getItem(0).progress }
        idleLong { AftTimelineFromNewDraftManager.isCompleteProject("p-down") && ring() == 100 }
        assertEquals(100, ring())
        assertFalse(row.findViewById<android.view.View>(R.id.fl_progress).isShown)
        listOf("video/0.mp4", "video/1.mp4").forEach {
            val clip = File(AftTimelineFromNewDraftManager.getDraftDir("p-down"), it)
            assertArrayEquals(server.objects()["user_cloud_draft/u1/d1/$it"], clip.readBytes())
            EditorDrafts.known(clip)
        }
        AuthorityManager.authority = HashMap(listOf("/college", "/rankingList", "/rankingListNew", "/produce", "/news", "/news/v2", "/me")
            .associateWith { false } + ("/guideshootUnlockAndCut" to true)) // the make tab alone
        server.answer("fhl-app/diyms/deepEdit/enable", JsonPrimitive(true))
        server.put("fhl-app/coms/base/config", json("scheduleTime" to 2, "authorLimitCount" to 100)) // (the usage report every 2 minutes)
        val host = Robolectric.buildActivity(FhlHostActivity::class.java).setup().get()
        val drafts = host.supportFragmentManager.fragments.filterIsInstance<MakeTemplateFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView_content)
        val listed = { (drafts.adapter as com.garmedex.aivideo.make_template.ChooseAdapter).data.map { it.id } }
        idleUntil { listed() == listOf("p-down") }
        assertEquals(listOf("p-down"), listed())
        assertEquals(2, drafts.adapter!!.itemCount) // the draft, and the footer
        drafts.row(0).performClick()
        idleUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        val editor = Robolectric.buildActivity(DraftDeepEditActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup()
        assertEquals(2, EditorEngine.getInstance().currentTimeline.getVideoTrack(0).clipCount)
        editor.pause().stop().destroy() // (an open editor stays on the event bus)
    }
}
