/*
 * Builds the concrete database behind AppDatabase. createOpenHelper hands RoomOpenHelper a
 * delegate that creates the Habit and TaskLog tables on a new file, turns on foreign keys and
 * change tracking on each open, and checks an existing file's tables against the expected schema.
 * The invalidation tracker watches the same two tables so observers learn of writes. The data
 * access objects are made on first request and reused after that, and clearAllTables empties both
 * tables in one transaction.
 */
package com.tellaria.habittracker.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.HabitDao;
import app.database.HabitDaoImpl;
import app.database.TaskLogDao;
import app.database.TaskLogDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Set once by habitDao; volatile so the check outside the lock sees a fully built object.
     */
    public volatile HabitDao habitDaoInstance;

    /**
     * Set once by taskLogDao under the same lock pattern as habitDaoInstance.
     */
    public volatile TaskLogDao taskLogDaoInstance;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 goes to the delegate; the first hash string after it is the same value
        // createAllTables stores, and RoomOpenHelper compares the stored value with these hashes
        // when an existing file is opened.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(1) {
            // Creates the tables and stores the schema identity hash.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Habit` (`name` TEXT NOT NULL, " +
                        "`taskRecurrence` TEXT NOT NULL, `priority` INTEGER NOT NULL, `iconKey` TEXT, " +
                        "`creationDate` INTEGER NOT NULL, `modificationDate` INTEGER NOT NULL, " +
                        "`score` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, " +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // With foreign keys enforced, each log row must name an existing habit id, and
                // updating a habit id is not passed on to its logs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TaskLog` (`habitId` INTEGER NOT NULL, " +
                        "`score` INTEGER NOT NULL, `status` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, " +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "FOREIGN KEY(`habitId`) REFERENCES `Habit`(`id`) ON UPDATE NO ACTION " +
                        "ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER " +
                        "PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id makes INSERT OR REPLACE keep a single hash row that is
                // overwritten rather than added to.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) " +
                        "VALUES(42, '4467e5802ab570070cd42dfe9a50b56f')");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `Habit`");
                db.execSQL("DROP TABLE IF EXISTS `TaskLog`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks holds any callbacks registered on the builder and is null when there
                // are none, hence the check.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            // Foreign keys are on for every connection, so deleting a habit cascades to its logs.
            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking for Habit and TaskLog on this connection.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            // Checks that the existing tables match the expected schema.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, SQL type, not-null flag, primary-key position (1 only
                // for id, 0 for the rest), default value (none) and where the column info came
                // from; iconKey is the only nullable column.
                HashMap<String, TableInfo.Column> _columnsHabit = new HashMap<String, TableInfo.Column>(9);
                _columnsHabit.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsHabit.put("taskRecurrence", new TableInfo.Column("taskRecurrence", "TEXT", true, 0, null, 1));
                _columnsHabit.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                _columnsHabit.put("iconKey", new TableInfo.Column("iconKey", "TEXT", false, 0, null, 1));
                _columnsHabit.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1));
                _columnsHabit.put("modificationDate", new TableInfo.Column("modificationDate", "INTEGER", true, 0, null, 1));
                _columnsHabit.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
                _columnsHabit.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, 1));
                _columnsHabit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysHabit = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesHabit = new HashSet<TableInfo.Index>(0);
                TableInfo _infoHabit = new TableInfo("Habit", _columnsHabit, _foreignKeysHabit, _indicesHabit);
                // Reads the live definition from the file; any difference in columns, foreign keys
                // or indices fails validation, and the message shows both forms.
                TableInfo _existingHabit = TableInfo.read(_db, "Habit");
                if (! _infoHabit.equals(_existingHabit)) {
                    return new RoomOpenHelper.ValidationResult(false, "Habit(com.tellaria.habittracker.models.Habit).\n"
                            + " Expected:\n" + _infoHabit + "\n"
                            + " Found:\n" + _existingHabit);
                }
                HashMap<String, TableInfo.Column> _columnsTaskLog = new HashMap<String, TableInfo.Column>(5);
                _columnsTaskLog.put("habitId", new TableInfo.Column("habitId", "INTEGER", true, 0, null, 1));
                _columnsTaskLog.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
                _columnsTaskLog.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsTaskLog.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsTaskLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTaskLog = new HashSet<TableInfo.ForeignKey>(1);
                // Must agree with the clause in createAllTables: habitId points at Habit.id, on
                // delete CASCADE, on update NO ACTION.
                _foreignKeysTaskLog.add(new TableInfo.ForeignKey("Habit", "CASCADE", "NO ACTION", Arrays.asList("habitId"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesTaskLog = new HashSet<TableInfo.Index>(0);
                TableInfo _infoTaskLog = new TableInfo("TaskLog", _columnsTaskLog, _foreignKeysTaskLog, _indicesTaskLog);
                TableInfo _existingTaskLog = TableInfo.read(_db, "TaskLog");
                if (! _infoTaskLog.equals(_existingTaskLog)) {
                    return new RoomOpenHelper.ValidationResult(false, "TaskLog(com.tellaria.habittracker.models.TaskLog).\n"
                            + " Expected:\n" + _infoTaskLog + "\n"
                            + " Found:\n" + _existingTaskLog);
                }
                // Both tables matched, so opening goes ahead.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4467e5802ab570070cd42dfe9a50b56f", "335d1ef738131225de254c297408e01c");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context would leave the SQLite helper nothing to open the file with, so it fails
        // early with a clear message.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured factory builds the actual helper around openCallback, which is what runs
        // the create, open and validate steps above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name).callback(openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No full-text shadow tables and no views exist, so both maps are empty and only the two
        // table names are passed.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Habit",
                "TaskLog");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed on the
        // builder.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // TaskLog is emptied before Habit so no log ever points at a deleted habit, and the
            // transaction makes both deletes take effect together or not at all.
            db.execSQL("DELETE FROM `TaskLog`");
            db.execSQL("DELETE FROM `Habit`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public HabitDao habitDao() {
        // Double-checked locking: once set, the field is returned without locking; the second
        // check inside the lock stops two racing threads from each building a DAO.
        if (this.habitDaoInstance != null) {
            return this.habitDaoInstance;
        } else {
            synchronized(this) {
                if(this.habitDaoInstance == null) {
                    this.habitDaoInstance = new HabitDaoImpl(this);
                }
                return this.habitDaoInstance;
            }
        }
    }

    @Override
    public TaskLogDao taskLogDao() {
        if (this.taskLogDaoInstance != null) {
            return this.taskLogDaoInstance;
        } else {
            synchronized(this) {
                // Same pattern as habitDao, sharing this database object as the lock.
                if(this.taskLogDaoInstance == null) {
                    this.taskLogDaoInstance = new TaskLogDaoImpl(this);
                }
                return this.taskLogDaoInstance;
            }
        }
    }
}
