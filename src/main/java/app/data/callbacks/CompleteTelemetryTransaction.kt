/*
 * Used as the body of a SQLDelight transaction that returns nothing, it marks the pending
 * telemetry rows for the captured impression ids and event name as complete.
 */
package app.data.callbacks

import app.cash.sqldelight.TransactionWithoutReturn
import com.caltano.platform.data.ads.SwiftlyAdsPendingTelemetryDb

public class CompleteTelemetryTransaction(
    public val database: SwiftlyAdsPendingTelemetryDb,
    public val impressionIds: Array<String>,
    public val eventName: String
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // An argument of any other type makes this cast throw.
        p1 as TransactionWithoutReturn
        database.pendingTelemetryQueries.completeTelemetries(impressionIds.toList(), eventName)
        return Unit
    }
}
