/*
 * Implements habit data access on one RoomDatabase through four SQL helpers, and each interface
 * method wraps a Callable that reads those fields. Reads return either LiveData that Room re-runs
 * when the named tables change, or a coroutine result via CoroutinesRoom. Writes go through
 * CoroutinesRoom with its transaction flag set to true. The callables call back into this class
 * for the adapters, the delete-all statement and loadTaskLogs, which attaches TaskLog rows to
 * habit ids in batches.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.model.Habit;
import app.model.HabitWithTaskLogs;
import app.model.TaskLog;

import g.p.m;
import g.r.d;
import g.r.o;
import g.t.a.f.f_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HabitDaoImpl implements HabitDao {
    // Shared with every habit callable, each of which opens transactions and cursors on it
    // directly.
    public final RoomDatabase database;

    public final g.r.e<Habit> insertionAdapter;

    public final d<Habit> deletionAdapter;

    public final d<Habit> updateAdapter;

    public final o deleteAllStatement;

    public HabitDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new g.r.e<Habit>(database) {
            @Override
            public String c() {
                // INSERT OR ABORT makes a constraint conflict fail the insert; nullif(?, 0) writes
                // an id of 0 as NULL, while any other id, such as 7, is written as given.
                return "INSERT OR ABORT INTO `Habit` (`name`,`taskRecurrence`,`priority`,`iconKey`,`creationDate`,`modificationDate`,`score`,`disabled`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            // Binds values in the column order of the SQL above: null strings become NULL,
            // disabled becomes 1 or 0, and the id goes last, into the nullif slot.
            @Override
            public void e(f_2 stmt, Habit value) {
                final Habit _tmp = value;
                if(_tmp.name == null) {
                    stmt.e.bindNull(1);
                } else {
                    stmt.e.bindString(1, _tmp.name);
                }
                if(_tmp.taskRecurrence == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, _tmp.taskRecurrence);
                }
                stmt.e.bindLong(3, _tmp.priority);
                if(_tmp.iconKey == null) {
                    stmt.e.bindNull(4);
                } else {
                    stmt.e.bindString(4, _tmp.iconKey);
                }
                stmt.e.bindLong(5, _tmp.createdDate);
                stmt.e.bindLong(6, _tmp.modifiedDate);
                stmt.e.bindLong(7, _tmp.streak);
                final int _tmp_1;
                _tmp_1 = _tmp.disabled ? 1 : 0;
                stmt.e.bindLong(8, _tmp_1);
                stmt.e.bindLong(9, _tmp.id);
            }
        };
        this.deletionAdapter = new d<Habit>(database) {
            @Override
            public String c() {
                return "DELETE FROM `Habit` WHERE `id` = ?";
            }

            // Only the id is bound, so every other field of the passed Habit is ignored when
            // deleting.
            @Override
            public void e(f_2 stmt, Habit value) {
                stmt.e.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new d<Habit>(database) {
            @Override
            public String c() {
                // The id is both set and matched: position 9 rewrites id and position 10 selects
                // the row. Both take value.id, so a habit keeps its id; for example, habit 5
                // updates row 5 and leaves its id at 5.
                return "UPDATE OR ABORT `Habit` SET `name` = ?,`taskRecurrence` = ?,`priority` = ?,`iconKey` = ?,`creationDate` = ?,`modificationDate` = ?,`score` = ?,`disabled` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void e(f_2 stmt, Habit value) {
                final Habit _tmp = value;
                if(_tmp.name == null) {
                    stmt.e.bindNull(1);
                } else {
                    stmt.e.bindString(1, _tmp.name);
                }
                if(_tmp.taskRecurrence == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, _tmp.taskRecurrence);
                }
                stmt.e.bindLong(3, _tmp.priority);
                if(_tmp.iconKey == null) {
                    stmt.e.bindNull(4);
                } else {
                    stmt.e.bindString(4, _tmp.iconKey);
                }
                stmt.e.bindLong(5, _tmp.createdDate);
                stmt.e.bindLong(6, _tmp.modifiedDate);
                stmt.e.bindLong(7, _tmp.streak);
                final int _tmp_1;
                _tmp_1 = _tmp.disabled ? 1 : 0;
                stmt.e.bindLong(8, _tmp_1);
                stmt.e.bindLong(9, _tmp.id);
                stmt.e.bindLong(10, value.id);
            }
        };
        this.deleteAllStatement = new o(database) {
            @Override
            public String c() {
                // Deletes every habit row and takes no parameters; DeleteAllHabitsCallable runs
                // it.
                return "DELETE FROM habit";
            }
        };
    }

    @Override
    public LiveData<List<Habit>> getAll() {
        // Re-runs HabitsCallable whenever the Habit table changes; the query takes no arguments.
        return database.getInvalidationTracker().createLiveData(new String[]{"Habit"}, false,
                new HabitsCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM Habit", 0)));
    }

    @Override
    public LiveData<List<HabitWithTaskLogs>> getHabitsWithLogs() {
        // Lists both tables so that the LiveData also refreshes when only task logs change.
        return database.getInvalidationTracker().createLiveData(new String[]{"TaskLog", "Habit"},
                true, new HabitsWithTaskLogsCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM Habit", 0)));
    }

    @Override
    public LiveData<HabitWithTaskLogs> getHabitWithLogs(long id) {
        // The id is bound here, once, and the same query object is reused on every refresh.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Habit WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return database.getInvalidationTracker().createLiveData(new String[]{"TaskLog", "Habit"},
                false, new FirstHabitWithTaskLogsCallable(this, _statement));
    }

    @Override
    public Object getHabit(long id, Continuation<? super Habit> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Habit WHERE id = ?", 1);
        _statement.bindLong(1, id);
        // Passing false runs the read outside CoroutinesRoom's transaction; FirstHabitCallable
        // releases the query when it is done.
        return CoroutinesRoom.execute(database, false, new FirstHabitCallable(this, _statement),
                continuation);
    }

    @Override
    public Object insertHabit(Habit habit, Continuation<? super Long> continuation) {
        // The true flag marks a write; the callable also opens its own transaction around the
        // insert.
        return CoroutinesRoom.execute(database, true, new InsertHabitCallable(this, habit),
                continuation);
    }

    @Override
    public Object updateHabit(Habit habit, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new UpdateHabitCallable(this, habit),
                continuation);
    }

    @Override
    public Object deleteHabit(Habit habit, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteHabitCallable(this, habit),
                continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteAllHabitsCallable(this),
                continuation);
    }

    // Fills each list in map, keyed by habit id, with that habit's TaskLog rows; ids without logs
    // keep whatever list they had. An empty map returns at once without running a query.
    public void loadTaskLogs(final LongSparseArray<ArrayList<TaskLog>> map) {
        if (map.size() == 0) {
            return;
        }
        // Large key sets are split into batches of 999 keys, each loaded by a recursive call.
        if(map.size() > 999) {
            // The inner maps hold the same list objects as map, so filling a batch fills the
            // caller's lists; for example, 2500 ids become batches of 999, 999 and 502.
            LongSparseArray<ArrayList<TaskLog>> _tmpInnerMap = new LongSparseArray<ArrayList<TaskLog>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = map.size();
            while(_mapIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadTaskLogs(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<TaskLog>>(999);
                    _tmpIndex = 0;
                }
            }
            // Flushes the last partial batch; when the size is an exact multiple of 999, the
            // counter is 0 here and no batch is sent twice.
            if(_tmpIndex > 0) {
                loadTaskLogs(_tmpInnerMap);
            }
            return;
        }
        // Builds one placeholder per key, so three ids give IN (?,?,?), and each id is bound as a
        // parameter rather than written into the SQL.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `habitId`,`score`,`status`,`timestamp`,`id` FROM `TaskLog` WHERE `habitId` IN (");
        final int _inputSize = map.size();
        for (int _placeholderIndex = 0; _placeholderIndex < _inputSize; _placeholderIndex++) {
            _stringBuilder.append("?");
            if (_placeholderIndex < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Bind positions start at 1 and follow the map's key order.
        int _argIndex = 1;
        for (int _item = 0; _item < map.size(); _item++) {
            long _item_1;
            _item_1 = map.keyAt(_item);
            _stmt.bindLong(_argIndex, _item_1);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A -1 index means habitId is absent from the result, so no row could be matched and
            // the lists stay as they were.
            final int _itemKeyIndex = m.d(_cursor, "habitId");
            if(_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfHabitId = m.d(_cursor, "habitId");
            final int _cursorIndexOfDuration = m.d(_cursor, "score");
            final int _cursorIndexOfStatus = m.d(_cursor, "status");
            final int _cursorIndexOfDate = m.d(_cursor, "timestamp");
            final int _cursorIndexOfId = m.d(_cursor, "id");
            while(_cursor.moveToNext()) {
                final ArrayList<TaskLog> _tmpItem;
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose habitId is not a key in map are skipped.
                _tmpItem = map.get(_tmpKey);
                if (_tmpItem != null) {
                    final TaskLog _item_2;
                    final long _tmpId;
                    // Absent columns are tolerated: a missing id gives a TaskLog with id 0, and
                    // any other missing column leaves that field unset.
                    if(_cursorIndexOfId == -1) {
                        _tmpId = 0;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    _item_2 = new TaskLog(_tmpId);
                    if(_cursorIndexOfHabitId != -1) {
                        final long _tmpHabitId;
                        _tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
                        _item_2.habitId = _tmpHabitId;
                    }
                    // The score column feeds duration here.
                    if(_cursorIndexOfDuration != -1) {
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        _item_2.duration = _tmpDuration;
                    }
                    if(_cursorIndexOfStatus != -1) {
                        final String _tmpStatus;
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        _item_2.setStatus(_tmpStatus);
                    }
                    if(_cursorIndexOfDate != -1) {
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        _item_2.date = _tmpDate;
                    }
                    _tmpItem.add(_item_2);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
