package g.r.s;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

import g.r.j_2;
import g.r.l;

/**
 * Stand-in for the shortened name of Room's DBUtil: a is DBUtil.query.
 */
public class b {
    public static Cursor a(j_2 database, l query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.query, maybeCopy, signal);
    }
}
