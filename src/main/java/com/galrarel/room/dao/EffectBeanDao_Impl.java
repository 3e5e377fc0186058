/*
 * Stores EffectBeanEntity rows in the new_effect_bean_cache table through Room. insertAll binds
 * the eleven fields of each entity into an insert-or-replace statement held by the adapter built
 * in the constructor, all inside one transaction. find selects rows by asset type and type id and
 * maps each column by name back into a new entity. asset_type is the only nullable integer: it is
 * written with bindLong and read back through an isNull check, and every other column is a string.
 */
package com.galrarel.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrarel.room.entity.EffectBeanEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EffectBeanDao_Impl implements EffectBeanDao {
    private final RoomDatabase __db;

    // Built once in the constructor and reused on every insertAll call.
    private final EntityInsertionAdapter<EffectBeanEntity> __insertionAdapterOfEffectBeanEntity;

    public EffectBeanDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEffectBeanEntity = new EntityInsertionAdapter<EffectBeanEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order here sets the placeholder numbers used in bind: id is 1,
                // asset_type is 2 and md5 is 11. OR REPLACE makes a key clash overwrite the stored
                // row instead of failing.
                return "INSERT OR REPLACE INTO `new_effect_bean_cache` (`id`,`asset_type`,`type_id`,`cover`,`effect`,`effect_category`,`effect_name`,`effect_resolution`,`effect_type`,`effect_uuid`,`md5`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each field is checked for null and bound as SQL NULL, so entities with missing
            // values still insert. A non-null value goes to the index that matches its column in
            // createQuery.
            @Override
            public void bind(SupportSQLiteStatement stmt, EffectBeanEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getAssetType() == null) {
                    stmt.bindNull(2);
                } else {
                    // The Integer is unboxed to a long, so asset_type is stored as an SQLite
                    // integer; for example, 3 is bound as 3L.
                    stmt.bindLong(2, value.getAssetType());
                }
                if (value.getTypeId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTypeId());
                }
                if (value.getCover() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCover());
                }
                if (value.getEffect() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEffect());
                }
                if (value.getEffect_category() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEffect_category());
                }
                if (value.getEffect_name() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getEffect_name());
                }
                if (value.getEffect_resolution() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEffect_resolution());
                }
                if (value.getEffect_type() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEffect_type());
                }
                if (value.getEffect_uuid() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getEffect_uuid());
                }
                if (value.getMd5() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMd5());
                }
            }
        };
    }

    // One transaction covers the whole list, so a failure on any entity rolls all of them back.
    // setTransactionSuccessful is reached only after every row is inserted.
    @Override
    public void insertAll(List<EffectBeanEntity> winLotteryBeanList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEffectBeanEntity.insert(winLotteryBeanList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns all rows where asset_type equals the int and type_id equals typeid, or an empty
    // list. The int is always bound. A null typeid binds SQL NULL, matches no row and gives an
    // empty list.
    @Override
    public List<EffectBeanEntity> find(int asset_type, String typeid) {
        final String sql = "SELECT * FROM new_effect_bean_cache WHERE asset_type=? and type_id=?";
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        stmt.bindLong(_argIndex, asset_type);
        _argIndex = 2;
        if (typeid == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, typeid);
        }
        // Throws if called inside a Room suspending transaction, where this blocking read is not
        // allowed.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, stmt, false, null);
        try {
            // Each index is found by column name once, before the loop. A missing column makes
            // getColumnIndexOrThrow throw, so the SELECT * result must keep all eleven columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
            final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "effect");
            final int _cursorIndexOfEffectCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_category");
            final int _cursorIndexOfEffectName = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_name");
            final int _cursorIndexOfEffectResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_resolution");
            final int _cursorIndexOfEffectType = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_type");
            final int _cursorIndexOfEffectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_uuid");
            final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
            final List<EffectBeanEntity> _result = new ArrayList<EffectBeanEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EffectBeanEntity _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final Integer _tmpAsset_type;
                // Cursor.getInt cannot return null, so the isNull check keeps a NULL asset_type as
                // a null Integer instead of turning it into a number.
                if (_cursor.isNull(_cursorIndexOfAssetType)) {
                    _tmpAsset_type = null;
                } else {
                    _tmpAsset_type = _cursor.getInt(_cursorIndexOfAssetType);
                }
                final String _tmpType_id;
                _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
                final String _tmpCover;
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                final String _tmpEffect;
                _tmpEffect = _cursor.getString(_cursorIndexOfEffect);
                final String _tmpEffect_category;
                _tmpEffect_category = _cursor.getString(_cursorIndexOfEffectCategory);
                final String _tmpEffect_name;
                _tmpEffect_name = _cursor.getString(_cursorIndexOfEffectName);
                final String _tmpEffect_resolution;
                _tmpEffect_resolution = _cursor.getString(_cursorIndexOfEffectResolution);
                final String _tmpEffect_type;
                _tmpEffect_type = _cursor.getString(_cursorIndexOfEffectType);
                final String _tmpEffect_uuid;
                _tmpEffect_uuid = _cursor.getString(_cursorIndexOfEffectUuid);
                final String _tmpMd5;
                _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
                // Arguments follow the entity constructor's order, which matches the column order
                // of the insert, from id through md5.
                _item = new EffectBeanEntity(_tmpId, _tmpAsset_type, _tmpType_id, _tmpCover, _tmpEffect, _tmpEffect_category, _tmpEffect_name, _tmpEffect_resolution, _tmpEffect_type, _tmpEffect_uuid, _tmpMd5);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both run in finally, so the cursor is closed and the pooled query released even if
            // reading a row throws.
            _cursor.close();
            stmt.release();
        }
    }
}
