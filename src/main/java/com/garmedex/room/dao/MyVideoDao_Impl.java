package com.garmedex.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garmedex.room.convert.AftConvertor;
import com.garmedex.room.entity.MyVideo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyVideoDao_Impl implements MyVideoDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MyVideo> __insertionAdapterOfMyVideo;

    private final EntityDeletionOrUpdateAdapter<MyVideo> __updateAdapterOfMyVideo;

    private final SharedSQLiteStatement __preparedStmtOfDeleteMyVideo;

    private final AftConvertor __aftConvertor = new AftConvertor();

    public MyVideoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMyVideo = new EntityInsertionAdapter<MyVideo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `MyVideo` (`uuid`,`path`,`cover`,`date`,`remark`,`score`,`isUploaded`,`ossUrl`,`ossPath`,`publishData`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MyVideo value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPath());
                }
                if (value.getCover() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCover());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDate());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRemark());
                }
                if (value.getScore() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getScore());
                }
                if (value.isUploaded() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.isUploaded());
                }
                if (value.getOssUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getOssUrl());
                }
                if (value.getOssPath() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOssPath());
                }
                final String _tmp_10;
                _tmp_10 = __aftConvertor.publishDataToStr(value.getPublishData());
                if (_tmp_10 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_10);
                }
            }
        };
        this.__updateAdapterOfMyVideo = new EntityDeletionOrUpdateAdapter<MyVideo>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `MyVideo` SET `uuid` = ?,`path` = ?,`cover` = ?,`date` = ?,`remark` = ?,`score` = ?,`isUploaded` = ?,`ossUrl` = ?,`ossPath` = ?,`publishData` = ? WHERE `uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MyVideo value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPath());
                }
                if (value.getCover() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCover());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDate());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRemark());
                }
                if (value.getScore() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getScore());
                }
                if (value.isUploaded() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.isUploaded());
                }
                if (value.getOssUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getOssUrl());
                }
                if (value.getOssPath() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOssPath());
                }
                final String _tmp_10;
                _tmp_10 = __aftConvertor.publishDataToStr(value.getPublishData());
                if (_tmp_10 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_10);
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUuid());
                }
            }
        };
        this.__preparedStmtOfDeleteMyVideo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from MyVideo where uuid= ?";
                return _query;
            }
        };
    }

    @Override
    public Object findAll(final Continuation<? super List<MyVideo>> continuation) {
        final String _sql = "select * from MyVideo ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MyVideo>>() {
            @Override
            public List<MyVideo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    final int _cursorIndexOfOssUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ossUrl");
                    final int _cursorIndexOfOssPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ossPath");
                    final int _cursorIndexOfPublishData = CursorUtil.getColumnIndexOrThrow(_cursor, "publishData");
                    final List<MyVideo> _result = new ArrayList<MyVideo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MyVideo _item;
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpPath;
                        _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        final String _tmpCover;
                        _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        final String _tmpRemark;
                        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        final String _tmpScore;
                        _tmpScore = _cursor.getString(_cursorIndexOfScore);
                        final Integer _tmpIsUploaded;
                        if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
                            _tmpIsUploaded = null;
                        } else {
                            _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded);
                        }
                        final String _tmpOssUrl;
                        _tmpOssUrl = _cursor.getString(_cursorIndexOfOssUrl);
                        final String _tmpOssPath;
                        _tmpOssPath = _cursor.getString(_cursorIndexOfOssPath);
                        final MyVideo.PublishData _tmpPublishData;
                        final String _tmp_publishData;
                        _tmp_publishData = _cursor.getString(_cursorIndexOfPublishData);
                        _tmpPublishData = __aftConvertor.strToPublishData(_tmp_publishData);
                        _item = new MyVideo(_tmpUuid, _tmpPath, _tmpCover, _tmpDate, _tmpRemark, _tmpScore, _tmpIsUploaded, _tmpOssUrl, _tmpOssPath, _tmpPublishData);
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
    public Object findByUuid(final String uuid, final Continuation<? super MyVideo> continuation) {
        final String _sql = "select * from MyVideo where uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MyVideo>() {
            @Override
            public MyVideo call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    final int _cursorIndexOfOssUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ossUrl");
                    final int _cursorIndexOfOssPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ossPath");
                    final int _cursorIndexOfPublishData = CursorUtil.getColumnIndexOrThrow(_cursor, "publishData");
                    final MyVideo _result;
                    if(_cursor.moveToFirst()) {
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpPath;
                        _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        final String _tmpCover;
                        _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        final String _tmpRemark;
                        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        final String _tmpScore;
                        _tmpScore = _cursor.getString(_cursorIndexOfScore);
                        final Integer _tmpIsUploaded;
                        if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
                            _tmpIsUploaded = null;
                        } else {
                            _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded);
                        }
                        final String _tmpOssUrl;
                        _tmpOssUrl = _cursor.getString(_cursorIndexOfOssUrl);
                        final String _tmpOssPath;
                        _tmpOssPath = _cursor.getString(_cursorIndexOfOssPath);
                        final MyVideo.PublishData _tmpPublishData;
                        final String _tmp_publishData;
                        _tmp_publishData = _cursor.getString(_cursorIndexOfPublishData);
                        _tmpPublishData = __aftConvertor.strToPublishData(_tmp_publishData);
                        _result = new MyVideo(_tmpUuid, _tmpPath, _tmpCover, _tmpDate, _tmpRemark, _tmpScore, _tmpIsUploaded, _tmpOssUrl, _tmpOssPath, _tmpPublishData);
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

    @Override
    public Object insertMyVideo(final MyVideo myVideo, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfMyVideo.insert(myVideo);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateMyVideo(final MyVideo myVideo, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfMyVideo.handle(myVideo);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteMyVideo(final String uuid, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyVideo.acquire();
                int _argIndex = 1;
                if (uuid == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, uuid);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteMyVideo.release(_stmt);
                }
            }
        }, continuation);
    }
}
