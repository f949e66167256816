package g.r;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for the shortened name of Room's EntityInsertionAdapter: c is createQuery, e is bind and
 * f is insertAndReturnId of the real class.
 */
public abstract class e<T> extends EntityInsertionAdapter<T> {
    public e(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(g.t.a.f.f_2 stmt, T value);

    public long f(T entity) {
        return insertAndReturnId(entity);
    }

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement stmt, T value) {
        e(new g.t.a.f.f_2(stmt), value);
    }
}
