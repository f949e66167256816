package g.r;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for the shortened name of Room's EntityDeletionOrUpdateAdapter: c is createQuery, e is
 * bind and f is handle of the real class.
 */
public abstract class d<T> extends EntityDeletionOrUpdateAdapter<T> {
    public d(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(g.t.a.f.f_2 stmt, T value);

    public int f(T entity) {
        return handle(entity);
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
