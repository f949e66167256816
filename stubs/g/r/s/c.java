package g.r.s;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the shortened name of Room's TableInfo, with its Column (a), ForeignKey (b) and
 * Index (d): each holds the real object; the static a reads one table's info.
 */
public class c {
    public final TableInfo info;

    private c(TableInfo info) {
        this.info = info;
    }

    public c(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a> column : columns.entrySet()) {
            realColumns.put(column.getKey(), column.getValue().column);
        }
        Set<TableInfo.ForeignKey> realForeignKeys = new HashSet<>();
        for (b foreignKey : foreignKeys) {
            realForeignKeys.add(foreignKey.foreignKey);
        }
        Set<TableInfo.Index> realIndices = new HashSet<>();
        for (d index : indices) {
            realIndices.add(index.index);
        }
        this.info = new TableInfo(name, realColumns, realForeignKeys, realIndices);
    }

    public static c a(g.t.a.b database, String tableName) {
        return new c(TableInfo.read(database.e, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c && info.equals(((c) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class a {
        public final TableInfo.Column column;

        public a(String name, String type, boolean notNull, int primaryKeyPosition,
                 String defaultValue, int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition,
                    defaultValue, createdFrom);
        }
    }

    public static final class b {
        public final TableInfo.ForeignKey foreignKey;

        public b(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                 List<String> referenceColumnNames) {
            this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate,
                    columnNames, referenceColumnNames);
        }
    }

    public static final class d {
        public final TableInfo.Index index;

        public d(TableInfo.Index index) {
            this.index = index;
        }
    }
}
