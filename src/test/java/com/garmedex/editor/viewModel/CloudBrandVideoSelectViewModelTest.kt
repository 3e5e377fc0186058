package com.garmedex.editor.viewModel

import android.os.Looper
import com.galrarel.network.NetworkApi
import com.garmedex.stubserver.StubServer
import com.google.gson.JsonObject
import com.pelnedex.business.repository.CloudVideoSelectRepository
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class CloudBrandVideoSelectViewModelTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        CloudVideoSelectRepository.brandList = mutableListOf() // the brands cached here are no later test's
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun brand(name: String) = JsonObject().apply { addProperty("name", name) }

    @Test
    fun brandPickerLoadsTheBrandsFromTheServerOnceAndThenFromItsCache() {
        MMKV.initialize(app)
        StubServer.start(0).use { server ->
            server.put("fhl-app/base/principal/list", brand("红旗"))
            server.put("fhl-app/base/principal/list", brand("比亚迪"))
            MMKV.defaultMMKV().encode("aft_baseUrl", server.baseUrl())
            NetworkApi.getInstance().getBaseUrl()
            CloudVideoSelectRepository.brandList = mutableListOf()

            val viewModel = CloudBrandVideoSelectViewModel(app)
            viewModel.getBrandList()
            idleUntil { viewModel.BandListLiveData.value != null }
            assertEquals(listOf("红旗", "比亚迪"), viewModel.BandListLiveData.value!!.map { it.name })

            server.put("fhl-app/base/principal/list", brand("长安"))
            val again = CloudBrandVideoSelectViewModel(app)
            again.getBrandList()
            idleUntil { again.BandListLiveData.value != null }
            assertEquals(2, again.BandListLiveData.value!!.size)
        }
    }

    @Test
    fun tagsFetchedAgainAreListedOnce() {
        MMKV.initialize(app)
        val viewModel = CloudBrandVideoSelectViewModel(app)
        viewModel.formatData(mutableListOf(com.pelnedex.business.bean.videoresposity.TypeBean("t1", "场景", "0", 1, null)))
        viewModel.formatData(mutableListOf(com.pelnedex.business.bean.videoresposity.TypeBean("t1", "场景", "0", 1, null)))
        assertEquals(1, viewModel.totalTagList.size)
    }
}
