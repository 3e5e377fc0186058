package com.garmedex.aivideo.crm

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CrmDialogueFilterActivity
import com.garmedex.aivideo.activity.CrmDialogueFilterCarActivity
import com.garmedex.aivideo.activity.CrmDialogueFilterCityActivity
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.common.bean.CarBean
import com.garmedex.common.bean.ChooseCityBean
import com.garmedex.common.global.AppInfo
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The DM filter's pickers: a brand/series and a city searched, checked and handed back to the filter, which commits them. */
@RunWith(RobolectricTestRunner::class)
class CrmFilterPickersTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = crmSignIn()
        AppInfo.cachePathText = RuntimeEnvironment.getApplication().cacheDir.path
        File(AppInfo.cachePathText, "area.txt").delete() // the city list is cached there after the first load
    }

    @After
    fun tearDown() = crmSignOut(server)

    private fun openFilter() = Robolectric.buildActivity(CrmDialogueFilterActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CrmDialogueFilterActivity::class.java)).setup().get()

    /** Types the search once the list has loaded (the picker searches 300 ms after the last key) and checks the first match. */
    private fun pick(picker: android.app.Activity, text: String): RecyclerView {
        val rows = picker.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil {
            picker.findViewById<EditText>(R.id.et_filter).setText(text)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            rows.adapter!!.itemCount > 0
        }
        rows.row(0).performClick()
        return rows
    }

    @Test
    fun aSeriesAndACityPickedAreCommittedAsTheFilter() {
        server.put("ai-video-app/skill/series", json("id" to "c1", "image" to "", "name" to "星越L"))
        server.put("ai-video-app/skill/series", json("id" to "c2", "image" to "", "name" to "博越"))
        server.put("live-crm/area/list", json("id" to "450100", "level" to 3, "name" to "南宁", "parent_id" to "450000"))
        server.put("live-crm/area/list", json("id" to "450200", "level" to 3, "name" to "柳州", "parent_id" to "450000"))
        val filter = openFilter()

        filter.findViewById<TextView>(R.id.tv_filter_car_do).performClick()
        val cars = openStarted(filter, CrmDialogueFilterCarActivity::class.java)
        val carRows = pick(cars, "越L")
        assertEquals(listOf("星越L"), carRows.texts(R.id.cb_name)) // a car matches the whole search, not one letter of it
        cars.findViewById<TextView>(R.id.btnCommit).performClick()

        Thread.sleep(600) // the filter takes one click per 500 ms
        filter.findViewById<TextView>(R.id.tv_filter_city_do).performClick()
        val cities = openStarted(filter, CrmDialogueFilterCityActivity::class.java)
        pick(cities, "柳州")
        cities.findViewById<TextView>(R.id.btnCommit).performClick()
        idleUntil { filter.findViewById<RecyclerView>(R.id.recyclerViewCity).adapter!!.itemCount == 1 }

        assertEquals(listOf("星越L"), filter.findViewById<RecyclerView>(R.id.recyclerViewCar).texts(R.id.cb_name))
        assertEquals(listOf("柳州"), filter.findViewById<RecyclerView>(R.id.recyclerViewCity).texts(R.id.cb_name))
        Thread.sleep(600)
        filter.findViewById<TextView>(R.id.btnCommit).performClick()
        val result = shadowOf(filter).resultIntent
        assertEquals(listOf("c1"), result.getParcelableArrayListExtra<CarBean>("listCar")!!.map { it.id })
        assertEquals(listOf("450200"), result.getParcelableArrayListExtra<ChooseCityBean>("listCity")!!.map { it.id })
    }

    @Test
    fun aNinthCityIsRefused() {
        val chosen = ArrayList((1..8).map { ChooseCityBean("45010$it", 3, "城$it", "450000") })
        chosen.forEach { server.put("live-crm/area/list", json("id" to it.id, "level" to 3, "name" to it.name, "parent_id" to "450000")) }
        server.put("live-crm/area/list", json("id" to "450200", "level" to 3, "name" to "柳州", "parent_id" to "450000"))
        val cities = Robolectric.buildActivity(CrmDialogueFilterCityActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CrmDialogueFilterCityActivity::class.java).putParcelableArrayListExtra("listCity", chosen)).setup().get()
        pick(cities, "柳州")
        assertEquals("最多选择八个", ShadowToast.getTextOfLatestToast())
    }
}
