package com.garmedex.room

import com.galrarel.room.entity.FontBeanEntity
import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.room.entity.MyVideo
import com.garmedex.room.entity.TextChangeBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() { // (each database is kept for the process: what a test stored would be a later test's)
        AppDatabase.getInstance(app).clearAllTables()
        com.galrarel.room.AppDatabase.getInstance(app).clearAllTables()
    }

    @Test
    fun myVideoIsStoredAndReadBack() = runBlocking {
        val dao = AppDatabase.getInstance(app).myVideoDao()
        dao.insertMyVideo(MyVideo("v1", "/sd/v1.mp4", null, "2024-05-01", null, "92", 0, null, null,
            MyVideo.PublishData("Model Y", "SUV", null, 3, 1, null)))
        val back = dao.findByUuid("v1")!!
        assertEquals("/sd/v1.mp4", back.path)
        assertEquals(3, back.publishData?.storyboard_count)
        dao.deleteMyVideo("v1")
        assertEquals(null, dao.findByUuid("v1"))
    }

    @Test
    fun caseCacheTextsAreUpdatedByModuleAndUser() = runBlocking {
        val dao = AppDatabase.getInstance(app).caseDao()
        dao.insertCaseCache(CaseStoryboardCache("m1", "Intro", "1", "u1", null, "15", null,
            mutableListOf(CaseStoryboardCache.StoryboardCache("s1", mutableListOf("d1")))))
        dao.updateTextChangeList("m1", "u1", mutableListOf(TextChangeBean(0, 0, 1000, "Hello")))
        val back = dao.findById("m1", "u1")!!
        assertEquals("Hello", back.mTextChangeBean.single().inputText)
        assertEquals("d1", back.storyboardList.single().draftList?.single())
    }

    @Test
    fun fontCacheIsStoredAndFound() {
        val dao = com.galrarel.room.AppDatabase.getInstance(app).FontBeanDao()
        dao.insert(FontBeanEntity("f1", "Hei", "/fonts/hei.ttf", null, "abc"))
        assertEquals("/fonts/hei.ttf", dao.find("f1")?.path)
        assertEquals(null, dao.find("f2"))
    }

    @Test
    fun aVersionOneDatabaseOpensAfterItsMigrations() = runBlocking {
        val file = app.getDatabasePath("fhl-v1.db").apply { parentFile?.mkdirs(); delete() }
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).run {
            execSQL("CREATE TABLE `Material` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `tag` TEXT NOT NULL, `produceTime` INTEGER NOT NULL, `teachId` TEXT NOT NULL, `carId` INTEGER NOT NULL, `cover` TEXT NOT NULL)")
            execSQL("CREATE TABLE `MyVideo` (`uuid` TEXT NOT NULL, `path` TEXT, `cover` TEXT, `date` TEXT, `remark` TEXT, `score` TEXT, `isUploaded` INTEGER, `ossUrl` TEXT, `ossPath` TEXT, `publishData` TEXT, PRIMARY KEY(`uuid`))")
            execSQL("CREATE TABLE `CaseStoryboardCache` (`moduleId` TEXT NOT NULL, `userId` TEXT NOT NULL, `cover` TEXT, `storyboardList` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `utime` INTEGER)")
            execSQL("INSERT INTO CaseStoryboardCache (moduleId, userId, storyboardList) VALUES ('m1', 'u1', '[]')")
            version = 1
            close()
        }
        val db = androidx.room.Room.databaseBuilder(app, AppDatabase::class.java, "fhl-v1.db")
            .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4).build()
        try {
            assertEquals(0, db.caseDao().findById("m1", "u1")!!.mTextChangeBean.size)
        } finally {
            db.close()
        }
    }
}
