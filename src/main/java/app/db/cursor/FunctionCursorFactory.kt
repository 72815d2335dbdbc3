/*
 * Adapts a plain Kotlin function to the Android SQLite cursor factory interface, so a lambda can
 * be supplied wherever a CursorFactory is required.
 */
package app.db.cursor

import android.database.Cursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

/**
 * A [SQLiteDatabase.CursorFactory] that delegates cursor creation to the given function.
 * */
public class FunctionCursorFactory(
    private val function: (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Cursor
) : SQLiteDatabase.CursorFactory {
    /**
     * All four arguments are forwarded unchanged and still nullable, and the function's cursor is
     * returned as is.
     */
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ) = function(db, masterQuery, editTable, query)
}
