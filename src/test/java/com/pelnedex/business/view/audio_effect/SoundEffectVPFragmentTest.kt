package com.pelnedex.business.view.audio_effect

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.galrarel.network.NetworkApi
import com.galrarel.network.constants.Constants
import com.garmedex.stubserver.StubServer
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.sdk.business.R
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SoundEffectVPFragmentTest {
    private fun category(id: String, name: String) = JsonObject().apply {
        addProperty("id", id); addProperty("categoryName", name); addProperty("sort", id.toInt())
    }

    @Test
    fun opensWithTheServersSoundCategoriesAsTabs() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        StubServer.start(0).use { server ->
            server.put("fhl-app/diyms/materialCategory/soundCategoryList", category("1", "热门"))
            server.put("fhl-app/diyms/materialCategory/soundCategoryList", category("2", "搞笑"))
            MMKV.defaultMMKV().encode("aft_baseUrl", server.baseUrl())
            NetworkApi.getInstance().getBaseUrl()
            server.addAccount("13800000000", "pw")
            val body = """{"userName":"13800000000","password":"pw"}""".toRequestBody("application/json".toMediaType())
            val answer = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "fhl-app/cas/token").post(body).build())
                .execute().body!!.string()
            Constants.authorization = JSONObject(answer).getJSONObject("data").getString("token")

            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = SoundEffectVPFragment.newInstance()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tab_menu)
            val end = System.currentTimeMillis() + 10_000
            while (tabs.tabCount < 2 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
            }
            assertEquals(listOf("热门", "搞笑"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            Constants.authorization = ""
        }
    }
}
