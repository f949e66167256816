package g.t.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for the shortened name of the framework SQLite statement: e is the real statement that
 * binds, a is executeUpdateDelete.
 */
public class f_2 {
    public final SupportSQLiteStatement e;

    public f_2(SupportSQLiteStatement e) {
        this.e = e;
    }

    public int a() {
        return e.executeUpdateDelete();
    }
}
