package app.data.callbacks

import app.cash.sqldelight.TransactionWithoutReturn
import app.telemetry2.EmitTelemetryOrStateReducer
import app.telemetry2.PendingTelemetryBinder
import app.telemetry2.PendingTelemetryEmitter
import app.telemetry2.StatementBindRowId
import app.order.di.OrderKoinModule
import com.caltano.platform.data.ads.SwiftlyAdsPendingTelemetryDb
import java.time.Clock
import kotlinx.datetime.toKotlinInstant
import kotlin.time.Duration

public class PendingTelemetryCleanupTransaction(
    public val `$database`: SwiftlyAdsPendingTelemetryDb,
    public val retentionPeriod: Duration
) : Function1<Any?, Any?> {
    /**
     * All three steps share one transaction, in this order. Requeueing first raises the retry
     * count of checked-out rows before the retry-count delete runs.
     */
    override fun invoke(p1: Any?): Any? {
        p1 as TransactionWithoutReturn
        // Requeue checked-out entries
        val checkOutQueries = `$database`.pendingTelemetryQueries
        checkOutQueries.driver.execute(1929854111,
                "UPDATE pendingTelemetry\nSET retryCount = retryCount + 1,\n    state = 'CHECKED_IN'\nWHERE state = 'CHECKED_OUT'")
        checkOutQueries.notifyQueries(1929854111, EmitTelemetryOrStateReducer(0))
        // Drop entries that reached the retry count
        val retryQueries = `$database`.pendingTelemetryQueries
        // Only rows whose retryCount equals the bound value are removed.
        retryQueries.driver.execute(-206474820, "DELETE FROM pendingTelemetry\nWHERE retryCount = ?",
                PendingTelemetryBinder(retryQueries))
        retryQueries.notifyQueries(-206474820, PendingTelemetryEmitter())
        // Drop entries older than the retention period
        val expiryQueries = `$database`.pendingTelemetryQueries
        // The cutoff is now minus retentionPeriod, in epoch seconds. For example, at 1,000,000 s
        // with 7 days (604,800 s), rows with timeStamp below 395,200 are deleted.
        val epochSeconds: Long = Clock.systemUTC().instant()
                .toKotlinInstant().minus(duration = retentionPeriod).epochSeconds
        expiryQueries.driver.execute(-792985208, "DELETE FROM pendingTelemetry\nWHERE timeStamp < ?",
                StatementBindRowId(epochSeconds))
        expiryQueries.notifyQueries(-792985208, OrderKoinModule(1))
        return Unit
    }
}
