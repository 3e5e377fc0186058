package com.garmedex.aivideo.create

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.MineVideoActivity
import com.garmedex.aivideo.activity.TemplateSearchActivity
import com.garmedex.aivideo.create.could.CouldListActivity
import com.garmedex.aivideo.fragment.MineFragmentNew
import com.garmedex.aivideo.fragment.create.CreateFragmentNew
import com.garmedex.aivideo.host.FhlHostActivity
import com.garmedex.aivideo.logout.LogoutActivity
import com.garmedex.aivideo.make_template.CaseModuleActivity
import com.garmedex.aivideo.make_template.MakeTemplateFragment
import com.garmedex.base.authority.AuthorityManager
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.stubserver.StubServer
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The create, make and me tabs of the main host, each opened alone by the permission map the login stores. */
@RunWith(RobolectricTestRunner::class)
class CreateAndMeTabsTest {
    private lateinit var server: StubServer
    private val tabs = listOf("/college", "/rankingList", "/rankingListNew", "/produce", "/guideshootUnlockAndCut", "/news", "/news/v2", "/me")

    @Before
    fun setUp() {
        server = signIn()
    }

    @After
    fun tearDown() {
        AuthorityManager.authority = null
        signOut(server)
    }

    private inline fun <reified T : Fragment> openTab(key: String, vararg extra: String): Pair<FhlHostActivity, T> {
        AuthorityManager.authority = HashMap(tabs.associateWith { it == key } + extra.associateWith { true })
        // the common settings as the backend gives them (the usage report every 2 minutes)
        server.put("fhl-app/coms/base/config", json("scheduleTime" to 2, "authorLimitCount" to 100))
        val host = Robolectric.buildActivity(FhlHostActivity::class.java).setup().get()
        val tab = host.supportFragmentManager.fragments.filterIsInstance<T>().single()
        return host to tab
    }

    @Test
    fun meTabShowsTheUserAndOpensSettingsVideosAndCloudDrafts() {
        val (host, me) = openTab<MineFragmentNew>("/me")
        val root = me.requireView()
        assertEquals("13800000000", root.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Garmedex", root.findViewById<TextView>(R.id.tv_name2).text.toString())
        resetClickGuard()
        root.findViewById<View>(R.id.ivSetting).performClick()
        assertEquals(LogoutActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        val grid = root.findViewById<ViewGroup>(R.id.mineViewGroup)
        resetClickGuard()
        grid.getChildAt(2).performClick()
        assertEquals(MineVideoActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        resetClickGuard()
        grid.getChildAt(7).performClick()
        assertEquals(CouldListActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun createTabShowsTheServersTemplateGroupsAndOpensTheSearch() {
        val groups = JsonArray().apply {
            add(json("id" to "g1", "name" to "Exterior", "sort" to 1))
            add(json("id" to "g2", "name" to "Interior", "sort" to 2))
        }
        server.put("fhl-app/diyms/guideshootGroup/groupInit", json("id" to "init").apply { add("guideshootGroupList", groups) })
        val (host, create) = openTab<CreateFragmentNew>("/produce")
        val first = create.requireView().findViewById<TextView>(R.id.first_tab_text)
        // the tab list loads on its refresh layout's auto refresh (an animation); the pull gesture starts the same load
        com.garmedex.marketing.pullToRefresh(create.requireView().findViewById(R.id.error_layout))
        idleUntil { first.text.toString() == "Exterior" }
        assertEquals("Exterior", first.text.toString())
        val search = create.requireView().findViewById<View>(R.id.iv_search)
        assertEquals(View.VISIBLE, search.visibility)
        search.performClick()
        assertEquals(TemplateSearchActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
}
