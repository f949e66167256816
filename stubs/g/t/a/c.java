package g.t.a;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stand-in for the shortened name of SupportSQLiteOpenHelper: holds the real helper, with its
 * Factory (a, whose a is create) and Configuration (b).
 */
public class c {
    public final SupportSQLiteOpenHelper helper;

    public c(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public static class a {
        public final SupportSQLiteOpenHelper.Factory factory;

        public a(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public c a(b configuration) {
            return new c(factory.create(configuration.configuration));
        }
    }

    public static class b {
        public final SupportSQLiteOpenHelper.Configuration configuration;

        public b(Context context, String name, SupportSQLiteOpenHelper.Callback callback) {
            this.configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
                    .name(name).callback(callback).build();
        }
    }
}
