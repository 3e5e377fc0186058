package com.garmedex.aivideo.host

import com.garmedex.aivideo.backdoor.BackDoorRepository
import com.garmedex.aivideo.backdoor.BackDoorViewModel
import com.garmedex.aivideo.fragment.create.CreateViewModel
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.startSignedIn
import com.garmedex.common.TestCommonApp
import com.garmedex.common.global.Global
import com.garmedex.common.net.CommonService
import com.garmedex.stubserver.StubServer
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** Jobs of the host side that run through their view models until MyApp (their injection) is in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class HostViewModelsJobTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = startSignedIn()
    }

    @After
    fun stop() {
        Global.authorizationToken = null
        server.close()
    }

    /** Backdoor: a course found by its name, and its play record updated on the server. */
    @Test
    fun backdoorFindsACourseAndUpdatesItsRecord() {
        server.put("ai-video-app/course-app/select-course-name", json("id" to "c7", "course_name" to "Walkaround", "record" to 3))
        val vm = BackDoorViewModel(BackDoorRepository(CommonService.create()), app)

        vm.findCourseByName("Walkaround")
        idleUntil { vm.courseLiveData.value != null }
        assertEquals("c7", vm.courseLiveData.value?.id)

        vm.updateCourseRecord("c7", 12)
        idleUntil { vm.showToast.value != null }
        assertEquals("更新成功", vm.showToast.value)
    }

    /** Create tab: the template group categories of the server become the tab list. */
    @Test
    fun createTabsComeFromTheServer() {
        val groups = JsonArray().apply {
            add(json("id" to "g1", "name" to "Exterior", "sort" to 1))
            add(json("id" to "g2", "name" to "Interior", "sort" to 2))
        }
        server.put("fhl-app/diyms/guideshootGroup/groupInit", json("id" to "init").apply { add("guideshootGroupList", groups) })
        val vm = CreateViewModel(app)

        vm.getCreateTab()
        idleUntil { vm.createTabLiveData.value != null }
        val tabs = vm.createTabLiveData.value!!.data!!.guideshootGroupList!!
        assertEquals(listOf("Exterior", "Interior"), tabs.map { it.name })
    }
}
