/*
 * Implements TaskLog access on one RoomDatabase. getAll exposes every log as LiveData that
 * refreshes on TaskLog changes. insertTaskLog runs a single insert as a coroutine through
 * InsertTaskLogCallable, which reads this class's public database and insertionAdapter fields.
 */
package app.database;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.model.TaskLog;

import g.r.e;
import g.t.a.f.f_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskLogDaoImpl implements TaskLogDao {
    public final RoomDatabase database;

    public final e<TaskLog> insertionAdapter;

    public TaskLogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new e<TaskLog>(database) {
            @Override
            public String c() {
                // nullif(?, 0) writes an id of 0 as NULL, while any other id is written as given;
                // OR ABORT makes a conflict fail the insert.
                return "INSERT OR ABORT INTO `TaskLog` (`habitId`,`score`,`status`,`timestamp`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void e(f_2 stmt, TaskLog value) {
                // duration is stored in the score column and date in timestamp; a null status is
                // bound as NULL.
                stmt.e.bindLong(1, value.habitId);
                stmt.e.bindLong(2, value.duration);
                if(value.status == null) {
                    stmt.e.bindNull(3);
                } else {
                    stmt.e.bindString(3, value.status);
                }
                stmt.e.bindLong(4, value.date);
                stmt.e.bindLong(5, value.id);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public LiveData<List<TaskLog>> getAll() {
        return database.getInvalidationTracker().createLiveData(new String[]{"TaskLog"}, false,
                new TaskLogsCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM TaskLog", 0)));
    }

    @Override
    public Object insertTaskLog(TaskLog taskLog, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertTaskLogCallable(this, taskLog),
                continuation);
    }
}
