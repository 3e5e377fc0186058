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
import com.garmedex.room.convert.StoryboardCacheConvertor;
import com.garmedex.room.entity.CaseStoryboardCache;
import com.garmedex.room.entity.TextChangeBean;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CaseDao_Impl implements CaseDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CaseStoryboardCache> __insertionAdapterOfCaseStoryboardCache;

    private final EntityDeletionOrUpdateAdapter<CaseStoryboardCache> __updateAdapterOfCaseStoryboardCache;

    private final EntityDeletionOrUpdateAdapter<CaseStoryboardCache> __deletionAdapterOfCaseStoryboardCache;

    private final SharedSQLiteStatement __preparedStmtOfUpdateTextChangeList;

    private final StoryboardCacheConvertor __storyboardCacheConvertor = new StoryboardCacheConvertor();

    public CaseDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCaseStoryboardCache = new EntityInsertionAdapter<CaseStoryboardCache>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CaseStoryboardCache` (`moduleId`,`moduleName`,`moduleType`,`userId`,`cover`,`duration`,`projectId`,`storyboardList`,`mTextChangeBean`,`id`,`utime`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CaseStoryboardCache value) {
                if (value.getModuleId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getModuleId());
                }
                if (value.getModuleName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getModuleName());
                }
                if (value.getModuleType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getModuleType());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserId());
                }
                if (value.getCover() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCover());
                }
                if (value.getDuration() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDuration());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getProjectId());
                }
                final String _tmp_8;
                _tmp_8 = __storyboardCacheConvertor.storyboardCacheToStr(value.getStoryboardList());
                if (_tmp_8 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_8);
                }
                final String _tmp_9;
                _tmp_9 = __storyboardCacheConvertor.textChangeBeanToStr(value.getMTextChangeBean());
                if (_tmp_9 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_9);
                }
                stmt.bindLong(10, value.getId());
                if (value.getUtime() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getUtime());
                }
            }
        };
        this.__updateAdapterOfCaseStoryboardCache = new EntityDeletionOrUpdateAdapter<CaseStoryboardCache>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `CaseStoryboardCache` SET `moduleId` = ?,`moduleName` = ?,`moduleType` = ?,`userId` = ?,`cover` = ?,`duration` = ?,`projectId` = ?,`storyboardList` = ?,`mTextChangeBean` = ?,`id` = ?,`utime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CaseStoryboardCache value) {
                if (value.getModuleId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getModuleId());
                }
                if (value.getModuleName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getModuleName());
                }
                if (value.getModuleType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getModuleType());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserId());
                }
                if (value.getCover() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCover());
                }
                if (value.getDuration() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDuration());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getProjectId());
                }
                final String _tmp_8;
                _tmp_8 = __storyboardCacheConvertor.storyboardCacheToStr(value.getStoryboardList());
                if (_tmp_8 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_8);
                }
                final String _tmp_9;
                _tmp_9 = __storyboardCacheConvertor.textChangeBeanToStr(value.getMTextChangeBean());
                if (_tmp_9 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_9);
                }
                stmt.bindLong(10, value.getId());
                if (value.getUtime() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getUtime());
                }
                stmt.bindLong(12, value.getId());
            }
        };
        this.__deletionAdapterOfCaseStoryboardCache = new EntityDeletionOrUpdateAdapter<CaseStoryboardCache>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CaseStoryboardCache` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CaseStoryboardCache value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfUpdateTextChangeList = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE CaseStoryboardCache SET mTextChangeBean =? WHERE moduleId=? and userId=?";
                return _query;
            }
        };
    }

    @Override
    public Object insertCaseCache(final CaseStoryboardCache caseStoryboardCache, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCaseStoryboardCache.insert(caseStoryboardCache);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateCaseCache(final CaseStoryboardCache caseStoryboardCache, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfCaseStoryboardCache.handle(caseStoryboardCache);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteCaseCache(final CaseStoryboardCache caseStoryboardCache, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfCaseStoryboardCache.handle(caseStoryboardCache);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateTextChangeList(final String moduleId, final String userId, final List<TextChangeBean> mTextChangeBean, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTextChangeList.acquire();
                int _argIndex = 1;
                final String _tmp_arg0;
                _tmp_arg0 = __storyboardCacheConvertor.textChangeBeanToStr(mTextChangeBean);
                if (_tmp_arg0 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_arg0);
                }
                _argIndex = 2;
                if (moduleId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, moduleId);
                }
                _argIndex = 3;
                if (userId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, userId);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateTextChangeList.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object findAllByUser(final String userId, final Continuation<? super List<CaseStoryboardCache>> continuation) {
        final String _sql = "select * from CaseStoryboardCache where userId =? order by moduleName";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CaseStoryboardCache>>() {
            @Override
            public List<CaseStoryboardCache> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
                    final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
                    final int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleType");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    final int _cursorIndexOfStoryboardList = CursorUtil.getColumnIndexOrThrow(_cursor, "storyboardList");
                    final int _cursorIndexOfMTextChangeBean = CursorUtil.getColumnIndexOrThrow(_cursor, "mTextChangeBean");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, "utime");
                    final List<CaseStoryboardCache> _result = new ArrayList<CaseStoryboardCache>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CaseStoryboardCache _item;
                        final String _tmpModuleId;
                        _tmpModuleId = _cursor.getString(_cursorIndexOfModuleId);
                        final String _tmpModuleName;
                        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
                        final String _tmpModuleType;
                        _tmpModuleType = _cursor.getString(_cursorIndexOfModuleType);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpCover;
                        _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        final String _tmpDuration;
                        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                        final String _tmpProjectId;
                        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                        final List<CaseStoryboardCache.StoryboardCache> _tmpStoryboardList;
                        final String _tmp_storyboardList;
                        _tmp_storyboardList = _cursor.getString(_cursorIndexOfStoryboardList);
                        _tmpStoryboardList = __storyboardCacheConvertor.strToStoryboardCache(_tmp_storyboardList);
                        final List<TextChangeBean> _tmpMTextChangeBean;
                        final String _tmp_mTextChangeBean;
                        _tmp_mTextChangeBean = _cursor.getString(_cursorIndexOfMTextChangeBean);
                        _tmpMTextChangeBean = __storyboardCacheConvertor.strToTextChangeBean(_tmp_mTextChangeBean);
                        _item = new CaseStoryboardCache(_tmpModuleId, _tmpModuleName, _tmpModuleType, _tmpUserId, _tmpCover, _tmpDuration, _tmpProjectId, _tmpStoryboardList, _tmpMTextChangeBean);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final Long _tmpUtime;
                        if (_cursor.isNull(_cursorIndexOfUtime)) {
                            _tmpUtime = null;
                        } else {
                            _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
                        }
                        _item.setUtime(_tmpUtime);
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
    public Object findById(final String moduleId, final String userId, final Continuation<? super CaseStoryboardCache> continuation) {
        final String _sql = "select * from CaseStoryboardCache where moduleId=? and userId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (moduleId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, moduleId);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CaseStoryboardCache>() {
            @Override
            public CaseStoryboardCache call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
                    final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
                    final int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleType");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    final int _cursorIndexOfStoryboardList = CursorUtil.getColumnIndexOrThrow(_cursor, "storyboardList");
                    final int _cursorIndexOfMTextChangeBean = CursorUtil.getColumnIndexOrThrow(_cursor, "mTextChangeBean");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, "utime");
                    final CaseStoryboardCache _result;
                    if(_cursor.moveToFirst()) {
                        final String _tmpModuleId;
                        _tmpModuleId = _cursor.getString(_cursorIndexOfModuleId);
                        final String _tmpModuleName;
                        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
                        final String _tmpModuleType;
                        _tmpModuleType = _cursor.getString(_cursorIndexOfModuleType);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpCover;
                        _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        final String _tmpDuration;
                        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                        final String _tmpProjectId;
                        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                        final List<CaseStoryboardCache.StoryboardCache> _tmpStoryboardList;
                        final String _tmp_storyboardList;
                        _tmp_storyboardList = _cursor.getString(_cursorIndexOfStoryboardList);
                        _tmpStoryboardList = __storyboardCacheConvertor.strToStoryboardCache(_tmp_storyboardList);
                        final List<TextChangeBean> _tmpMTextChangeBean;
                        final String _tmp_mTextChangeBean;
                        _tmp_mTextChangeBean = _cursor.getString(_cursorIndexOfMTextChangeBean);
                        _tmpMTextChangeBean = __storyboardCacheConvertor.strToTextChangeBean(_tmp_mTextChangeBean);
                        _result = new CaseStoryboardCache(_tmpModuleId, _tmpModuleName, _tmpModuleType, _tmpUserId, _tmpCover, _tmpDuration, _tmpProjectId, _tmpStoryboardList, _tmpMTextChangeBean);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final Long _tmpUtime;
                        if (_cursor.isNull(_cursorIndexOfUtime)) {
                            _tmpUtime = null;
                        } else {
                            _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
                        }
                        _result.setUtime(_tmpUtime);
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
