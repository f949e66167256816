package g.r;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stand-in for the shortened name of Room's RoomDatabase: a thin subclass that hands each call on
 * to the real class.
 */
public abstract class j_2 extends RoomDatabase {

    /** createOpenHelper */
    public abstract g.t.a.c e(c configuration);

    /** createInvalidationTracker */
    public abstract i_2 d();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return e(new c(configuration)).helper;
    }

    @Override
    protected i_2 createInvalidationTracker() {
        return d();
    }

    /** beginTransaction */
    public void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful */
    public void j() {
        setTransactionSuccessful();
    }

    /** endTransaction */
    public void f() {
        endTransaction();
    }
}
