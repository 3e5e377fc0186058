/*
 * Stores and reads AssetTypeBeanEnitity rows in the asset_type_cache table through Room. The
 * constructor builds an insertion adapter that holds the insert SQL and binds the four string
 * fields, and insertAll runs it inside one transaction. Both find methods work the same way: get a
 * pooled RoomSQLiteQuery, bind the arguments, map columns by name into entities, then close the
 * cursor and release the query in finally.
 */
package com.galrarel.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrarel.room.entity.AssetTypeBeanEnitity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetTypeBeanDao_Impl implements AssetTypeBeanDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AssetTypeBeanEnitity> __insertionAdapterOfAssetTypeBeanEnitity;

    public AssetTypeBeanDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAssetTypeBeanEnitity = new EntityInsertionAdapter<AssetTypeBeanEnitity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that a row clashing with an existing key or unique constraint
                // replaces the stored row instead of failing, so re-inserting cached types
                // refreshes them.
                return "INSERT OR REPLACE INTO `asset_type_cache` (`id`,`parent_id`,`type_id`,`type_name`) VALUES (?,?,?,?)";
            }

            // Placeholders are numbered from 1 in the column order of createQuery. A null field is
            // bound as SQL NULL, not skipped, so the indexes must stay in step with that column
            // list.
            @Override
            public void bind(SupportSQLiteStatement stmt, AssetTypeBeanEnitity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getParent_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getParent_id());
                }
                if (value.getType_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType_id());
                }
                if (value.getType_name() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType_name());
                }
            }
        };
    }

    // One transaction makes the batch all-or-nothing. If any insert throws,
    // setTransactionSuccessful is never reached and endTransaction rolls back every row. An empty
    // list commits nothing.
    @Override
    public void insertAll(List<AssetTypeBeanEnitity> swapLists) {
        // Throws if the caller is inside a Room suspending transaction, where a blocking call is
        // not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAssetTypeBeanEnitity.insert(swapLists);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the first row that matches both type_id and parent_id, or null if none does. A null
    // argument is bound as SQL NULL, and "= NULL" is never true, so null for either argument
    // always returns null.
    @Override
    public AssetTypeBeanEnitity find(String asset_type, String parentId) {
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
            // Indexes are looked up by name once, before any row is read. The call throws if the
            // table has no such column, so a renamed entity column must be renamed here as well.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
            final AssetTypeBeanEnitity _result;
            // Only the first matching row is read, and any others are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpParent_id;
                _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
                final String _tmpType_id;
                _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
                final String _tmpType_name;
                _tmpType_name = _cursor.getString(_cursorIndexOfTypeName);
                _result = new AssetTypeBeanEnitity(_tmpId, _tmpParent_id, _tmpType_id, _tmpType_name);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is always closed and the pooled query
            // is always given back.
            _cursor.close();
            stmt.release();
        }
    }

    // Returns every row with the given parent_id. If no row matches, or parentId is null, the list
    // is empty.
    @Override
    public List<AssetTypeBeanEnitity> find(String parentId) {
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
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
            final List<AssetTypeBeanEnitity> _result = new ArrayList<AssetTypeBeanEnitity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AssetTypeBeanEnitity _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpParent_id;
                _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
                final String _tmpType_id;
                _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
                final String _tmpType_name;
                _tmpType_name = _cursor.getString(_cursorIndexOfTypeName);
                _item = new AssetTypeBeanEnitity(_tmpId, _tmpParent_id, _tmpType_id, _tmpType_name);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            stmt.release();
        }
    }
}
