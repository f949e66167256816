package g.p;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Stand-in for the shortened name of Room's CursorUtil: e is getColumnIndexOrThrow, d is
 * getColumnIndex.
 */
public class m {
    public static int e(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int d(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
