package com.garmedex.template

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.startSignedIn
import com.garmedex.common.net.DownloadService
import com.garmedex.stubserver.StubServer
import com.garmedex.template.case_edit.CaseDetailActivityRepository
import com.garmedex.template.case_edit.CaseDetailActivityViewModel
import com.garmedex.template.colud_source_material.CloudBrandListActivity
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TemplateJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun caseDetailLoadsTheCaseWithItsStoryboards() {
        val case = json("id" to "c1", "guideshootName" to "到店迎宾", "finishedProductUrl" to "https://cdn.example/s.mp4")
        case.add("storyboards", JsonArray().apply {
            add(json("id" to "s2", "sort" to 2, "storyboard_name" to "展车"))
            add(json("id" to "s1", "sort" to 1, "storyboard_name" to "迎宾"))
        })
        server.put("fhl-app/diyms/guideshoot/storyboard/c1", case)
        val vm = CaseDetailActivityViewModel(app, CaseDetailActivityRepository(DownloadService.create()))
        vm.getCaseDetails("c1")
        idleUntil { vm.caseDetailsLiveData.value != null }
        val detail = vm.caseDetailsLiveData.value?.data
        assertEquals("到店迎宾", detail?.guideshootName)
        assertEquals(listOf("展车", "迎宾"), detail?.storyboards?.map { it.storyboard_name })
    }

    @Test
    fun cloudBrandListShowsTheSeriesMaterials() {
        server.put("fhl-app/base/principal/series", json("id" to "9", "name" to "汉EV"))
        server.put("fhl-app/diyms/materialBrand", json("id" to "m1", "materialTitle" to "外观环拍", "carSeriesId" to "9", "duration" to 8000))
        val intent = Intent(app, CloudBrandListActivity::class.java)
            .putExtra("isCanChangeCarBand", true).putExtra("duration", 5000L)
            .putExtra("caseID", "c1").putExtra("clipID", "s1").putExtra("storagePathPrincipalId", "p1")
        val activity = Robolectric.buildActivity(CloudBrandListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycleView)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("汉EV", activity.findViewById<TextView>(R.id.tvBrandName).text.toString())
        assertEquals(1, list.adapter?.itemCount)
    }
}
