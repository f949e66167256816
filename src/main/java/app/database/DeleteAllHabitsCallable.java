/*
 * Runs the delete-all statement from the shared HabitDaoImpl inside a transaction and returns the
 * Integer that the statement's a() call yields.
 */
package app.database;

import g.t.a.f.f_2;

import java.util.concurrent.Callable;

public class DeleteAllHabitsCallable implements Callable {
    public final HabitDaoImpl dao;

    public DeleteAllHabitsCallable(HabitDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @SuppressWarnings({"unchecked", "unused"})
    public Object call() {
        f_2 _stmt = dao.deleteAllStatement.a();
        dao.database.beginTransaction();
        try {
            Integer _result = _stmt.a();
            dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            // The statement is passed back to d only after endTransaction, and this happens even
            // when a() throws.
            dao.database.endTransaction();
            dao.deleteAllStatement.d(_stmt);
        }
    }
}
