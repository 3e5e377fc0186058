package com.garmedex.room.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garmedex.room.entity.Material;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MaterialDao_Impl implements MaterialDao {
    private final RoomDatabase __db;

    private final EntityDeletionOrUpdateAdapter<Material> __deletionAdapterOfMaterial;

    private final EntityDeletionOrUpdateAdapter<Material> __updateAdapterOfMaterial;

    private final EntityInsertionAdapter<Material> __insertionAdapterOfMaterial;

    public MaterialDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__deletionAdapterOfMaterial = new EntityDeletionOrUpdateAdapter<Material>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Material` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Material value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfMaterial = new EntityDeletionOrUpdateAdapter<Material>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Material` SET `id` = ?,`path` = ?,`name` = ?,`duration` = ?,`tag` = ?,`produceTime` = ?,`teachId` = ?,`carId` = ?,`cover` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Material value) {
                stmt.bindLong(1, value.getId());
                if (value.getPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPath());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindLong(4, value.getDuration());
                if (value.getTag() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTag());
                }
                stmt.bindLong(6, value.getProduceTime());
                if (value.getTeachId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTeachId());
                }
                stmt.bindLong(8, value.getCarId());
                if (value.getCover() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCover());
                }
                stmt.bindLong(10, value.getId());
            }
        };
        this.__insertionAdapterOfMaterial = new EntityInsertionAdapter<Material>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `Material` (`id`,`path`,`name`,`duration`,`tag`,`produceTime`,`teachId`,`carId`,`cover`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Material value) {
                stmt.bindLong(1, value.getId());
                if (value.getPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPath());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindLong(4, value.getDuration());
                if (value.getTag() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTag());
                }
                stmt.bindLong(6, value.getProduceTime());
                if (value.getTeachId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTeachId());
                }
                stmt.bindLong(8, value.getCarId());
                if (value.getCover() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCover());
                }
            }
        };
    }

    @Override
    public List<Material> getMaterialAll() {
        final String _sql = "select * from material";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfProduceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "produceTime");
            final int _cursorIndexOfTeachId = CursorUtil.getColumnIndexOrThrow(_cursor, "teachId");
            final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final List<Material> _result = new ArrayList<Material>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Material _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpPath;
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                final long _tmpProduceTime;
                _tmpProduceTime = _cursor.getLong(_cursorIndexOfProduceTime);
                final String _tmpTeachId;
                _tmpTeachId = _cursor.getString(_cursorIndexOfTeachId);
                final int _tmpCarId;
                _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
                final String _tmpCover;
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                _item = new Material(_tmpId, _tmpPath, _tmpName, _tmpDuration, _tmpTag, _tmpProduceTime, _tmpTeachId, _tmpCarId, _tmpCover);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Material> getMaterialByCarId(final int carId) {
        final String _sql = "select * from material where carid =? order by name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, carId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfProduceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "produceTime");
            final int _cursorIndexOfTeachId = CursorUtil.getColumnIndexOrThrow(_cursor, "teachId");
            final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final List<Material> _result = new ArrayList<Material>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Material _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpPath;
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                final long _tmpProduceTime;
                _tmpProduceTime = _cursor.getLong(_cursorIndexOfProduceTime);
                final String _tmpTeachId;
                _tmpTeachId = _cursor.getString(_cursorIndexOfTeachId);
                final int _tmpCarId;
                _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
                final String _tmpCover;
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                _item = new Material(_tmpId, _tmpPath, _tmpName, _tmpDuration, _tmpTag, _tmpProduceTime, _tmpTeachId, _tmpCarId, _tmpCover);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Material> getMaterialByTeachId(final String teachId) {
        final String _sql = "select * from material where teachid =? order by name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (teachId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, teachId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfProduceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "produceTime");
            final int _cursorIndexOfTeachId = CursorUtil.getColumnIndexOrThrow(_cursor, "teachId");
            final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final List<Material> _result = new ArrayList<Material>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Material _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpPath;
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final String _tmpTag;
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
                final long _tmpProduceTime;
                _tmpProduceTime = _cursor.getLong(_cursorIndexOfProduceTime);
                final String _tmpTeachId;
                _tmpTeachId = _cursor.getString(_cursorIndexOfTeachId);
                final int _tmpCarId;
                _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
                final String _tmpCover;
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                _item = new Material(_tmpId, _tmpPath, _tmpName, _tmpDuration, _tmpTag, _tmpProduceTime, _tmpTeachId, _tmpCarId, _tmpCover);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Integer> getMaterialCar() {
        final String _sql = "select distinct carid from material";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteMaterial(final Material material) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfMaterial.handle(material);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateMaterial(final Material material) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfMaterial.handle(material);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object addMaterial(final Material material, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfMaterial.insert(material);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
