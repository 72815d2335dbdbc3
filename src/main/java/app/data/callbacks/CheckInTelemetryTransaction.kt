/*
 * Used as the body of a SQLDelight transaction, it checks in the pending telemetry rows that match
 * the captured impression ids and event name.
 */
package app.data.callbacks

import app.cash.sqldelight.TransactionWithoutReturn
import com.caltano.platform.data.ads.SwiftlyAdsPendingTelemetryDb

public class CheckInTelemetryTransaction(
    public val database: SwiftlyAdsPendingTelemetryDb,
    public val impressionIds: Array<String>,
    public val eventName: String
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Only the argument's type is checked; any other argument throws.
        p1 as TransactionWithoutReturn
        // Returns the matching entries to the queue and counts the attempt
        database.pendingTelemetryQueries.checkInTelemetries(impressionIds.toList(), eventName)
        // The transaction body has no result, so it returns Unit.
        return Unit
    }
}
