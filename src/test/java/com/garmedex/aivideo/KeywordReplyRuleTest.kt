package com.garmedex.aivideo

import com.garmedex.aivideo.keqing.data.KeQingRepository
import com.garmedex.aivideo.keqing.viewmodel.PrivateLetterKeywordReplayViewModel
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.startSignedIn
import com.garmedex.common.bean.params_body.KeywordCreate
import com.garmedex.common.net.CommonService
import com.garmedex.network.NetworkApi
import com.garmedex.stubserver.StubServer
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.create.latestDialogText
import com.garmedex.aivideo.create.sureOnLatestDialog
import com.garmedex.aivideo.crm.texts
import com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply.AddPrivateLetterReplyRuleActivity
import com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply.EditPrivateLetterKeywordBottomDialog
import com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply.PrivateLetterKeywordReplyActivity
import com.garmedex.common.bean.dto.KeywordRule
import com.google.gson.JsonArray
import com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply.PrivateLetterReplyRuleWatchActivity
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The keyword reply rules of the private-letter screens (their view model, as AddPrivateLetterReplyRuleActivity uses it). */
@RunWith(RobolectricTestRunner::class)
class KeywordReplyRuleTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer
    private lateinit var vm: PrivateLetterKeywordReplayViewModel

    @Before
    fun setUp() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        server = startSignedIn()
        vm = PrivateLetterKeywordReplayViewModel(
            KeQingRepository(NetworkApi.getRetrofit(CommonService::class.java)), RuntimeEnvironment.getApplication()
        )
    }

    @After
    fun tearDown() {
        com.garmedex.common.global.Global.authorizationToken = null
        server.close()
    }

    @Test
    fun addedRuleIsSentWithItsKeywordsAndReplies() {
        vm.keywordCreate(
            KeywordCreate(null, listOf("价格", "优惠"), listOf(KeywordCreate.KeyWordResponseList("您好，到店有优惠", "1", null)))
        )
        idleUntil { vm.keywordCreateLiveData.value != null }
        assertEquals(false, vm.keywordCreateLiveData.value?.loadError)
        val sent = server.list("live-crm/mkms/key-word/create").single()
        assertEquals("价格", sent.getAsJsonArray("keyWordNameList")[0].asString)
        assertEquals("您好，到店有优惠", sent.getAsJsonArray("keyWordResponseList")[0].asJsonObject["message"].asString)
    }

    @Test
    fun ruleListShowsTheServersRules() {
        server.put("live-crm/mkms/key-word/rule/list", json("id" to "r1", "isOpened" to 1, "sceneName" to "问价"))
        vm.getKeywordRuleList()
        idleUntil { vm.keywordRuleListLiveData.value != null }
        assertEquals(listOf("r1"), vm.keywordRuleListLiveData.value?.list?.map { it.id })
    }

    /** A rule's page deletes it from its toolbar's 删除, after asking. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aRulesPageDeletesItFromItsToolbar() {
        val rule = server.put("live-crm/mkms/key-word/create", json("sceneName" to "问价", "isOpened" to 1))
        server.put("live-crm/mkms/key-word/create", json("sceneName" to "试驾", "isOpened" to 1))
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PrivateLetterReplyRuleWatchActivity.launch(from, rule["id"].asString, arrayListOf())
        val page = Robolectric.buildActivity(PrivateLetterReplyRuleWatchActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val delete = page.findViewById<TextView>(R.id.tv_right)
        assertTrue(delete.isShown)
        assertEquals("删除", delete.text.toString())
        delete.performClick()
        assertEquals("确定删除当前回复规则吗？", latestDialogText())
        sureOnLatestDialog()
        idleUntil { page.isFinishing }
        assertTrue(page.isFinishing)
    }

    /** With the feature off, the mask lies over the whole rule list, so no rule opens. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun withTheFeatureOffTheMaskCoversTheRuleList() {
        server.answer("live-crm/mkms/key-word/get/function/status", JsonPrimitive(false))
        server.answer("live-crm/mkms/key-word/isPopupWindow", JsonPrimitive(false))
        server.put("live-crm/mkms/key-word/rule/list", json("id" to "r1", "isOpened" to 1, "sceneName" to "问价"))
        server.put("live-crm/mkms/key-word/rule/list", json("id" to "r2", "isOpened" to 1, "sceneName" to "试驾"))
        val page = Robolectric.buildActivity(PrivateLetterKeywordReplyActivity::class.java).setup().get()
        val mask = page.findViewById<View>(R.id.view_mask)
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        idleUntil { mask.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) >= 2 }
        shadowOf(Looper.getMainLooper()).idle()
        val m = IntArray(2).also { mask.getLocationOnScreen(it) }
        val l = IntArray(2).also { list.getLocationOnScreen(it) }
        assertTrue(mask.isShown && list.height > 0)
        assertTrue(m[1] <= l[1] && m[1] + mask.height >= l[1] + list.height && mask.width >= list.width)
    }

    /** A rule with no reply yet reads 回复内容：-- in the rule list. */
    @Test
    fun aRuleWithoutRepliesReadsDashesInTheList() {
        server.put("live-crm/mkms/key-word/rule/list", json("id" to "r1", "isOpened" to 1).apply { add("keyWordTechniqueContents", JsonArray()) })
        val page = Robolectric.buildActivity(PrivateLetterKeywordReplyActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        idleUntil { (list.adapter?.itemCount ?: 0) >= 1 }
        assertEquals(listOf("回复内容：--"), list.texts(R.id.tv_desc))
    }

    /** Editing a rule that has one reply offers no delete for it, so the rule keeps a reply. */
    @Test
    fun editingARuleWithOneReplyOffersNoDelete() {
        val rule = KeywordRule("r1", 1, mutableListOf("价格"), mutableListOf(KeywordRule.KeyWordResponseContent("您好", "p1")), 0, 0)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AddPrivateLetterReplyRuleActivity.launch(from, arrayListOf(), rule)
        val page = Robolectric.buildActivity(AddPrivateLetterReplyRuleActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val row = page.findViewById<RecyclerView>(R.id.rv_replay_content_list).getChildAt(0)
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_delete).visibility)
    }

    /** A keyword's sheet outlives its page being recreated (the phone turned) and still names the keyword. */
    @Test
    fun theKeywordSheetOutlivesItsPageBeingRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        EditPrivateLetterKeywordBottomDialog.newInstance().aftShow(screen.get().supportFragmentManager, "价格", listOf("价格", "优惠"))
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.get().supportFragmentManager.fragments.filterIsInstance<EditPrivateLetterKeywordBottomDialog>().single()
        assertEquals("价格", sheet.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
