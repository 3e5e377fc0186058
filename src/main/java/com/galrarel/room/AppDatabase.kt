/*
 * Defines the app's Room database of cached teaching tasks, effects, fonts, asset types and
 * operator backups at schema version 7, and hands out one shared instance. Each Migration constant
 * moves the schema one version forward with raw SQL. getInstance registers all six, so Room can
 * chain them and run 1→2 through 6→7 in order for a device still on version 1. Several steps drop
 * a table and create a replacement, so rows in the dropped table are discarded rather than copied.
 */
package com.galrarel.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.galrarel.room.dao.AssetTypeBeanDao
import com.galrarel.room.dao.AssetTypeTotalBeansDao
import com.galrarel.room.dao.EffectBeanDao
import com.galrarel.room.dao.FontBeanDao
import com.galrarel.room.dao.OperatorBackupDao
import com.galrarel.room.dao.TeachTaskDao
import com.galrarel.room.entity.AssetTypeBeanEnitity
import com.galrarel.room.entity.EffectBeanEntity
import com.galrarel.room.entity.FontBeanEntity
import com.galrarel.room.entity.OperatorBackupEntity
import com.galrarel.room.entity.TeachTaskCache

/**
 * The version must equal the target of the last registered migration, and with exportSchema false
 * Room writes no schema file for this database.
 */
@Database(
    entities = [
        TeachTaskCache::class,
        EffectBeanEntity::class,
        FontBeanEntity::class,
        AssetTypeBeanEnitity::class,
        OperatorBackupEntity::class
    ],
    version = 7,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun teachTaskDao(): TeachTaskDao
    abstract fun EffectBeanDao(): EffectBeanDao

    abstract fun FontBeanDao(): FontBeanDao

    abstract fun AssetTypeBeanDao(): AssetTypeBeanDao

    abstract fun AssetTypeTotalBeansDao(): AssetTypeTotalBeansDao

    abstract fun OperatorBackupDao(): OperatorBackupDao

    companion object {
        const val dbName = "fhl_om.db"
        /**
         * Version 1 to 2 only adds tables, so existing data is untouched.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column names mirror the @ColumnInfo names on EffectBeanEntity except md5,
                // which is not in this table yet.
                database.execSQL(
                    "CREATE TABLE effect_bean_cache(" +
                            "id TEXT PRIMARY KEY NOT NULL," +
                            "asset_type INTEGER," +
                            "type_id TEXT," +
                            "cover TEXT," +
                            "effect TEXT," +
                            "effect_category TEXT," +
                            "effect_name TEXT," +
                            "effect_resolution TEXT," +
                            "effect_type TEXT, " +
                            "effect_uuid TEXT)"
                )
                database.execSQL(
                    "CREATE TABLE font_bean_cache(" +
                            "id TEXT PRIMARY KEY NOT NULL," +
                            "name TEXT," +
                            "download_url TEXT," +
                            "local_path TEXT)"
                )
            }
        }
        /**
         * Creates the series table and the first asset_type_cache, whose parent_id and type_id are
         * INTEGER here.
         */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE asset_type_series_cache(" +
                            "sid TEXT PRIMARY KEY NOT NULL," +
                            "pid TEXT NOT NULL," +
                            "series_id TEXT," +
                            "series_name TEXT)"
                )

                database.execSQL(
                    "CREATE TABLE asset_type_cache(" +
                            "id TEXT PRIMARY KEY NOT NULL," +
                            "parent_id INTEGER," +
                            "type_id INTEGER," +
                            "type_name TEXT)"
                )
            }
        }
        /**
         * Adds the operator backup table; projectId keeps camel case while the other columns use
         * underscores, so queries must use these exact names.
         */
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE operator_backup_cache(" +
                            "id TEXT PRIMARY KEY NOT NULL," +
                            "projectId TEXT," +
                            "operator_tag TEXT," +
                            "sort INTEGER," +
                            "json TEXT)"
                )
            }
        }
        /**
         * Replaces the font table with new_font_bean_cache, which FontBeanDao reads. Old font rows
         * are dropped, not copied, and the new table has md5 and cover but no download_url.
         */
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "drop table if exists font_bean_cache"
                )
                database.execSQL(
                    "CREATE TABLE new_font_bean_cache(" +
                            "id TEXT PRIMARY KEY NOT NULL," +
                            "font_name TEXT," +
                            "path TEXT," +
                            "cover TEXT," +
                            "md5 TEXT)"
                )
            }
        }
        /**
         * Drops both asset type tables and recreates asset_type_cache with parent_id and type_id
         * as TEXT, matching the String fields of AssetTypeBeanEnitity. Cached rows from version 5
         * are lost.
         */
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "drop table if exists asset_type_series_cache"
                )
                database.execSQL(
                    "drop table if exists asset_type_cache"
                )
                database.execSQL(
                    "CREATE TABLE asset_type_cache(" +
                            "id TEXT PRIMARY KEY NOT NULL," +
                            "parent_id TEXT," +
                            "type_id TEXT," +
                            "type_name TEXT)"
                )
            }
        }
        /**
         * Drops effect_bean_cache and creates new_effect_bean_cache with the earlier columns plus
         * md5; no effect rows are copied across.
         */
        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "drop table if exists effect_bean_cache"
                )
                database.execSQL(
                    "CREATE TABLE new_effect_bean_cache(" +
                            "id TEXT PRIMARY KEY NOT NULL," +
                            "asset_type INTEGER," +
                            "type_id TEXT," +
                            "cover TEXT," +
                            "effect TEXT," +
                            "effect_category TEXT," +
                            "effect_name TEXT," +
                            "effect_resolution TEXT," +
                            "effect_type TEXT, " +
                            "effect_uuid TEXT," +
                            "md5 TEXT)"
                )
            }
        }

        /**
         * Volatile so that a database stored by one thread is seen by other threads that read it
         * outside the lock.
         */
        @Volatile
        private var instance: AppDatabase? = null
        /**
         * Double-checked locking: the unlocked read serves the common case, and the second check
         * inside synchronized stops two racing threads from each building a database.
         */
        fun getInstance(context: Context): AppDatabase {
            return instance ?: synchronized(this) {
                // The application context is used so the singleton holds no Activity.
                // allowMainThreadQueries lets the non-suspend DAO methods run on the main thread,
                // which Room otherwise rejects with an exception.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java, dbName
                )
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_2_3)
                    .addMigrations(MIGRATION_3_4)
                    .addMigrations(MIGRATION_4_5)
                    .addMigrations(MIGRATION_5_6)
                    .addMigrations(MIGRATION_6_7)
                    .build().also { instance = it }
            }
        }
    }
}
