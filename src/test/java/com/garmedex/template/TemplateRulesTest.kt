package com.garmedex.template

import com.garmedex.aivideo.helper.CaseEditHelper
import com.garmedex.common.TestCommonApp
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.garmedex.common.bean.UserBean
import com.garmedex.common.global.Global
import com.garmedex.room.dao.CaseDao
import com.garmedex.template.ae.AeTemplateEditAppViewModel
import com.garmedex.template.bean.AETemplateDetailBean
import com.garmedex.template.case_edit.AftCaseStoryboardBeanExtension.getStoryboardUnlockState
import com.garmedex.template.case_edit.AftCaseStoryboardBeanExtension.setStoryboardUnlockState
import com.garmedex.template.case_edit.CaseEditRepository
import com.garmedex.template.case_edit.CaseStoryboardBean
import com.google.gson.Gson
import com.pelnedex.business.bean.template.AftCaseStoryboardBean
import com.tencent.mmkv.MMKV
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class TemplateRulesTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MMKV.initialize(app)
    }

    @After
    fun tearDown() {
        Global.userBean = null
    }

    private fun signIn(userId: String) {
        Global.userBean = Gson().fromJson("""{"userId":"$userId"}""", UserBean::class.java)
    }

    @Test
    fun unlockingAStoryboardIsTheUsersConfirmationKeptPerUser() {
        val storyboard = AftCaseStoryboardBean(AftCaseStoryboardBean.TYPE_STORYBOARD).apply { id = "s9" }
        signIn("u1")
        assertEquals(0, storyboard.getStoryboardUnlockState())
        storyboard.setStoryboardUnlockState(1)
        assertEquals(1, storyboard.getStoryboardUnlockState())
        signIn("u2")
        assertEquals(0, storyboard.getStoryboardUnlockState())
    }

    @Test
    fun aeEditorPutsTheSampleFirstThenTheStoryboardsInOrder() {
        // no cache is kept for the template: every DAO query answers null
        val dao = Proxy.newProxyInstance(CaseDao::class.java.classLoader, arrayOf(CaseDao::class.java)) { _, _, _ -> null } as CaseDao
        val vm = AeTemplateEditAppViewModel(CaseEditRepository(dao), app)
        val detail = Gson().fromJson(
            """{"id":"ae1","guideshootName":"新车交付","originalSampleUrl":"https://cdn.example/ae.mp4",
               "storyboards":[{"id":"b","sort":2,"storyboardName":"交钥匙"},{"id":"a","sort":1,"storyboardName":"揭车衣"}]}""",
            AETemplateDetailBean::class.java
        )
        vm.convertEditData(detail)
        assertEquals(
            listOf(CaseStoryboardBean.TYPE_SAMPLE, CaseStoryboardBean.TYPE_STORYBOARD, CaseStoryboardBean.TYPE_STORYBOARD),
            vm.mStoryboardBean.map { it.type }
        )
        assertEquals(listOf(null, "揭车衣", "交钥匙"), vm.mStoryboardBean.map { it.storyboard_name })
        assertEquals("https://cdn.example/ae.mp4", vm.mSampleUrl)
    }

    @Test
    fun theCompileDialogFindsTheLocalVideoOfTheModuleUntilItIsDeleted() {
        val prefs = PreferencesManager.get().apply { init(app) }
        prefs.putString("u1", """{"id":"v1","path":"/a.mp4","publishData":{"foreign_key":"m2"}}""")
        prefs.putString("u2", """{"id":"u2","path":"/b.mp4","publishData":{"foreign_key":"m1"}}""")
        prefs.setMyVideoUUIDList("[\"u1\",\"u2\"]")

        val found = CaseEditHelper.findLocalVideoByModelId("m1")!!
        assertEquals("/b.mp4", found.path)
        CaseEditHelper.deleteMyVideo(found)
        assertNull(CaseEditHelper.findLocalVideoByModelId("m1"))
        assertEquals("/a.mp4", CaseEditHelper.findLocalVideoByModelId("m2")?.path)
    }

    @Test
    fun aStoredStoryboardWithoutTransformOrSpeedReadsTheDefaults() {
        val storyboard = Gson().fromJson("{\"id\":\"s1\"}", AftCaseStoryboardBean::class.java)
        assertEquals(1.0, storyboard.originSpeed, 0.0)
        org.junit.Assert.assertNotNull(storyboard.transform)
    }
}
