package g.r;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for the shortened name of Room's RoomOpenHelper, with its Delegate (a) and
 * ValidationResult (b): thin subclasses of the real classes.
 */
public class k extends RoomOpenHelper {

    public k(c configuration, a delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class a extends RoomOpenHelper.Delegate {
        public a(int version) {
            super(version);
        }

        /** createAllTables */
        public abstract void a(g.t.a.b db);

        /** onValidateSchema */
        public abstract b b(g.t.a.b db);

        @Override
        protected void createAllTables(SupportSQLiteDatabase db) {
            a(new g.t.a.f.a(db));
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return b(new g.t.a.f.a(db));
        }
    }

    public static class b extends RoomOpenHelper.ValidationResult {
        public b(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
