package g.r;

import androidx.room.InvalidationTracker;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the shortened name of Room's InvalidationTracker: a thin subclass of the real class.
 */
public class i_2 extends InvalidationTracker {
    public i_2(j_2 database, Map<String, String> shadowTablesMap,
               Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
