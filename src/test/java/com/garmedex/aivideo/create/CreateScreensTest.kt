package com.garmedex.aivideo.create

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ActivityDetailsActivityNew
import com.garmedex.aivideo.activity.AiTemplateActivity
import com.garmedex.aivideo.activity.TemplateSearchActivity
import com.garmedex.aivideo.create.could.CouldInfoActivity
import com.garmedex.aivideo.create.could.CouldListActivity
import com.garmedex.aivideo.create.title.MakeTitleActivity
import com.garmedex.aivideo.fragment.TemplateSearchFragment
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.stubserver.StubServer
import com.garmedex.template.case_edit.CaseDetailPagingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.widget.ImageView
import com.garmedex.college.wholeOnScreen
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.pelnedex.business.utils.AftDraftOperator
import com.pelnedex.business.utils.OperatorDraftObserver
import org.robolectric.annotation.Config
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The create side's screens, opened as their callers open them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CreateScreensTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = signIn()
    }

    @After
    fun tearDown() = signOut(server)

    private fun RecyclerView.row(position: Int): View {
        settle { (adapter?.itemCount ?: 0) > position && findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun draft(id: String, name: String) = json("id" to id, "draftFileId" to id, "draftName" to name, "duration" to 90,
        "draftFileStorageSize" to 2048, "cover" to "", "draftFileUrl" to "http://drafts.example/$id.json", "ctime" to "2026-12-14 10:00")

    /** 云备份 (the me tab's entry) with two backed-up drafts, on a phone that is online: the first row's info page, opened as the row opens it. */
    private fun cloudDraftInfo(): CouldInfoActivity {
        server.put("fhl-app/diyms/draft/appList", draft("d1", "Showroom tour"))
        server.put("fhl-app/diyms/draft/appList", draft("d2", "Test drive"))
        val cloud = Robolectric.buildActivity(CouldListActivity::class.java, Intent(app, CouldListActivity::class.java)).setup().get()
        cloud.findViewById<RecyclerView>(R.id.recyclerView).row(1)
        cloud.findViewById<RecyclerView>(R.id.recyclerView).row(0).performClick()
        val info = Robolectric.buildActivity(CouldInfoActivity::class.java, shadowOf(cloud).nextStartedActivity).setup().get()
        val net = info.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        return info
    }

    private fun wholeTap(v: View) = v.isShown && v.wholeOnScreen() && v.height >= 32 * app.resources.displayMetrics.density

    /** A cloud draft's info page at a phone's size: no progress shows before a download; while the draft downloads, its progress and a close icon show, and the icon cancels the download after asking. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun cloudDraftInfoCancelsARunningDownload() {
        val info = cloudDraftInfo()
        val download = info.findViewById<TextView>(R.id.tv_download)
        assertTrue(wholeTap(download))
        assertFalse(info.findViewById<View>(R.id.tv_process).isShown || info.findViewById<View>(R.id.progress_bar).isShown)

        // the download running for this draft reports its progress, as AftDraftOperator's download task does
        listOf(UserDraftOperationStatus.DOWNLOAD_DRAFT_START to 0, UserDraftOperationStatus.DOWNLOAD_DRAFT_PROGRESS to 40).forEach { (status, progress) ->
            AftDraftOperator.downloadDraftObservable.updateResult(OperatorDraftObserver.CallbackResult("d1", "d1", status, "", progress))
        }
        settle { info.findViewById<View>(R.id.fl_progress).isShown }
        assertEquals("40%", info.findViewById<TextView>(R.id.tv_process).text.toString())
        assertTrue(info.findViewById<View>(R.id.tv_process).wholeOnScreen() && !download.isShown)
        val cancel = info.findViewById<ImageView>(R.id.iv_cancel)
        assertTrue(wholeTap(cancel) && cancel.drawable != null)

        cancel.performClick()
        assertEquals("确定取消下载此文件吗？", latestDialogText())
        sureOnLatestDialog()
        settle { download.isShown }
        assertTrue(download.isShown && !info.findViewById<View>(R.id.fl_progress).isShown)
    }

    /** The same page's 删除 asks first, then deletes the draft from the cloud and closes the page. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun cloudDraftInfoDeletesTheDraftAfterAsking() {
        val info = cloudDraftInfo()
        val delete = info.findViewById<TextView>(R.id.tv_delete)
        assertEquals("删除", delete.text.toString())
        assertTrue(wholeTap(delete))

        delete.performClick()
        assertEquals("是否确认删除\n删除后将无法恢复", latestDialogText())
        sureOnLatestDialog()
        idleUntil { info.isFinishing }
        assertTrue(info.isFinishing)
        assertEquals(listOf("d2"), server.list("fhl-app/diyms/draft/appList").map { it["draftFileId"].asString })
    }

    /** Template search: a keyword typed and searched lists the matching templates and is kept in the history. */
    @Test
    fun templateSearchListsTheMatchingTemplates() {
        server.put("fhl-app/diyms/guideshootGroup/initGuideshootList", json("id" to "t1", "guideshootName" to "SUV", "name" to "SUV walkaround"))
        server.put("fhl-app/diyms/guideshootGroup/initGuideshootList", json("id" to "t2", "guideshootName" to "Sedan", "name" to "Sedan intro"))
        val activity = Robolectric.buildActivity(TemplateSearchActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TemplateSearchFragment>().single()
        val search = fragment.requireView().findViewById<AppCompatEditText>(R.id.et_search)
        search.setText("SUV")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = fragment.requireView().findViewById<RecyclerView>(R.id.rv_search_result)
        results.row(0).performClick()
        assertEquals(1, (results.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size)
        assertEquals(CaseDetailPagingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** Two past searches in delete mode: deleting one leaves the page in delete mode for the other. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun deletingOneSearchKeepsTheHistoryInDeleteMode() {
        val activity = Robolectric.buildActivity(TemplateSearchActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<TemplateSearchFragment>().single().requireView()
        val search = page.findViewById<AppCompatEditText>(R.id.et_search)
        listOf("SUV", "Sedan").forEach { word ->
            search.setText(word)
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            settle { word in com.garmedex.common.utils.MMKVHelper.getString("template", "template_search_history_key", "").orEmpty() }
        }
        page.findViewById<View>(R.id.iv_clear_text).performClick()
        page.findViewById<View>(R.id.tv_remove_entry).performClick()
        val history = page.findViewById<RecyclerView>(R.id.rv_search_his)
        history.row(0).findViewById<View>(R.id.iv_close).performClick()
        assertEquals(1, history.adapter!!.itemCount)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_finish).visibility)
    }

    /** Campaign detail (as the route opens it): its ranking comes from the server; its banner opens the AI templates, which keep the campaign's upload rule. */
    @Test
    fun campaignDetailShowsItsRankingAndOpensItsTemplates() {
        server.put("ai-video-app/activity/info/a1", json("id" to "a1", "is_digg" to true, "is_allow_upload" to false, "introduction" to "Rules"))
        server.put("ai-video-app/activity/videolist", json("id" to "v1", "activity_id" to "a1", "mtime" to "2026-12-14 10:00"))
        server.put("ai-video-app/activity/modulelist/v2", json("id" to "m1", "activityId" to "a1", "effect_name" to "Autumn drive"))
        server.put("ai-video-app/activity/modulelist/v2", json("id" to "m2", "activityId" to "a2", "effect_name" to "Other campaign"))
        val detail = Robolectric.buildActivity(ActivityDetailsActivityNew::class.java, Intent(app, ActivityDetailsActivityNew::class.java)
            .putExtra("activityId", "a1").putExtra("NAME", "Autumn").putExtra("FROM", 0)).setup().get()
        val updated = detail.findViewById<TextView>(R.id.refresh_time)
        settle { updated.text.toString() == "更新于：2026-12-14 10:00" }
        assertEquals("更新于：2026-12-14 10:00", updated.text.toString())
        detail.findViewById<View>(R.id.image_bg).performClick()
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(AiTemplateActivity::class.java.name, next.component?.className)

        val templates = Robolectric.buildActivity(AiTemplateActivity::class.java, next).setup().get()
        assertEquals(View.GONE, templates.findViewById<View>(R.id.tv_upload).visibility)
        val list = templates.findViewById<RecyclerView>(R.id.rv_content)
        val row = list.row(0)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Autumn drive", row.findViewById<TextView>(R.id.tv_name).text.toString())
        row.performClick()
        assertEquals(CaseDetailPagingActivity::class.java.name, shadowOf(templates).nextStartedActivity.component?.className)
    }

    /** Make title: the filter's purpose and car series fetch the titles; a chosen title is copied to the clipboard. */
    @Test
    fun makeTitleSuggestsTitlesForTheFilterAndCopiesTheChosenOne() {
        server.put("fhl-app/diyms/video/title/search/tag/list", json("key" to "price", "name" to "Price"))
        server.put("fhl-app/base/principal/series", json("id" to "s1", "name" to "Highlander"))
        server.put("fhl-app/diyms/video/title/list", json("title" to "Highlander at a new price", "seriesId" to "s1", "tagKey" to "price"))
        server.put("fhl-app/diyms/video/title/list", json("title" to "Camry in the city", "seriesId" to "s2", "tagKey" to "price"))
        val activity = Robolectric.buildActivity(MakeTitleActivity::class.java).setup().get()
        val filter = activity.findViewById<TextView>(R.id.tv_filter)
        idleUntil { filter.performClick(); ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.ViewGroup>(R.id.li_top).getChildAt(0).findViewById<View>(R.id.tv_title).performClick()
        dialog.findViewById<android.view.ViewGroup>(R.id.li_car).getChildAt(0).findViewById<View>(R.id.tv_title).performClick()
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("Price,Highlander", filter.text.toString())
        val titles = activity.findViewById<RecyclerView>(R.id.recyclerView_recommend)
        titles.row(0).performClick()
        assertEquals(1, titles.adapter!!.itemCount)
        assertEquals("Highlander at a new price", activity.findViewById<EditText>(R.id.et_title).text.toString())
        activity.findViewById<View>(R.id.tv_copy).performClick()
        sureOnLatestDialog()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("Highlander at a new price", clip.getItemAt(0).text.toString())
    }

    /** Make title with the car series failed to load: the filter's tap fetches them again, and the filter then opens. */
    @Test
    fun makeTitleFilterFetchesAgainTheCarSeriesThatFailedToLoad() {
        server.put("fhl-app/diyms/video/title/search/tag/list", json("key" to "price", "name" to "Price"))
        server.answer("fhl-app/base/principal/series", com.google.gson.JsonPrimitive("down"))
        val activity = Robolectric.buildActivity(MakeTitleActivity::class.java).setup().get()
        val model = androidx.lifecycle.ViewModelProvider(activity)[com.garmedex.aivideo.create.title.MakeTitleViewModel::class.java]
        idleUntil { model.showToast.value != null && model.listCondition.isNotEmpty() }
        server.answer("fhl-app/base/principal/series", com.google.gson.JsonArray().apply { add(json("id" to "s1", "name" to "Highlander")) })
        val filter = activity.findViewById<TextView>(R.id.tv_filter)
        idleUntil { filter.performClick(); ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
