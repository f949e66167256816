/*
 * Builds the LiveData value for one habit together with its task logs. Inside a single transaction
 * it runs the habit query and gathers the returned ids into a map of empty lists. It then asks
 * HabitDaoImpl.loadTaskLogs to fill those lists and turns the first row into a HabitWithTaskLogs.
 * Unlike FirstHabitCallable, it keeps the query across calls and releases it only in finalize.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.model.Habit;
import app.model.HabitWithTaskLogs;
import app.model.TaskLog;

import g.p.m;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class FirstHabitWithTaskLogsCallable implements Callable {
    public final HabitDaoImpl dao;

    public final RoomSQLiteQuery query;

    @Override
    @SuppressWarnings({"unchecked", "unused"})
    public Object call() {
        ArrayList<TaskLog> _tmpTaskLogsCollection = null;
        // The habit query and the task log load run in one transaction, so they read one state.
        dao.database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(dao.database, query, true, null);
            try {
                final int _cursorIndexOfName = m.e(_cursor, "name");
                final int _cursorIndexOfTaskRecurrence = m.e(_cursor, "taskRecurrence");
                final int _cursorIndexOfPriority = m.e(_cursor, "priority");
                final int _cursorIndexOfIconKey = m.e(_cursor, "iconKey");
                final int _cursorIndexOfCreatedDate = m.e(_cursor, "creationDate");
                final int _cursorIndexOfModifiedDate = m.e(_cursor, "modificationDate");
                final int _cursorIndexOfStreak = m.e(_cursor, "score");
                final int _cursorIndexOfDisabled = m.e(_cursor, "disabled");
                final int _cursorIndexOfId = m.e(_cursor, "id");
                // Keys are habit ids and values start as empty lists; a repeated id shares one
                // list, because an entry is added only when the key is absent.
                final LongSparseArray<ArrayList<TaskLog>> _collectionTaskLogs = new LongSparseArray<ArrayList<TaskLog>>(10);
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    if(_collectionTaskLogs.get(_tmpKey) == null) {
                        _collectionTaskLogs.put(_tmpKey, new ArrayList<TaskLog>());
                    }
                }
                // Rewinds the cursor, which the id scan left past the last row.
                _cursor.moveToPosition(-1);
                // loadTaskLogs fills the lists in place, so the map must be complete before this
                // call; the lists read below are the same objects it filled.
                dao.loadTaskLogs(_collectionTaskLogs);
                final HabitWithTaskLogs _result;
                if (_cursor.moveToFirst()) {
                    final Habit _tmpHabit;
                    // A null Habit is produced only when every habit column in the row is NULL; if
                    // any one column, such as name, holds a value, a Habit is built.
                    if(!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTaskRecurrence) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfIconKey) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfId))) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _tmpHabit = new Habit(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _tmpHabit.setName(_tmpName);
                        final String _tmpTaskRecurrence;
                        _tmpTaskRecurrence = _cursor.getString(_cursorIndexOfTaskRecurrence);
                        _tmpHabit.setTaskRecurrence(_tmpTaskRecurrence);
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _tmpHabit.priority = _tmpPriority;
                        final String _tmpIconKey;
                        _tmpIconKey = _cursor.getString(_cursorIndexOfIconKey);
                        _tmpHabit.iconKey = _tmpIconKey;
                        final long _tmpCreatedDate;
                        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _tmpHabit.createdDate = _tmpCreatedDate;
                        final long _tmpModifiedDate;
                        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
                        _tmpHabit.modifiedDate = _tmpModifiedDate;
                        final int _tmpStreak;
                        _tmpStreak = _cursor.getInt(_cursorIndexOfStreak);
                        _tmpHabit.streak = _tmpStreak;
                        final boolean _tmpDisabled;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDisabled);
                        _tmpDisabled = _tmp != 0;
                        _tmpHabit.disabled = _tmpDisabled;
                    } else  {
                        _tmpHabit = null;
                    }
                    final ArrayList<TaskLog> _tmpTaskLogsCollection_1;
                    final long _tmpKey_1;
                    // The log list is looked up by the same id column, whether or not the Habit
                    // was built.
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    _tmpTaskLogsCollection_1 = _collectionTaskLogs.get(_tmpKey_1);
                    // An id missing from the map falls back to a fresh empty list, so the result
                    // never carries a null log list.
                    if (_tmpTaskLogsCollection_1 == null) {
                        _tmpTaskLogsCollection = new ArrayList<TaskLog>();
                    } else {
                        _tmpTaskLogsCollection = _tmpTaskLogsCollection_1;
                    }
                    _result = new HabitWithTaskLogs(_tmpHabit, _tmpTaskLogsCollection);
                } else {
                    // No rows means a null result, not an object holding a null habit.
                    _result = null;
                }
                // The transaction is marked successful only after the result is fully built; an
                // exception anywhere above leaves it unmarked, so endTransaction rolls it back.
                dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
            }
        } finally {
            dao.database.endTransaction();
        }
    }

    public FirstHabitWithTaskLogsCallable(HabitDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // The query object stays with this callable for its whole lifetime and is given back here.
        query.release();
    }
}
