/*
 * Adds an INTEGER column named product_id to the events table as one SchemaManager.Migration step.
 * Existing rows read NULL in it.
 */
package app.db.migrations;

import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;

public final class EventsProductIdMigration implements SchemaManager.Migration {
    @Override
    public final void upgrade(android.database.sqlite.SQLiteDatabase sqLiteDatabase) {
        java.lang.String sql = "ALTER TABLE events ADD COLUMN product_id INTEGER";
        // Because of the declared parameter type, any non-null database passes this instanceof
        // test and takes the SQLiteInstrumentation branch.
        if (!(sqLiteDatabase instanceof android.database.sqlite.SQLiteDatabase)) {
            sqLiteDatabase.execSQL(sql);
        } else {
            com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }
    }
}
