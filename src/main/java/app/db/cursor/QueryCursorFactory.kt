package app.db.cursor

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

/**
 * A [SQLiteDatabase.CursorFactory] that binds the arguments of the given [SupportSQLiteQuery]
 * to the compiled query before creating the cursor.
 * */
public class QueryCursorFactory(
    private val query: SupportSQLiteQuery,
) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor {
        // Arguments must be bound to the compiled query before the cursor exists. A null query
        // fails here with a NullPointerException.
        this.query.bindTo(FrameworkSQLiteProgram(query!!))
        return SQLiteCursor(masterQuery, editTable, query)
    }
}
