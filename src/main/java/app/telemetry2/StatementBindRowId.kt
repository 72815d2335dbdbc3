package app.telemetry2

import app.cash.sqldelight.driver.android.AndroidStatement

class StatementBindRowId(private val rowId: Long) : Function1<AndroidStatement, Unit> {
    override fun invoke(statement: AndroidStatement) {
        // Only parameter index 0 is bound, with the row id.
        statement.bindLong(0, rowId)
    }
}
