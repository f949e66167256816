package g.r;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Stand-in for the shortened name of Room's SharedSQLiteStatement: c is createQuery, a is acquire
 * and d is release of the real class.
 */
public abstract class o extends SharedSQLiteStatement {
    public o(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public g.t.a.f.f_2 a() {
        return new g.t.a.f.f_2(acquire());
    }

    public void d(g.t.a.f.f_2 stmt) {
        release(stmt.e);
    }

    @Override
    protected String createQuery() {
        return c();
    }
}
