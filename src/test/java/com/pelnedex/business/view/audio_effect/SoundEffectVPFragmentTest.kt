package com.pelnedex.business.view.audio_effect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galrarel.network.NetworkApi
import com.galrarel.network.constants.Constants
import com.garmedex.college.idleUntil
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import android.graphics.Color
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import com.pelnedex.business.audio.AudioPlayer
import com.pelnedex.business.viewmodel.SoundEffectViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import com.garmedex.common.EndsWhatItOpened

/** The sound effect pages: category tabs and each category's sounds, from the server. */
@RunWith(RobolectricTestRunner::class)
class SoundEffectVPFragmentTest {
    @get:Rule val ending = EndsWhatItOpened()
    private fun item(vararg pairs: Pair<String, String>) = JsonObject().apply { pairs.forEach { (k, v) -> addProperty(k, v) } }

    private fun sound(id: String, category: String, name: String) = item("id" to id, "categoryId" to category, "soundName" to name,
        "soundUrl" to "https://files.example/$id.mp3", "cover" to "", "ctime" to "2024-01-01", "duration" to "3")

    /** The backend stand-in, signed in, with the editor's network pointed at it. */
    private fun server(): StubServer {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val server = StubServer.start(0)
        MMKV.defaultMMKV().encode("aft_baseUrl", server.baseUrl())
        NetworkApi.getInstance().getBaseUrl()
        server.addAccount("13800000000", "pw")
        val body = """{"userName":"13800000000","password":"pw"}""".toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "fhl-app/cas/token").post(body).build())
            .execute().body!!.string()
        Constants.authorization = JSONObject(answer).getJSONObject("data").getString("token")
        return server
    }

    private fun open(fragment: Fragment, done: () -> Boolean) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil(done)
    }

    @After
    fun signOut() { Constants.authorization = "" }

    @Test
    fun opensWithTheServersSoundCategoriesAsTabs() = server().use { server ->
        server.put("fhl-app/diyms/materialCategory/soundCategoryList", item("id" to "1", "categoryName" to "热门"))
        server.put("fhl-app/diyms/materialCategory/soundCategoryList", item("id" to "2", "categoryName" to "搞笑"))
        val fragment = SoundEffectVPFragment.newInstance()
        var tabs: TabLayout? = null
        open(fragment) { (fragment.view?.findViewById<TabLayout>(R.id.tab_menu).also { tabs = it }?.tabCount ?: 0) >= 2 }
        assertEquals(listOf("热门", "搞笑"), (0 until tabs!!.tabCount).map { tabs!!.getTabAt(it)!!.text.toString() })
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aCategoryPageListsOnlyThatCategorysSounds() = server().use { server ->
        server.put("fhl-app/diyms/material/listSound", sound("s1", "1", "掌声"))
        server.put("fhl-app/diyms/material/listSound", sound("s2", "1", "欢呼"))
        server.put("fhl-app/diyms/material/listSound", sound("s3", "2", "笑声"))
        val fragment = SoundEffectChildFragment.newInstance().apply { mCategoryId = "1" }
        open(fragment) { (fragment.view?.findViewById<RecyclerView>(R.id.rvSoundEffect)?.adapter?.itemCount ?: 0) > 0 }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvSoundEffect)
        assertEquals(2, list.adapter!!.itemCount)
        // one row below the other, each name light on the dark page
        idleUntil { list.childCount == 2 }
        val second = list.getChildAt(1)
        assertTrue(second.top > 0 && second.bottom <= list.height)
        val name = second.findViewById<TextView>(R.id.tvSoundName)
        assertEquals("欢呼", name.text.toString())
        assertTrue(name.currentTextColor == Color.WHITE && name.height > 0)
    }

    @Test
    fun theSoundPagesAreBackAfterTheScreenIsRecreated() = server().use { server ->
        server.put("fhl-app/diyms/materialCategory/soundCategoryList", item("id" to "1", "categoryName" to "热门"))
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = SoundEffectVPFragment.newInstance()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { fragment.childFragmentManager.fragments.any { it is SoundEffectChildFragment } }
        // the app's activity tracking reads the device's ANDROID_ID on pause, which Robolectric's device lacks
        android.provider.Settings.Secure.putString(screen.get().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        // a rotation: the fragment managers build both fragments again through their no-argument constructors
        screen.recreate()
        val back = screen.get().supportFragmentManager.findFragmentById(android.R.id.content) as SoundEffectVPFragment
        assertTrue(back.childFragmentManager.fragments.any { it is SoundEffectChildFragment })
    }

    @Test
    fun aCategoryThatLeavesAndComesBackGetsANewPage() = server().use { server ->
        server.put("fhl-app/diyms/materialCategory/soundCategoryList", item("id" to "1", "categoryName" to "热门"))
        server.put("fhl-app/diyms/materialCategory/soundCategoryList", item("id" to "2", "categoryName" to "搞笑"))
        val fragment = SoundEffectVPFragment.newInstance()
        fun page() = fragment.childFragmentManager.fragments.filterIsInstance<SoundEffectChildFragment>().firstOrNull { it.mCategoryId == "1" }
        open(fragment) { page() != null }
        val first = page()
        val adapter = fragment.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vSound).adapter as SoundFragmentAdapter
        val both = adapter.data
        // the 热门 category leaves the list, then comes back: the pager asks for its page again
        adapter.replaceData(listOf(both[1]))
        idleUntil { page() == null }
        adapter.replaceData(both)
        idleUntil { page() != null }
        assertTrue(page() !== first)
    }

    @After
    fun releaseThePlayer() {
        AudioPlayer.getInstance().setPlayListener(null)
        AudioPlayer.getInstance().destroyPlayer()
        SoundEffectChildFragment.playingPair = Pair("-1", false)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aPausedSoundGoesOnFromWhereItWasWhenTappedAgain() = server().use { server ->
        server.put("fhl-app/diyms/material/listSound", sound("s1", "1", "掌声"))
        // the sound is downloaded already; a player reads it as 3 s long
        val file = SoundEffectViewModel.getFilePathByUrl(RuntimeEnvironment.getApplication(), "https://files.example/s1.mp3")
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(16))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(3000, 0))
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val fragment = SoundEffectChildFragment.newInstance().apply { mCategoryId = "1" }
        open(fragment) { (fragment.view?.findViewById<RecyclerView>(R.id.rvSoundEffect)?.childCount ?: 0) > 0 }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvSoundEffect)
        fun tap() { list.getChildAt(0).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        tap() // pause
        tap() // go on
        assertEquals(1, players.size)
        assertTrue(players[0].isPlaying && players[0].currentPosition >= 1000)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.ivPlaying).visibility)
    }
}
