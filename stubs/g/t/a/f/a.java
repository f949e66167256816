package g.t.a.f;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for the shortened name of the framework SQLite database; e is the real database that
 * runs execSQL.
 */
public class a extends g.t.a.b {
    public a(SupportSQLiteDatabase e) {
        super(e);
    }
}
