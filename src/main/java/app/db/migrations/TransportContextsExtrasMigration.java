/*
 * Runs three schema statements on transport_contexts in a fixed order: add a BLOB column named
 * extras, build a unique index over backend_name, priority and extras, then drop the index
 * contexts_backend_priority. If one statement throws, the ones after it don't run.
 */
package app.db.migrations;

import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;

public final class TransportContextsExtrasMigration implements SchemaManager.Migration {
    @Override
    public final void upgrade(android.database.sqlite.SQLiteDatabase sqLiteDatabase) {
        java.lang.String addColumnSql = "ALTER TABLE transport_contexts ADD COLUMN extras BLOB";
        // Instrumented databases route the statement through New Relic's SQLite tracer.
        boolean instrumented = sqLiteDatabase instanceof android.database.sqlite.SQLiteDatabase;
        if (!instrumented) {
            sqLiteDatabase.execSQL(addColumnSql);
        } else {
            com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(sqLiteDatabase, addColumnSql);
        }
        // After the ADD COLUMN, existing rows hold NULL in extras, and SQLite treats NULLs as
        // distinct in a unique index, so old rows can't collide on this index.
        java.lang.String createIndexSql = "CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)";
        if (!instrumented) {
            sqLiteDatabase.execSQL(createIndexSql);
        } else {
            com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(sqLiteDatabase, createIndexSql);
        }
        // This statement has no IF EXISTS, so it throws when contexts_backend_priority is absent.
        java.lang.String dropIndexSql = "DROP INDEX contexts_backend_priority";
        // The branches are swapped here compared with the two steps above, but each flag value
        // still maps to the same call.
        if (instrumented) {
            com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(sqLiteDatabase, dropIndexSql);
        } else {
            sqLiteDatabase.execSQL(dropIndexSql);
        }
    }
}
