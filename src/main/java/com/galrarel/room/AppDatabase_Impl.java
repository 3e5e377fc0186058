package com.galrarel.room;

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
import com.galrarel.room.dao.AssetTypeBeanDao;
import com.galrarel.room.dao.AssetTypeBeanDao_Impl;
import com.galrarel.room.dao.AssetTypeTotalBeansDao;
import com.galrarel.room.dao.AssetTypeTotalBeansDao_Impl;
import com.galrarel.room.dao.EffectBeanDao;
import com.galrarel.room.dao.EffectBeanDao_Impl;
import com.galrarel.room.dao.FontBeanDao;
import com.galrarel.room.dao.FontBeanDao_Impl;
import com.galrarel.room.dao.OperatorBackupDao;
import com.galrarel.room.dao.OperatorBackupDao_Impl;
import com.galrarel.room.dao.TeachTaskDao;
import com.galrarel.room.dao.TeachTaskDao_Impl;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    private volatile TeachTaskDao _teachTaskDao;

    private volatile EffectBeanDao _effectBeanDao;

    private volatile FontBeanDao _fontBeanDao;

    private volatile AssetTypeBeanDao _assetTypeBeanDao;

    private volatile AssetTypeTotalBeansDao _assetTypeTotalBeansDao;

    private volatile OperatorBackupDao _operatorBackupDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `task_cache` (`uuid` TEXT NOT NULL, `thirdShotPath` TEXT, `firstShotPath` TEXT, `cover` TEXT, `videoPath` TEXT, PRIMARY KEY(`uuid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `new_effect_bean_cache` (`id` TEXT NOT NULL, `asset_type` INTEGER, `type_id` TEXT, `cover` TEXT, `effect` TEXT, `effect_category` TEXT, `effect_name` TEXT, `effect_resolution` TEXT, `effect_type` TEXT, `effect_uuid` TEXT, `md5` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `new_font_bean_cache` (`id` TEXT NOT NULL, `font_name` TEXT, `path` TEXT, `cover` TEXT, `md5` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `asset_type_cache` (`id` TEXT NOT NULL, `parent_id` TEXT, `type_id` TEXT, `type_name` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `operator_backup_cache` (`id` TEXT NOT NULL, `projectId` TEXT, `operator_tag` TEXT, `sort` INTEGER, `json` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d0585dc588d39888c2ffd8e2da62863')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `task_cache`");
                _db.execSQL("DROP TABLE IF EXISTS `new_effect_bean_cache`");
                _db.execSQL("DROP TABLE IF EXISTS `new_font_bean_cache`");
                _db.execSQL("DROP TABLE IF EXISTS `asset_type_cache`");
                _db.execSQL("DROP TABLE IF EXISTS `operator_backup_cache`");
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
                final HashMap<String, TableInfo.Column> _columnsTaskCache = new HashMap<String, TableInfo.Column>(5);
                _columnsTaskCache.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskCache.put("thirdShotPath", new TableInfo.Column("thirdShotPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskCache.put("firstShotPath", new TableInfo.Column("firstShotPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskCache.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskCache.put("videoPath", new TableInfo.Column("videoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskCache = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTaskCache = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTaskCache = new TableInfo("task_cache", _columnsTaskCache, _foreignKeysTaskCache, _indicesTaskCache);
                final TableInfo _existingTaskCache = TableInfo.read(_db, "task_cache");
                if (! _infoTaskCache.equals(_existingTaskCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "task_cache(com.galrarel.room.entity.TeachTaskCache).\n"
                            + " Expected:\n" + _infoTaskCache + "\n"
                            + " Found:\n" + _existingTaskCache);
                }
                final HashMap<String, TableInfo.Column> _columnsNewEffectBeanCache = new HashMap<String, TableInfo.Column>(11);
                _columnsNewEffectBeanCache.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewEffectBeanCache.put("asset_type", new TableInfo.Column("asset_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewEffectBeanCache.put("type_id", new TableInfo.Column("type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewEffectBeanCache.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewEffectBeanCache.put("effect", new TableInfo.Column("effect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewEffectBeanCache.put("effect_category", new TableInfo.Column("effect_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewEffectBeanCache.put("effect_name", new TableInfo.Column("effect_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewEffectBeanCache.put("effect_resolution", new TableInfo.Column("effect_resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewEffectBeanCache.put("effect_type", new TableInfo.Column("effect_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewEffectBeanCache.put("effect_uuid", new TableInfo.Column("effect_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewEffectBeanCache.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewEffectBeanCache = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewEffectBeanCache = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewEffectBeanCache = new TableInfo("new_effect_bean_cache", _columnsNewEffectBeanCache, _foreignKeysNewEffectBeanCache, _indicesNewEffectBeanCache);
                final TableInfo _existingNewEffectBeanCache = TableInfo.read(_db, "new_effect_bean_cache");
                if (! _infoNewEffectBeanCache.equals(_existingNewEffectBeanCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "new_effect_bean_cache(com.galrarel.room.entity.EffectBeanEntity).\n"
                            + " Expected:\n" + _infoNewEffectBeanCache + "\n"
                            + " Found:\n" + _existingNewEffectBeanCache);
                }
                final HashMap<String, TableInfo.Column> _columnsNewFontBeanCache = new HashMap<String, TableInfo.Column>(5);
                _columnsNewFontBeanCache.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewFontBeanCache.put("font_name", new TableInfo.Column("font_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewFontBeanCache.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewFontBeanCache.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewFontBeanCache.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewFontBeanCache = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewFontBeanCache = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewFontBeanCache = new TableInfo("new_font_bean_cache", _columnsNewFontBeanCache, _foreignKeysNewFontBeanCache, _indicesNewFontBeanCache);
                final TableInfo _existingNewFontBeanCache = TableInfo.read(_db, "new_font_bean_cache");
                if (! _infoNewFontBeanCache.equals(_existingNewFontBeanCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "new_font_bean_cache(com.galrarel.room.entity.FontBeanEntity).\n"
                            + " Expected:\n" + _infoNewFontBeanCache + "\n"
                            + " Found:\n" + _existingNewFontBeanCache);
                }
                final HashMap<String, TableInfo.Column> _columnsAssetTypeCache = new HashMap<String, TableInfo.Column>(4);
                _columnsAssetTypeCache.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssetTypeCache.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssetTypeCache.put("type_id", new TableInfo.Column("type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssetTypeCache.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAssetTypeCache = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAssetTypeCache = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAssetTypeCache = new TableInfo("asset_type_cache", _columnsAssetTypeCache, _foreignKeysAssetTypeCache, _indicesAssetTypeCache);
                final TableInfo _existingAssetTypeCache = TableInfo.read(_db, "asset_type_cache");
                if (! _infoAssetTypeCache.equals(_existingAssetTypeCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "asset_type_cache(com.galrarel.room.entity.AssetTypeBeanEnitity).\n"
                            + " Expected:\n" + _infoAssetTypeCache + "\n"
                            + " Found:\n" + _existingAssetTypeCache);
                }
                final HashMap<String, TableInfo.Column> _columnsOperatorBackupCache = new HashMap<String, TableInfo.Column>(5);
                _columnsOperatorBackupCache.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOperatorBackupCache.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOperatorBackupCache.put("operator_tag", new TableInfo.Column("operator_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOperatorBackupCache.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOperatorBackupCache.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOperatorBackupCache = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOperatorBackupCache = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOperatorBackupCache = new TableInfo("operator_backup_cache", _columnsOperatorBackupCache, _foreignKeysOperatorBackupCache, _indicesOperatorBackupCache);
                final TableInfo _existingOperatorBackupCache = TableInfo.read(_db, "operator_backup_cache");
                if (! _infoOperatorBackupCache.equals(_existingOperatorBackupCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "operator_backup_cache(com.galrarel.room.entity.OperatorBackupEntity).\n"
                            + " Expected:\n" + _infoOperatorBackupCache + "\n"
                            + " Found:\n" + _existingOperatorBackupCache);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5d0585dc588d39888c2ffd8e2da62863", "68bf5c50d399da2d655f48f23843f48c");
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
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "task_cache","new_effect_bean_cache","new_font_bean_cache","asset_type_cache","operator_backup_cache");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `task_cache`");
            _db.execSQL("DELETE FROM `new_effect_bean_cache`");
            _db.execSQL("DELETE FROM `new_font_bean_cache`");
            _db.execSQL("DELETE FROM `asset_type_cache`");
            _db.execSQL("DELETE FROM `operator_backup_cache`");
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
    public TeachTaskDao teachTaskDao() {
        if (_teachTaskDao != null) {
            return _teachTaskDao;
        } else {
            synchronized(this) {
                if(_teachTaskDao == null) {
                    _teachTaskDao = new TeachTaskDao_Impl(this);
                }
                return _teachTaskDao;
            }
        }
    }

    @Override
    public EffectBeanDao EffectBeanDao() {
        if (_effectBeanDao != null) {
            return _effectBeanDao;
        } else {
            synchronized(this) {
                if(_effectBeanDao == null) {
                    _effectBeanDao = new EffectBeanDao_Impl(this);
                }
                return _effectBeanDao;
            }
        }
    }

    @Override
    public FontBeanDao FontBeanDao() {
        if (_fontBeanDao != null) {
            return _fontBeanDao;
        } else {
            synchronized(this) {
                if(_fontBeanDao == null) {
                    _fontBeanDao = new FontBeanDao_Impl(this);
                }
                return _fontBeanDao;
            }
        }
    }

    @Override
    public AssetTypeBeanDao AssetTypeBeanDao() {
        if (_assetTypeBeanDao != null) {
            return _assetTypeBeanDao;
        } else {
            synchronized(this) {
                if(_assetTypeBeanDao == null) {
                    _assetTypeBeanDao = new AssetTypeBeanDao_Impl(this);
                }
                return _assetTypeBeanDao;
            }
        }
    }

    @Override
    public AssetTypeTotalBeansDao AssetTypeTotalBeansDao() {
        if (_assetTypeTotalBeansDao != null) {
            return _assetTypeTotalBeansDao;
        } else {
            synchronized(this) {
                if(_assetTypeTotalBeansDao == null) {
                    _assetTypeTotalBeansDao = new AssetTypeTotalBeansDao_Impl(this);
                }
                return _assetTypeTotalBeansDao;
            }
        }
    }

    @Override
    public OperatorBackupDao OperatorBackupDao() {
        if (_operatorBackupDao != null) {
            return _operatorBackupDao;
        } else {
            synchronized(this) {
                if(_operatorBackupDao == null) {
                    _operatorBackupDao = new OperatorBackupDao_Impl(this);
                }
                return _operatorBackupDao;
            }
        }
    }
}
