/*
 * Inserts one TaskLog through TaskLogDaoImpl's insertion adapter inside a transaction and returns
 * the long from that adapter's f call.
 */
package app.database;

import app.model.TaskLog;

import java.util.concurrent.Callable;

public class InsertTaskLogCallable implements Callable {
    public final TaskLogDaoImpl dao;

    public final TaskLog taskLog;

    @Override
    @SuppressWarnings({"unchecked", "unused"})
    public Object call() {
        dao.database.beginTransaction();
        try {
            final long _result = dao.insertionAdapter.f(taskLog);
            // Reached only if f returns normally; otherwise endTransaction rolls back and the
            // exception propagates to the caller.
            dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            dao.database.endTransaction();
        }
    }

    public InsertTaskLogCallable(TaskLogDaoImpl dao, TaskLog taskLog) {
        this.dao = dao;
        this.taskLog = taskLog;
    }
}
