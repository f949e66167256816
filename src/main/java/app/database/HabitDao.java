package app.database;

/**
 * Declares no methods; all queries run through callables built on HabitDaoImpl.
 */
public interface HabitDao {
}
