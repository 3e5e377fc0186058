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
}
