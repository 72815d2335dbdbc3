package app.data.search

import app.cash.sqldelight.driver.android.AndroidStatement

public class SearchHistoryInsertBinder(
    private val query: String,
    private val userId: String,
    private val timeStamp: Long,
) : Function1<AndroidStatement, Unit> {
    public override fun invoke(it: AndroidStatement) {
        // Index order must match the insert's parameter order: query, user id, timestamp.
        it.bindString(0, query)
        it.bindString(1, userId)
        it.bindLong(2, timeStamp)
    }
}
