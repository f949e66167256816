/*
 * Keeps one shared Room database for the app, which callers reach through Companion.getDatabase
 * and then use for the habit and task-log data access objects.
 */
package com.tellaria.habittracker.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.HabitDao;
import app.database.TaskLogDao;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Stays null until the first getDatabase call; volatile so other threads see the built
     * instance once it is assigned.
     */
    public static volatile AppDatabase INSTANCE;
    public static final AppDatabase.Companion Companion = new AppDatabase.Companion(null);

    public abstract HabitDao habitDao();

    public abstract TaskLogDao taskLogDao();

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        /**
         * Gives the one database of the app, built on first use.
         */
        public AppDatabase getDatabase(Context context) {
            synchronized (this) {
                if (INSTANCE == null) {
                    // Uses the application context so the database does not keep the caller's
                    // activity or service alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "habit_database").build();
                }
                return INSTANCE;
            }
        }
    }
}
