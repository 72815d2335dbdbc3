package app.telemetry2

import app.cash.sqldelight.driver.android.AndroidStatement

class StatementBindStrings(
    private val values: Collection<String>,
    private val lastValue: String,
) : Function1<AndroidStatement, Unit> {

    override fun invoke(statement: AndroidStatement) {
        // Values take indexes 0 through size-1 in iteration order.
        values.forEachIndexed { index, value -> statement.bindString(index, value) }
        // With two values, lastValue goes to index 2.
        statement.bindString(values.size, lastValue)
    }
}
