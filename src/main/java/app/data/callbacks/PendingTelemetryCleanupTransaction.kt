package app.data.callbacks

import app.cash.sqldelight.TransactionWithoutReturn
import com.caltano.platform.data.ads.SwiftlyAdsPendingTelemetryDb
import java.time.Clock
import kotlinx.datetime.toKotlinInstant
import kotlin.time.Duration

public class PendingTelemetryCleanupTransaction(
    public val database: SwiftlyAdsPendingTelemetryDb,
    public val retentionPeriod: Duration
) : Function1<Any?, Any?> {
    /**
     * All three steps share one transaction, in this order. Requeueing first raises the retry
     * count of checked-out rows before the retry-count delete runs.
     */
    override fun invoke(p1: Any?): Any? {
        p1 as TransactionWithoutReturn
        val queries = database.pendingTelemetryQueries
        // Requeue checked-out entries
        queries.requeueCheckedOutTelemetries()
        // Drop entries that reached the retry count (3)
        queries.deleteTelemetriesWithRetryCount(3)
        // Drop entries older than the retention period
        // The cutoff is now minus retentionPeriod, in epoch seconds. For example, at 1,000,000 s
        // with 7 days (604,800 s), rows with timeStamp below 395,200 are deleted.
        val epochSeconds: Long = Clock.systemUTC().instant()
                .toKotlinInstant().minus(duration = retentionPeriod).epochSeconds
        queries.deleteTelemetriesOlderThan(epochSeconds)
        return Unit
    }
}
