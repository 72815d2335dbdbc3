/*
 * Binds values to parameters 0 to size-1 in iteration order and lastValue right after them, so
 * three values fill 0 to 2 and lastValue goes to 3.
 */
package app.telemetry2

import app.cash.sqldelight.db.SqlPreparedStatement

class StatementBindStrings(
    private val values: Collection<String>,
    private val lastValue: String,
) : Function1<SqlPreparedStatement, Unit> {

    override fun invoke(statement: SqlPreparedStatement) {
        values.forEachIndexed { index, value -> statement.bindString(index, value) }
        statement.bindString(values.size, lastValue)
    }
}
