package com.pelnedex.business.widget.draft

import com.pelnedex.business.constant.EditorConstants
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.common.utils.FileIOUtils
import com.sdk.meishesdk.bean.local.LTimelineData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened
import org.junit.Assert.assertTrue

/** The draft list reads each project folder's saved aftconfig.json back into a draft entry. */
@RunWith(RobolectricTestRunner::class)
class NewDraftManagerTest {
    @get:Rule val ending = EndsWhatItOpened()
    @Before
    fun setUp() = EditorConstants.init(RuntimeEnvironment.getApplication(), 0)

    @Test
    fun aSavedDraftFolderIsReadBackAsADraftEntry() {
        val root = NewDraftManager.getDraftRootPath()
        val timeline = AftTimeLine(LTimelineData()).apply { projectId = "p9"; projectName = "我的草稿"; lastModifiedTime = "1700000000000" }
        FileIOUtils.writeFileFromString(NewDraftManager.getDraftConfigFileContent("$root/p9"), AftGsonContext.getInstance().toJson(timeline))

        val draft = NewDraftManager.createDraftData(root, "p9")!!
        assertEquals("我的草稿", draft.fileName)
        assertEquals("p9", draft.projectId)
        assertEquals(1700000000000L, draft.lastModifyTimeLong)
        assertEquals("$root/p9${File.separator}cover.png", draft.coverPath)
    }

    @Test
    fun aFolderWithoutASavedDraftIsNoDraft() {
        assertNull(NewDraftManager.createDraftData(NewDraftManager.getDraftRootPath(), "empty"))
    }

    @Test
    fun aCopiedDraftHasItsOwnImportedResources() {
        val root = NewDraftManager.getDraftRootPath()
        val timeline = AftTimeLine(LTimelineData()).apply { projectId = "p7"; projectName = "原稿" }
        FileIOUtils.writeFileFromString(NewDraftManager.getDraftConfigFileContent("$root/p7"), AftGsonContext.getInstance().toJson(timeline))
        FileIOUtils.writeFileFromString("${NewDraftManager.getResourcesRootPath()}/p7/a.png", "png")
        val copy = NewDraftManager.copyDraft(NewDraftManager.createDraftData(root, "p7")!!, "p8", "副本")
        try {
            assertEquals("$root/p8", copy!!.dirPath)
            assertTrue(File("${NewDraftManager.getResourcesRootPath()}/p8/a.png").exists())
        } finally {
            DraftManager.getInstance().mLocalDraftList.remove(copy)
        }
    }
}
