package com.garmedex.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.garmedex.room.dao.CaseDao;
import com.garmedex.room.dao.CaseDao_Impl;
import com.garmedex.room.dao.MaterialDao;
import com.garmedex.room.dao.MaterialDao_Impl;
import com.garmedex.room.dao.MyVideoDao;
import com.garmedex.room.dao.MyVideoDao_Impl;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    private volatile MaterialDao _materialDao;

    private volatile MyVideoDao _myVideoDao;

    private volatile CaseDao _caseDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Material` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `tag` TEXT NOT NULL, `produceTime` INTEGER NOT NULL, `teachId` TEXT NOT NULL, `carId` INTEGER NOT NULL, `cover` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MyVideo` (`uuid` TEXT NOT NULL, `path` TEXT, `cover` TEXT, `date` TEXT, `remark` TEXT, `score` TEXT, `isUploaded` INTEGER, `ossUrl` TEXT, `ossPath` TEXT, `publishData` TEXT, PRIMARY KEY(`uuid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CaseStoryboardCache` (`moduleId` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `moduleType` TEXT NOT NULL, `userId` TEXT NOT NULL, `cover` TEXT, `duration` TEXT, `projectId` TEXT, `storyboardList` TEXT NOT NULL, `mTextChangeBean` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `utime` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe68d2c41b03630654988f6a6376b725')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Material`");
                _db.execSQL("DROP TABLE IF EXISTS `MyVideo`");
                _db.execSQL("DROP TABLE IF EXISTS `CaseStoryboardCache`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsMaterial = new HashMap<String, TableInfo.Column>(9);
                _columnsMaterial.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMaterial.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMaterial.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMaterial.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMaterial.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMaterial.put("produceTime", new TableInfo.Column("produceTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMaterial.put("teachId", new TableInfo.Column("teachId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMaterial.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMaterial.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMaterial = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMaterial = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMaterial = new TableInfo("Material", _columnsMaterial, _foreignKeysMaterial, _indicesMaterial);
                final TableInfo _existingMaterial = TableInfo.read(_db, "Material");
                if (! _infoMaterial.equals(_existingMaterial)) {
                    return new RoomOpenHelper.ValidationResult(false, "Material(com.garmedex.room.entity.Material).\n"
                            + " Expected:\n" + _infoMaterial + "\n"
                            + " Found:\n" + _existingMaterial);
                }
                final HashMap<String, TableInfo.Column> _columnsMyVideo = new HashMap<String, TableInfo.Column>(10);
                _columnsMyVideo.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyVideo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyVideo.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyVideo.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyVideo.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyVideo.put("score", new TableInfo.Column("score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyVideo.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyVideo.put("ossUrl", new TableInfo.Column("ossUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyVideo.put("ossPath", new TableInfo.Column("ossPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyVideo.put("publishData", new TableInfo.Column("publishData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMyVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMyVideo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMyVideo = new TableInfo("MyVideo", _columnsMyVideo, _foreignKeysMyVideo, _indicesMyVideo);
                final TableInfo _existingMyVideo = TableInfo.read(_db, "MyVideo");
                if (! _infoMyVideo.equals(_existingMyVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "MyVideo(com.garmedex.room.entity.MyVideo).\n"
                            + " Expected:\n" + _infoMyVideo + "\n"
                            + " Found:\n" + _existingMyVideo);
                }
                final HashMap<String, TableInfo.Column> _columnsCaseStoryboardCache = new HashMap<String, TableInfo.Column>(11);
                _columnsCaseStoryboardCache.put("moduleId", new TableInfo.Column("moduleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCaseStoryboardCache.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCaseStoryboardCache.put("moduleType", new TableInfo.Column("moduleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCaseStoryboardCache.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCaseStoryboardCache.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCaseStoryboardCache.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCaseStoryboardCache.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCaseStoryboardCache.put("storyboardList", new TableInfo.Column("storyboardList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCaseStoryboardCache.put("mTextChangeBean", new TableInfo.Column("mTextChangeBean", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCaseStoryboardCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCaseStoryboardCache.put("utime", new TableInfo.Column("utime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCaseStoryboardCache = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCaseStoryboardCache = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCaseStoryboardCache = new TableInfo("CaseStoryboardCache", _columnsCaseStoryboardCache, _foreignKeysCaseStoryboardCache, _indicesCaseStoryboardCache);
                final TableInfo _existingCaseStoryboardCache = TableInfo.read(_db, "CaseStoryboardCache");
                if (! _infoCaseStoryboardCache.equals(_existingCaseStoryboardCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "CaseStoryboardCache(com.garmedex.room.entity.CaseStoryboardCache).\n"
                            + " Expected:\n" + _infoCaseStoryboardCache + "\n"
                            + " Found:\n" + _existingCaseStoryboardCache);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "fe68d2c41b03630654988f6a6376b725", "dcffca583ed46ee0814c4a91079676a5");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Material","MyVideo","CaseStoryboardCache");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Material`");
            _db.execSQL("DELETE FROM `MyVideo`");
            _db.execSQL("DELETE FROM `CaseStoryboardCache`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MaterialDao materialDao() {
        if (_materialDao != null) {
            return _materialDao;
        } else {
            synchronized(this) {
                if(_materialDao == null) {
                    _materialDao = new MaterialDao_Impl(this);
                }
                return _materialDao;
            }
        }
    }

    @Override
    public MyVideoDao myVideoDao() {
        if (_myVideoDao != null) {
            return _myVideoDao;
        } else {
            synchronized(this) {
                if(_myVideoDao == null) {
                    _myVideoDao = new MyVideoDao_Impl(this);
                }
                return _myVideoDao;
            }
        }
    }

    @Override
    public CaseDao caseDao() {
        if (_caseDao != null) {
            return _caseDao;
        } else {
            synchronized(this) {
                if(_caseDao == null) {
                    _caseDao = new CaseDao_Impl(this);
                }
                return _caseDao;
            }
        }
    }
}
