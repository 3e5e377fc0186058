package com.galrarel.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.galrarel.room.entity.TeachTaskCache;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TeachTaskDao_Impl implements TeachTaskDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TeachTaskCache> __insertionAdapterOfTeachTaskCache;

    private final EntityDeletionOrUpdateAdapter<TeachTaskCache> __updateAdapterOfTeachTaskCache;

    public TeachTaskDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTeachTaskCache = new EntityInsertionAdapter<TeachTaskCache>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `task_cache` (`uuid`,`thirdShotPath`,`firstShotPath`,`cover`,`videoPath`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TeachTaskCache value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getThirdShotPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getThirdShotPath());
                }
                if (value.getFirstShotPath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFirstShotPath());
                }
                if (value.getCover() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCover());
                }
                if (value.getVideoPath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVideoPath());
                }
            }
        };
        this.__updateAdapterOfTeachTaskCache = new EntityDeletionOrUpdateAdapter<TeachTaskCache>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `task_cache` SET `uuid` = ?,`thirdShotPath` = ?,`firstShotPath` = ?,`cover` = ?,`videoPath` = ? WHERE `uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TeachTaskCache value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getThirdShotPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getThirdShotPath());
                }
                if (value.getFirstShotPath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFirstShotPath());
                }
                if (value.getCover() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCover());
                }
                if (value.getVideoPath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVideoPath());
                }
                if (value.getId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getId());
                }
            }
        };
    }

    @Override
    public Object insertTeachTaskCache(final TeachTaskCache teachTaskCache, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfTeachTaskCache.insert(teachTaskCache);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateTeachTaskCache(final TeachTaskCache teachTaskCache, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfTeachTaskCache.handle(teachTaskCache);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findAll(final Continuation<? super List<TeachTaskCache>> continuation) {
        final String _sql = "select * from task_cache";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TeachTaskCache>>() {
            @Override
            public List<TeachTaskCache> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfThirdShotPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdShotPath");
                    final int _cursorIndexOfFirstShotPath = CursorUtil.getColumnIndexOrThrow(_cursor, "firstShotPath");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
                    final List<TeachTaskCache> _result = new ArrayList<TeachTaskCache>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TeachTaskCache _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpThirdShotPath;
                        _tmpThirdShotPath = _cursor.getString(_cursorIndexOfThirdShotPath);
                        final String _tmpFirstShotPath;
                        _tmpFirstShotPath = _cursor.getString(_cursorIndexOfFirstShotPath);
                        final String _tmpCover;
                        _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        final String _tmpVideoPath;
                        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
                        _item = new TeachTaskCache(_tmpId, _tmpThirdShotPath, _tmpFirstShotPath, _tmpCover, _tmpVideoPath);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findById(final String id, final Continuation<? super TeachTaskCache> continuation) {
        final String _sql = "select * from task_cache where uuid = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TeachTaskCache>() {
            @Override
            public TeachTaskCache call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfThirdShotPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdShotPath");
                    final int _cursorIndexOfFirstShotPath = CursorUtil.getColumnIndexOrThrow(_cursor, "firstShotPath");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
                    final TeachTaskCache _result;
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpThirdShotPath;
                        _tmpThirdShotPath = _cursor.getString(_cursorIndexOfThirdShotPath);
                        final String _tmpFirstShotPath;
                        _tmpFirstShotPath = _cursor.getString(_cursorIndexOfFirstShotPath);
                        final String _tmpCover;
                        _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        final String _tmpVideoPath;
                        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
                        _result = new TeachTaskCache(_tmpId, _tmpThirdShotPath, _tmpFirstShotPath, _tmpCover, _tmpVideoPath);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
