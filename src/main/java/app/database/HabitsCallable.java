/*
 * Maps every row of the habit query to a Habit and returns them as a list for the LiveData in
 * HabitDaoImpl.getAll. Column positions are looked up once, and each row is then read by those
 * positions. The cursor is closed whether reading succeeds or not, while the query is released in
 * finalize rather than on each call.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.model.Habit;

import g.p.m;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class HabitsCallable implements Callable {
    public final HabitDaoImpl dao;

    public final RoomSQLiteQuery query;

    public HabitsCallable(HabitDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    @Override
    @SuppressWarnings({"unchecked", "unused"})
    public Object call() {
        String _tmpName;
        String _tmpTaskRecurrence;
        String _tmpIconKey;
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // The score column feeds streak, and creationDate and modificationDate feed the two
            // date fields.
            final int _cursorIndexOfName = m.e(_cursor, "name");
            final int _cursorIndexOfTaskRecurrence = m.e(_cursor, "taskRecurrence");
            final int _cursorIndexOfPriority = m.e(_cursor, "priority");
            final int _cursorIndexOfIconKey = m.e(_cursor, "iconKey");
            final int _cursorIndexOfCreatedDate = m.e(_cursor, "creationDate");
            final int _cursorIndexOfModifiedDate = m.e(_cursor, "modificationDate");
            final int _cursorIndexOfStreak = m.e(_cursor, "score");
            final int _cursorIndexOfDisabled = m.e(_cursor, "disabled");
            final int _cursorIndexOfId = m.e(_cursor, "id");
            // The list is sized to the row count up front; an empty table yields an empty list,
            // never null.
            final ArrayList<Habit> _result = new ArrayList<Habit>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Habit _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                // The id is given to the constructor, and the remaining fields are set afterwards.
                _item = new Habit(_tmpId);
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                _tmpTaskRecurrence = _cursor.getString(_cursorIndexOfTaskRecurrence);
                _item.setTaskRecurrence(_tmpTaskRecurrence);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item.priority = _tmpPriority;
                _tmpIconKey = _cursor.getString(_cursorIndexOfIconKey);
                _item.iconKey = _tmpIconKey;
                final long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                _item.createdDate = _tmpCreatedDate;
                final long _tmpModifiedDate;
                _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
                _item.modifiedDate = _tmpModifiedDate;
                final int _tmpStreak;
                _tmpStreak = _cursor.getInt(_cursorIndexOfStreak);
                _item.streak = _tmpStreak;
                final boolean _tmpDisabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDisabled);
                // Disabled is stored as an integer: 0 reads as false and any non-zero value as
                // true, so 1 gives true.
                _tmpDisabled = _tmp != 0;
                _item.disabled = _tmpDisabled;
                // Rows are added in cursor order, which the query leaves to SQLite because it has
                // no ORDER BY.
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
