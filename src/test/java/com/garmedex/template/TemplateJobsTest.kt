package com.garmedex.template

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.startSignedIn
import com.garmedex.common.global.Global
import com.garmedex.common.TestCommonApp
import com.garmedex.common.net.DownloadService
import com.garmedex.network.MMKVUtils
import com.garmedex.template.case_tail.CaseTailEditActivity
import com.garmedex.template.case_tail.CaseTailEditAdapter
import com.garmedex.template.case_tail.CaseTailEditBean
import com.garmedex.template.case_tail.CaseTailEditBeanList
import java.io.File
import com.garmedex.stubserver.StubServer
import com.garmedex.template.case_edit.CaseDetailActivityRepository
import com.garmedex.template.case_edit.CaseDetailActivityViewModel
import com.garmedex.template.video_select.MaterialActivity
import com.garmedex.template.video_select.MaterialPlayActivity
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonArray
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.garmedex.college.wholeOnScreen
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class TemplateJobsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        Global.authorizationToken = null
        server.close()
    }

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
    fun thePhoneCheckReportsWhatTheServerSaysOnce() {
        val vm = CaseDetailActivityViewModel(app, CaseDetailActivityRepository(DownloadService.create()))
        listOf(true, false).forEach { supported ->
            server.answer("fhl-app/diyms/deepEdit/enable", com.google.gson.JsonPrimitive(supported))
            val reported = mutableListOf<Boolean>()
            vm.checkPhoneIsSupportDaNiu { reported += it }
            idleUntil { reported.isNotEmpty() && vm.viewModelScope.coroutineContext.job.children.none() } // the check's whole answer
            assertEquals(listOf(supported), reported)
        }
    }

    @Test
    fun tailEditorListsTheSavedTails() {
        val dir = File(app.filesDir, "caseTails").apply { mkdirs() }
        val tail = File(dir, "tail1.mp4").apply { writeBytes(ByteArray(8)) }
        val saved = CaseTailEditBeanList(hashMapOf(tail.absolutePath to CaseTailEditBean(tail.path, 5000L, null, tail.path, addTime = 1L)))
        MMKVUtils.getMultiProcessInstance().encode(dir.path, saved)
        val intent = Intent(app, CaseTailEditActivity::class.java).putExtra("caseLastSelectTailPath", tail.path)
        val activity = Robolectric.buildActivity(CaseTailEditActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerview).adapter as CaseTailEditAdapter
        idleUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf(tail.path), adapter.data.map { it.path })
    }

    /** Tails added through the chooser, the result handed back in either order a phone uses: the first is listed as soon as it is added, the second beside it. */
    @Test
    fun tailEditorListsEachTailAsItIsAdded() {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        listOf(false, true).forEach { resumedFirst ->
            File(app.filesDir, "caseTails").deleteRecursively()
            val screen = Robolectric.buildActivity(CaseTailEditActivity::class.java, Intent(app, CaseTailEditActivity::class.java)).setup()
            val activity = screen.get()
            val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
            val adapter = list.adapter as CaseTailEditAdapter
            fun shown() = (0 until list.childCount).count { list.getChildViewHolder(list.getChildAt(it)).itemViewType == 0 } // tail rows, not the empty view
            listOf("end1.mp4", "end2.mp4").forEachIndexed { i, name ->
                activity.findViewById<android.view.View>(R.id.add_tail).apply { isClickable = true }.performClick()
                val chooser = shadowOf(activity).nextStartedActivity
                val clip = File(app.cacheDir, name).apply { writeBytes(ByteArray(8)) }
                val picked = arrayListOf(CaseTailEditBean(clip.path, 5000L, null, null, addTime = i + 1L))
                screen.pause().stop().restart() // the chooser closes: restart/start (and resume/pause) -> result -> resume
                if (resumedFirst) screen.resume().pause()
                shadowOf(activity).receiveResult(chooser, 0, Intent().putParcelableArrayListExtra("data", picked))
                screen.resume()
                idleUntil { shown() == i + 1 }
                assertEquals(i + 1, shown())
            }
            assertEquals(listOf("end2.mp4", "end1.mp4"), adapter.data.map { File(it.newCopyPath!!).name })
            assertTrue(android.graphics.Color.luminance(activity.findViewById<TextView>(R.id.add_text).currentTextColor) > 0.4f) // reads on the dark page
            screen.pause().stop().destroy()
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun materialPlayerHandsThePickedMaterialToTheMaterialScreen() {
        val intent = Intent(app, MaterialPlayActivity::class.java).putExtra("URL", "/sdcard/clip1.mp4")
            .putExtra("title", "素材1").putExtra("isShowUsedBtn", true)
        val activity = Robolectric.buildActivity(MaterialPlayActivity::class.java, intent).setup().get()
        // the bar with its title at the top, the player under it, and a worded 使用 button on screen
        val toolbar = activity.findViewById<android.view.View>(R.id.toolbar)
        assertTrue(toolbar.top == 0 && toolbar.bottom <= activity.findViewById<android.view.View>(R.id.videoPlay).top)
        val use = activity.findViewById<TextView>(R.id.btn_confirm)
        assertEquals("使用", use.text.toString())
        assertTrue(use.wholeOnScreen() && use.height < toolbar.rootView.height / 8)
        activity.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MaterialActivity::class.java.name, next.component?.className)
        assertEquals("/sdcard/clip1.mp4", next.getStringExtra("path"))
        assertEquals(true, activity.isFinishing)
    }
}
