package app.queries

import app.cash.sqldelight.db.SqlCursor
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryModelState

/**
 * MAPPER: [kind] 0 maps a cursor row through a [ReorderFactory];
 * any other value copies the two captured lists into a [RewardsHistoryModelState].
 */
class ReorderRowMapper(
    val kind: Int,
    val firstValue: Any?,
    val secondValue: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 requires firstValue to be a ReorderFactory.
                val cursor = o as SqlCursor
                // Both columns must be non-null or !! throws. For example, "a||b" gives ["a",
                // "b"], and an empty ids column gives [""] rather than an empty list.
                val id = cursor.getString(0)!!
                // The ids column stores the list joined with "||".
                val ids = cursor.getString(1)!!.split("||")
                (firstValue as ReorderFactory).invoke(id, ids)
            }
            else -> (o as RewardsHistoryModelState).copy(
                redeemedRewards = firstValue as List<Nothing>,
                expiredRewards = secondValue as List<Nothing>,
            )
        }
    }
}
