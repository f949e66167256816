/*
 * Produces the list behind HabitDaoImpl.getHabitsWithLogs, pairing every habit row with its task
 * logs. In one transaction it walks the cursor twice. The first pass collects each row's id as a
 * key with an empty log list. After HabitDaoImpl.loadTaskLogs fills those lists, the second pass
 * builds one HabitWithTaskLogs per row. The query stays with the callable across refreshes and is
 * released in finalize.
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

public class HabitsWithTaskLogsCallable implements Callable {
    public final HabitDaoImpl dao;

    public final RoomSQLiteQuery query;

    @Override
    @SuppressWarnings({"unchecked", "unused"})
    public Object call() {
        String _tmpName;
        String _tmpTaskRecurrence;
        String _tmpIconKey;
        // Declared outside the loop and reassigned for every row before it is used.
        ArrayList<TaskLog> _tmpTaskLogsCollection = null;
        // Both cursor passes and the log load share this transaction, so the logs are read against
        // the same habit rows.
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
                // A repeated id gets one shared list, since a list is added only when the key is
                // absent.
                final LongSparseArray<ArrayList<TaskLog>> _collectionTaskLogs = new LongSparseArray<ArrayList<TaskLog>>(10);
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    if (_collectionTaskLogs.get(_tmpKey) == null) {
                        _collectionTaskLogs.put(_tmpKey,
                                new ArrayList<TaskLog>());
                    }
                }
                // This rewind is needed: without it, the second moveToNext loop would start past
                // the last row and build nothing.
                _cursor.moveToPosition(-1);
                // Every id must be in the map before this call, because the lists it fills are the
                // same objects looked up below.
                dao.loadTaskLogs(_collectionTaskLogs);
                final ArrayList<HabitWithTaskLogs> _result = new ArrayList<HabitWithTaskLogs>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final HabitWithTaskLogs _item;
                    final Habit _tmpHabit;
                    // A null Habit appears only if all nine habit columns in the row are NULL; one
                    // non-null column, such as id, is enough to build it.
                    if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTaskRecurrence) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfIconKey) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfDisabled) && _cursor.isNull(_cursorIndexOfId))) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _tmpHabit = new Habit(_tmpId);
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _tmpHabit.setName(_tmpName);
                        _tmpTaskRecurrence = _cursor.getString(_cursorIndexOfTaskRecurrence);
                        _tmpHabit.setTaskRecurrence(_tmpTaskRecurrence);
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _tmpHabit.priority = _tmpPriority;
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
                    // Logs are matched by the row's id even when the Habit itself is null.
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    _tmpTaskLogsCollection_1 = _collectionTaskLogs.get(_tmpKey_1);
                    // A missing key falls back to a new empty list, so no item carries a null log
                    // list.
                    if (_tmpTaskLogsCollection_1 == null) {
                        _tmpTaskLogsCollection = new ArrayList<TaskLog>();
                    } else {
                        _tmpTaskLogsCollection = _tmpTaskLogsCollection_1;
                    }
                    _item = new HabitWithTaskLogs(_tmpHabit, _tmpTaskLogsCollection);
                    _result.add(_item);
                }
                // Reached only after every row is built; a failure earlier skips this mark, and
                // endTransaction rolls back.
                dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
            }
        } finally {
            dao.database.endTransaction();
        }
    }

    public HabitsWithTaskLogsCallable(HabitDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        query.release();
    }
}
