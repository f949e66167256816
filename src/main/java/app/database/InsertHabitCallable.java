/*
 * Inserts one habit through the DAO's insertion adapter inside a transaction and returns, boxed,
 * the long that the adapter's f call gives back.
 */
package app.database;

import app.model.Habit;

import java.util.concurrent.Callable;

public class InsertHabitCallable implements Callable {
    public final HabitDaoImpl dao;

    public final Habit habit;

    @Override
    @SuppressWarnings({"unchecked", "unused"})
    public Object call() {
        dao.database.beginTransaction();
        try {
            final long _result = dao.insertionAdapter.f(habit);
            // Skipped when f throws, so endTransaction then rolls the insert back.
            dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            dao.database.endTransaction();
        }
    }

    public InsertHabitCallable(HabitDaoImpl dao, Habit habit) {
        this.dao = dao;
        this.habit = habit;
    }
}
