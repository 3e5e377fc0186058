/*
 * Reads asset_type_cache rows and returns each one wrapped in an AssetTypeTotalBeanEntity that
 * holds one AssetTypeBeanEnitity. Both find methods bind their arguments to a pooled query, map
 * the four columns by name, and close the cursor and release the query in finally. It reads the
 * same table and columns that AssetTypeBeanDao_Impl writes.
 */
package com.galrarel.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galrarel.room.entity.AssetTypeBeanEnitity;
import com.galrarel.room.entity.AssetTypeTotalBeanEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetTypeTotalBeansDao_Impl implements AssetTypeTotalBeansDao {
    // This is the only state, and there is no insertion adapter, so this class never writes.
    private final RoomDatabase __db;

    public AssetTypeTotalBeansDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    // Returns a wrapper for the first row that matches both type_id and parent_id, or null if none
    // does. A null argument binds SQL NULL, which matches no row.
    @Override
    public AssetTypeTotalBeanEntity find(String asset_type, String parentId) {
        final String sql = "SELECT * FROM asset_type_cache WHERE type_id=? and parent_id=?";
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        if (asset_type == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, asset_type);
        }
        _argIndex = 2;
        if (parentId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, parentId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, stmt, false, null);
        try {
            // Indexes are found once per query, before the cursor moves.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
            final AssetTypeTotalBeanEntity _result;
            if (_cursor.moveToFirst()) {
                final AssetTypeBeanEnitity _tmpAssetTypeBeanEntity;
                // The inner entity stays null only when all four columns are NULL. A row with only
                // type_name set still gives an entity whose other three fields are null. A found
                // row always gets a wrapper, so a non-null result can hold a null entity.
                if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfTypeName))) {
                    _tmpAssetTypeBeanEntity = null;
                } else {
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpParent_id;
                    _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
                    final String _tmpType_id;
                    _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
                    final String _tmpType_name;
                    _tmpType_name = _cursor.getString(_cursorIndexOfTypeName);
                    _tmpAssetTypeBeanEntity = new AssetTypeBeanEnitity(_tmpId, _tmpParent_id, _tmpType_id, _tmpType_name);
                }
                _result = new AssetTypeTotalBeanEntity(_tmpAssetTypeBeanEntity);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the query goes back to
            // Room's pool.
            _cursor.close();
            stmt.release();
        }
    }

    // Returns one wrapper per row with the given parent_id. The list is empty if nothing matches
    // or parentId is null.
    @Override
    public List<AssetTypeTotalBeanEntity> find(String parentId) {
        final String sql = "SELECT * FROM asset_type_cache WHERE  parent_id=?";
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        if (parentId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, parentId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, stmt, false, null);
        try {
            // getColumnIndexOrThrow fails at once if asset_type_cache is missing any of these
            // columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
            // The list is sized to the row count up front, so an empty result gives an empty list
            // and never null.
            final List<AssetTypeTotalBeanEntity> _result = new ArrayList<AssetTypeTotalBeanEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AssetTypeTotalBeanEntity _item;
                final AssetTypeBeanEnitity _tmpAssetTypeBeanEntity;
                // Same all-NULL rule as the single-row find: every item is a wrapper, and the
                // entity inside may be null.
                if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfTypeName))) {
                    _tmpAssetTypeBeanEntity = null;
                } else {
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpParent_id;
                    _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
                    final String _tmpType_id;
                    _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
                    final String _tmpType_name;
                    _tmpType_name = _cursor.getString(_cursorIndexOfTypeName);
                    _tmpAssetTypeBeanEntity = new AssetTypeBeanEnitity(_tmpId, _tmpParent_id, _tmpType_id, _tmpType_name);
                }
                _item = new AssetTypeTotalBeanEntity(_tmpAssetTypeBeanEntity);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            stmt.release();
        }
    }
}
