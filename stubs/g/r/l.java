package g.r;

import androidx.room.RoomSQLiteQuery;

/**
 * Stand-in for the shortened name of Room's RoomSQLiteQuery: c is acquire, d is bindLong and e is
 * release of the real query it holds.
 */
public class l {
    public final RoomSQLiteQuery query;

    private l(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static l c(String sql, int argumentCount) {
        return new l(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void d(int index, long value) {
        query.bindLong(index, value);
    }

    public void e() {
        query.release();
    }
}
