package g.t.a;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for the shortened name of SupportSQLiteDatabase: holds the real database (e).
 */
public class b {
    public final SupportSQLiteDatabase e;

    public b(SupportSQLiteDatabase e) {
        this.e = e;
    }
}
