package com.garmedex.marketing

import com.garmedex.common.global.Global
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
import com.garmedex.marketing.to_store_setting.ToStoreSettingActivity
import com.garmedex.marketing.to_store_setting.ToStoreSettingViewModel
import com.garmedex.marketing.main_fragment.MarketingActivity
import com.garmedex.marketing.main_fragment.MarketingRepository
import com.garmedex.marketing.main_fragment.MarketingViewModel
import com.garmedex.marketing.shop_gift.MarketingQRCodeShowActivity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
        // a device has an ANDROID_ID (the tracking parameters read it); Robolectric's has none
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun stop() {
        Global.authorizationToken = null
        server.close()
    }

    @Test
    fun marketingHomeShowsTheBusinessAccountAndItsToStoreCounts() {
        server.put("fhl-app/ums/author/list", json("{\"authorId\":\"a1\",\"nickname\":\"Shop Douyin\",\"code\":\"dy01\",\"isBusiness\":true,\"origin\":\"1\",\"openStatus\":1}"))
        server.put("live-crm/fans-shop/dyToShopStatistics", json("{\"authorId\":\"a1\",\"todayCount\":\"3\",\"weekCount\":\"12\"}"))
        val controller = Robolectric.buildActivity(MarketingActivity::class.java)
        // What Hilt's view-model factory gives the fragment (MyApp's component is not in the build yet).
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                ViewModelProvider(f.viewModelStore, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>) = MarketingViewModel(app, MarketingRepository()) as T
                })[MarketingViewModel::class.java]
            }
        }, false)
        val binding = controller.setup().get().mMarketingFragment.mBinding
        idleMain { binding.todayNum.text.toString() == "3" }
        assertEquals("Shop Douyin", binding.userCompany.text.toString())
        assertEquals("12", binding.weekNum.text.toString())
        assertEquals("0", binding.monthNum.text.toString())
    }

    private fun openToStoreSetting() = Robolectric.buildActivity(ToStoreSettingActivity::class.java,
        Intent(app, ToStoreSettingActivity::class.java).putExtra("userCompany", "Shop Douyin").putExtra("userId", "dy01"))
        .setup().get().also { activity -> idleMain { activity.cacheData != null } }

    @Test
    fun toStoreSettingSavesTheStaffNameAndLinkOfItsTwoStepsThenShowsTheQrCode() {
        val activity = openToStoreSetting()
        activity.mToStoreSettingFragment.mBinding.apply { inputName.setText("Staff Wang"); save.performClick() }
        idleMain { activity.mToStoreSettingTwoFragment.isResumed }
        activity.mToStoreSettingTwoFragment.mBinding.apply { input.setText("https://v.douyin.example/abc"); save.performClick() }
        idleMain { activity.isFinishing }
        val sent = server.list("live-crm/fans-shop/saveReceiveConfig").single()
        assertEquals("Staff Wang", sent.get("receive_staff_name").asString)
        assertEquals("https://v.douyin.example/abc", sent.get("redirect_url").asString)
        assertEquals(MarketingQRCodeShowActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun toStoreSettingRefusesAnEmptyStaffName() {
        val activity = openToStoreSetting()
        activity.mToStoreSettingFragment.mBinding.apply {
            inputName.setText("Staff Wang")
            inputName.setText("")
            assertFalse(save.isEnabled)
            save.performClick()
        }
        idleMain()
        assertEquals(0, activity.mBinding.viewpager.currentItem)
        assertEquals(null, activity.cacheInputName)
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
        Global.authorizationToken = null
        val vm = ToStoreSettingViewModel(app)
        vm.saveOneConfig(null, "Staff Wang", "https://v.douyin.example/abc")
        idleMain { vm.saveResult.value != null }
        assertTrue(vm.saveResult.value!!.loadError)
        assertTrue(server.list("live-crm/fans-shop/saveReceiveConfig").isEmpty())
    }
}
