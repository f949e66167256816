/*
 * Reads every row of the TaskLog query into a list of TaskLog objects for the LiveData from
 * TaskLogDaoImpl.getAll. It closes the cursor on each run but releases the query only in finalize.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.model.TaskLog;

import g.p.m;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class TaskLogsCallable implements Callable {
    public final TaskLogDaoImpl dao;

    public final RoomSQLiteQuery query;

    public TaskLogsCallable(TaskLogDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    @Override
    @SuppressWarnings({"unchecked", "unused"})
    public Object call() {
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Column positions are found by name once per run; score maps to duration and
            // timestamp to date.
            final int _cursorIndexOfHabitId = m.e(_cursor, "habitId");
            final int _cursorIndexOfDuration = m.e(_cursor, "score");
            final int _cursorIndexOfStatus = m.e(_cursor, "status");
            final int _cursorIndexOfDate = m.e(_cursor, "timestamp");
            final int _cursorIndexOfId = m.e(_cursor, "id");
            // An empty table gives an empty list rather than null.
            final ArrayList<TaskLog> _result = new ArrayList<TaskLog>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TaskLog _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                // The id goes to the constructor, and the other fields are assigned afterwards,
                // status through its setter.
                _item = new TaskLog(_tmpId);
                final long _tmpHabitId;
                _tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
                _item.habitId = _tmpHabitId;
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _item.duration = _tmpDuration;
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                // Status is read as a string and is null when the column holds NULL.
                _item.setStatus(_tmpStatus);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _item.date = _tmpDate;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        query.release();
    }
}
