/*
 * Reads at most one habit for a one-shot coroutine lookup. It runs the bound query, maps the first
 * row's columns onto a new Habit, and returns null when the query has no rows. The cursor is
 * closed and the query released in the finally block, so both are given back as soon as this
 * single run ends, whether it returns or throws.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.model.Habit;

import g.p.m;

import java.util.concurrent.Callable;

public class FirstHabitCallable implements Callable {
    public final HabitDaoImpl dao;

    public final RoomSQLiteQuery query;

    @Override
    @SuppressWarnings({"unchecked", "unused"})
    public Object call() {
        String _tmpName;
        String _tmpTaskRecurrence;
        String _tmpIconKey;
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Column positions are looked up by name once, before any row is read; the score
            // column feeds streak, and creationDate and modificationDate feed the two date fields.
            final int _cursorIndexOfName = m.e(_cursor, "name");
            final int _cursorIndexOfTaskRecurrence = m.e(_cursor, "taskRecurrence");
            final int _cursorIndexOfPriority = m.e(_cursor, "priority");
            final int _cursorIndexOfIconKey = m.e(_cursor, "iconKey");
            final int _cursorIndexOfCreatedDate = m.e(_cursor, "creationDate");
            final int _cursorIndexOfModifiedDate = m.e(_cursor, "modificationDate");
            final int _cursorIndexOfStreak = m.e(_cursor, "score");
            final int _cursorIndexOfDisabled = m.e(_cursor, "disabled");
            final int _cursorIndexOfId = m.e(_cursor, "id");
            final Habit _result;
            // Only the first row is used and any further rows are ignored; an empty result yields
            // null rather than an exception.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                // The id goes into the constructor; every other field is set afterwards, name and
                // recurrence through setters and the rest directly.
                _result = new Habit(_tmpId);
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                _tmpTaskRecurrence = _cursor.getString(_cursorIndexOfTaskRecurrence);
                _result.setTaskRecurrence(_tmpTaskRecurrence);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _result.priority = _tmpPriority;
                _tmpIconKey = _cursor.getString(_cursorIndexOfIconKey);
                _result.iconKey = _tmpIconKey;
                final long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                _result.createdDate = _tmpCreatedDate;
                final long _tmpModifiedDate;
                _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
                _result.modifiedDate = _tmpModifiedDate;
                final int _tmpStreak;
                _tmpStreak = _cursor.getInt(_cursorIndexOfStreak);
                _result.streak = _tmpStreak;
                final boolean _tmpDisabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDisabled);
                // Disabled is stored as an integer: 0 reads as false, and any non-zero value, such
                // as 1 or 2, reads as true.
                _tmpDisabled = _tmp != 0;
                _result.disabled = _tmpDisabled;
            } else  {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }

    public FirstHabitCallable(HabitDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
