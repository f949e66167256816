/*
 * Gets the app database from AppDatabase.Companion.getDatabase for the given context. The
 * constructor sets the habit and task log DAOs as final fields.
 */
package app.managers;

import android.content.Context;

import app.database.HabitDao;
import app.database.TaskLogDao;
import com.tellaria.habittracker.database.AppDatabase;

/**
 * The app's database manager: the DAOs of the one database.
 */
public final class AppRepository {
    public final HabitDao habitDao;

    public final TaskLogDao taskLogDao;

    public AppRepository(Context context) {
        AppDatabase database = AppDatabase.Companion.getDatabase(context);
        this.habitDao = database.habitDao();
        this.taskLogDao = database.taskLogDao();
    }
}
