package com.garmedex.template

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.startSignedIn
import com.garmedex.common.global.Global
import com.garmedex.stubserver.StubServer
import com.garmedex.template.colud_source_material.CloudBrandListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The template screens under MyApp, opened with the extras their callers pass. */
@RunWith(RobolectricTestRunner::class)
class TemplateScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        Global.authorizationToken = null
        server.close()
    }

    @Test
    fun cloudBrandListShowsTheSeriesMaterials() {
        server.put("fhl-app/base/principal/series", json("id" to "9", "name" to "汉EV"))
        server.put("fhl-app/diyms/materialBrand", json("id" to "m1", "materialTitle" to "外观环拍", "carSeriesId" to "9", "principalId" to "p1"))
        val intent = Intent(app, CloudBrandListActivity::class.java)
            .putExtra("isCanChangeCarBand", true).putExtra("duration", 5000L)
            .putExtra("caseID", "c1").putExtra("clipID", "s1").putExtra("storagePathPrincipalId", "p1")
        val activity = Robolectric.buildActivity(CloudBrandListActivity::class.java, intent).setup().get()
        val brand = activity.findViewById<TextView>(R.id.tvBrandName)
        idleUntil { brand.text.isNotEmpty() }
        assertEquals("汉EV", brand.text.toString())
        // the pull-to-refresh asks for the first page of the series' materials
        activity.mViewModel.getMaterialBrand(5000L, "9", "p1", null, 1) {}
        val list = activity.findViewById<RecyclerView>(R.id.recycleView)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter?.itemCount)
    }
}
