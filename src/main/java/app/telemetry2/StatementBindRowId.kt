/*
 * Binds the row id as the statement's first parameter, at index 0.
 */
package app.telemetry2

import app.cash.sqldelight.db.SqlPreparedStatement

class StatementBindRowId(private val rowId: Long) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindLong(0, rowId)
    }
}
