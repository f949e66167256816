package g.r;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/**
 * Stand-in for the shortened name of Room's DatabaseConfiguration: holds the real configuration's
 * open helper factory (a), context (b) and name (c).
 */
public class c {
    public final DatabaseConfiguration configuration;
    public final g.t.a.c.a a;
    public final Context b;
    public final String c;

    public c(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = new g.t.a.c.a(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
