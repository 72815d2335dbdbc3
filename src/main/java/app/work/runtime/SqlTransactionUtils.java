/*
 * Runs a SQL query and closes its cursor at once without reading any rows. It then returns whether
 * the database is currently inside a transaction.
 */
package app.work.runtime;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SqlTransactionUtils {
    public static boolean runQueryAndCheckTransaction(SupportSQLiteDatabase supportSQLiteDatabase, String sql) {
        supportSQLiteDatabase.query(sql).close();
        return supportSQLiteDatabase.inTransaction();
    }
}
