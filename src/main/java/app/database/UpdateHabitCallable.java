/*
 * Updates one habit inside a transaction through the DAO's update adapter, whose SQL matches the
 * row by id, and returns the int from that adapter.
 */
package app.database;

import app.model.Habit;

import java.util.concurrent.Callable;

public class UpdateHabitCallable implements Callable {
    public final HabitDaoImpl dao;

    public final Habit habit;

    @Override
    @SuppressWarnings({"unchecked", "unused"})
    public Object call() {
        dao.database.beginTransaction();
        try {
            final int _total;
            _total = dao.updateAdapter.f(habit);
            // An exception from f skips this mark, so endTransaction rolls the update back.
            dao.database.setTransactionSuccessful();
            return _total;
        } finally {
            dao.database.endTransaction();
        }
    }

    public UpdateHabitCallable(HabitDaoImpl dao, Habit habit) {
        this.dao = dao;
        this.habit = habit;
    }
}
