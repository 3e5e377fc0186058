package com.garmedex.marketing

import com.garmedex.common.global.Global
import com.garmedex.college.startSignedIn
import com.garmedex.marketing.shop_gift.MarketingCustomerInfoViewModel
import com.garmedex.marketing.to_store_setting.ToStoreSettingActivity
import com.garmedex.marketing.to_store_setting.ToStoreSettingViewModel
import com.garmedex.marketing.main_fragment.MarketingActivity
import com.garmedex.marketing.shop_gift.MarketingQRCodeShowActivity
import android.content.Intent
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
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class MarketingDataTest {
    @get:Rule val ending = EndsWhatItOpened()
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
        val binding = Robolectric.buildActivity(MarketingActivity::class.java).setup().get().mMarketingFragment.mBinding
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
    fun savingWithoutSignInIsRefusedAndReportedAsFailed() {
        Global.authorizationToken = null
        val vm = ToStoreSettingViewModel(app)
        vm.saveOneConfig(null, "Staff Wang", "https://v.douyin.example/abc")
        idleMain { vm.saveResult.value != null }
        assertTrue(vm.saveResult.value!!.loadError)
        assertTrue(server.list("live-crm/fans-shop/saveReceiveConfig").isEmpty())
    }
}
