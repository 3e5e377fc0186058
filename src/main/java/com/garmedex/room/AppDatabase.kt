/*
 * Defines the Room database over three entity tables, uses type converters for non-primitive
 * column values, and keeps one lazily built instance per process. When Room opens an older file,
 * it applies the registered migrations in sequence. For example, a version-2 file runs 2→3 and
 * then 3→4 before any DAO query.
 */
package com.garmedex.room

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.garmedex.room.dao.CaseDao
import com.garmedex.room.dao.MaterialDao
import com.garmedex.room.dao.MyVideoDao
import com.garmedex.room.convert.AftConvertor
import com.garmedex.room.convert.StoryboardCacheConvertor
import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.room.entity.Material
import com.garmedex.room.entity.MyVideo

/**
 * The version must equal the end of the last registered migration. A new version needs a matching
 * Migration in addMigrations, because no destructive fallback is configured and Room fails to open
 * an older file it cannot migrate.
 */
@Database(
    entities = [Material::class, MyVideo::class, CaseStoryboardCache::class],
    version = 4,
    exportSchema = true,
)
@TypeConverters(AftConvertor::class, StoryboardCacheConvertor::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun materialDao(): MaterialDao
    abstract fun myVideoDao(): MyVideoDao
    abstract fun caseDao(): CaseDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        const val dbName = "fhl.db"
        fun getInstance(context: Context): AppDatabase {
            // The outer check skips the lock once the database exists. The inner check stops two
            // threads that both saw null from each building a database.
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                        // throwing.
                        INSTANCE = Room.databaseBuilder(
                            // 这里选择 Application Context, 避免内存泄漏
                            context.applicationContext, AppDatabase::class.java, dbName
                        )
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATION_1_2,MIGRATION_2_3,MIGRATION_3_4)
                            .build()
                    }
                }
            }
            // INSTANCE is only ever assigned a non-null value here and is never cleared, so the !!
            // cannot fail.
            return INSTANCE!!
        }

        /**
         * SQLite needs a DEFAULT to add a NOT NULL column to an existing table, so every existing
         * row gets '[]'.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.e("xx", "执行SQL脚本")
                //执行SQL添加字段
                database.execSQL("ALTER TABLE CaseStoryboardCache ADD COLUMN mTextChangeBean TEXT NOT NULL DEFAULT '[]' ")
            }
        }
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.e("xx", "执行SQL脚本：MIGRATION_2_3")
                //执行SQL添加字段
                database.execSQL("ALTER TABLE CaseStoryboardCache ADD COLUMN moduleName TEXT NOT NULL DEFAULT '' ")
                database.execSQL("ALTER TABLE CaseStoryboardCache ADD COLUMN moduleType TEXT NOT NULL DEFAULT '' ")
            }
        }
        /**
         * These columns have no NOT NULL, so existing rows get NULL. Room's post-migration schema
         * check passes only if the entity declares these fields as nullable.
         */
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.e("xx", "执行SQL脚本：MIGRATION_3_4")
                //执行SQL添加字段
                database.execSQL("ALTER TABLE CaseStoryboardCache ADD COLUMN duration TEXT ")
                database.execSQL("ALTER TABLE CaseStoryboardCache ADD COLUMN projectId TEXT")
            }
        }
    }
}
