/*
 * Adds a TEXT column named payload_encoding to the events table as one SchemaManager.Migration
 * step. SQLite leaves it NULL on every existing row.
 */
package app.db.migrations;

import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;

public final class EventsPayloadEncodingMigration implements SchemaManager.Migration {
    @Override
    public final void upgrade(android.database.sqlite.SQLiteDatabase sqLiteDatabase) {
        java.lang.String sql = "ALTER TABLE events ADD COLUMN payload_encoding TEXT";
        // The parameter is declared as SQLiteDatabase, so this test is true for any non-null
        // argument, and the statement then goes through SQLiteInstrumentation.execSQL.
        if (!(sqLiteDatabase instanceof android.database.sqlite.SQLiteDatabase)) {
            sqLiteDatabase.execSQL(sql);
        } else {
            com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }
    }
}
