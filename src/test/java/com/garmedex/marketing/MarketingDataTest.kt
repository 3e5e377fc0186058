package com.garmedex.marketing

import com.garmedex.college.TestNetworkService
import com.garmedex.college.startSignedIn
import com.garmedex.common.TestCommonApp
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.marketing.bean.MarketingOperationBean
import com.garmedex.marketing.bean.SelectCityBean
import com.garmedex.marketing.marketing_operation.MarketingOperationRepository
import com.garmedex.marketing.marketing_operation.MarketingOperationViewModel
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListRepository
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListViewModel
import com.garmedex.marketing.select_city.SelectCareCityRepository
import com.garmedex.marketing.select_city.SelectCareCityViewModel
import com.garmedex.marketing.shop_gift.MarketingCustomerInfoViewModel
import com.garmedex.marketing.to_store_setting.ToStoreSettingViewModel
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class MarketingDataTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = startSignedIn()
    }

    @After
    fun stop() = server.close()

    @Test
    fun toStoreSettingIsSavedAndReadBack() {
        val vm = ToStoreSettingViewModel(app)
        vm.saveOneConfig(null, "Staff Wang", "https://v.douyin.example/abc")
        idleMain { vm.saveResult.value != null }
        assertFalse(vm.saveResult.value!!.loadError)
        vm.getToStoreSettingData()
        idleMain { vm.mToStoreSettingData.value != null }
        val saved = vm.mToStoreSettingData.value!!.data!!
        assertEquals("Staff Wang", saved.receive_staff_name)
        assertEquals("https://v.douyin.example/abc", saved.redirect_url)
    }

    @Test
    fun customerDetailLoadsTheLiveVisitsOfTheFanTheAppPassed() {
        server.put("live-crm/douyin-live-polling/get-fans-info", json("{\"fans_id\":\"fanA\",\"enter_count\":1}"))
        server.put("live-crm/douyin-live-polling/get-fans-info", json("{\"fans_id\":\"fanB\",\"enter_count\":5}"))
        val vm = MarketingCustomerInfoViewModel(app)
        vm.getLivePhotoTopData("fanB", "1")
        idleMain { vm.livePhotoTop.value != null }
        assertEquals(5, vm.livePhotoTop.value!!.enter_count)
    }

    @Test
    fun autoMarketingTaskListShowsTheSentScripts() {
        server.put("live-crm/marketingScript/getScriptSendRecord", json("{\"fans_nickname\":\"Li\",\"fans_open_id\":\"f1\",\"state\":1}"))
        val vm = MarketingOperationListViewModel(app, MarketingOperationListRepository())
        vm.getXData(LoadStatusBean())
        idleMain { vm.xData.value != null }
        assertFalse(vm.xData.value!!.loadError)
        assertEquals(listOf("Li"), vm.xData.value!!.list.map { it.fans_nickname })
    }

    @Test
    fun editedAutoMarketingTaskIsSavedAndReadBack() {
        val vm = MarketingOperationViewModel(app, MarketingOperationRepository())
        vm.addOperaScript(MarketingOperationBean(null, null, 1, null, "1", null, 1, "Welcome to the store", "sys1", null))
        idleMain { vm.saveData.value != null }
        assertFalse(vm.saveData.value!!.loadError)
        vm.getOperationData()
        idleMain { vm.xData.value != null }
        val saved = vm.xData.value!!.data!!
        assertEquals(1, saved.state)
        assertEquals("Welcome to the store", saved.script_content)
    }

    @Test
    fun careCitiesShowTheServersListAndSaveSendsTheChosenOnes() {
        server.put("live-crm/customer-chat/getFollowCityConfig", json("{\"cityCount\":3,\"provinceCount\":1}"))
        server.put("live-crm/customer-chat/get/chat-city", json("{\"address\":[{\"city_name\":\"Ningbo\",\"level\":\"3\"}]}"))
        val vm = SelectCareCityViewModel(app, SelectCareCityRepository())
        vm.getProvinceData()
        idleMain { vm.provinceData.value != null }
        val data = vm.provinceData.value!!.data!!
        assertEquals(listOf("Ningbo"), data.careCityList.map { it.city_name })
        assertEquals(3, data.cityCount)
        vm.saveCareCity(listOf(SelectCityBean("Hangzhou", "330100", "330000", "3")))
        idleMain { vm.saveCateCityData.value != null }
        assertFalse(vm.saveCateCityData.value!!.loadError)
        val sent = server.list("live-crm/customer-chat/post/chat-city").single().getAsJsonArray("address")
        assertEquals("Hangzhou", sent[0].asJsonObject.get("city_name").asString)
    }

    @Test
    fun savingWithoutSignInIsRefusedAndReportedAsFailed() {
        TestNetworkService.token = ""
        val vm = ToStoreSettingViewModel(app)
        vm.saveOneConfig(null, "Staff Wang", "https://v.douyin.example/abc")
        idleMain { vm.saveResult.value != null }
        assertTrue(vm.saveResult.value!!.loadError)
        assertTrue(server.list("live-crm/fans-shop/saveReceiveConfig").isEmpty())
    }
}
