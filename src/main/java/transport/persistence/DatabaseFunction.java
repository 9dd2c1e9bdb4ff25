/*
 * A callback that takes and returns Object, so callers must cast both the database and the result.
 */
package transport.persistence;

/** Work done with an open SQLiteDatabase. */
public interface DatabaseFunction {
    Object runInDatabase(Object database);
}
