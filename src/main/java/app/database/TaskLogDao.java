package app.database;

/**
 * Declares no methods; inserts and queries run through callables built on TaskLogDaoImpl.
 */
public interface TaskLogDao {
}
