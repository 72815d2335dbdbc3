package app.data.callbacks

import app.cash.sqldelight.TransactionWithoutReturn
import app.toggle.ToggleOrStatementHandler
import com.caltano.platform.data.ads.SwiftlyAdsPendingTelemetryDb
import ui.navargs.NavArgumentStateFunction

public class CheckInTelemetryTransaction(
    public val `$database`: SwiftlyAdsPendingTelemetryDb,
    public val impressionIds: Array<String>,
    public val eventName: String
) : Function1<Any?, Any?> {
    /**
     * The cast requires this to run as an SQLDelight transaction body.
     */
    override fun invoke(p1: Any?): Any? {
        p1 as TransactionWithoutReturn
        val pendingTelemetryQueries = `$database`.pendingTelemetryQueries
        val impressionIdList: Collection<String> = impressionIds.toList()
        // Returns the matching entries to the queue and counts the attempt
        val sql: String = ("\n        |UPDATE pendingTelemetry\n        |SET retryCount = retryCount + 1,\n        |    state = 'CHECKED_IN'\n        |WHERE impressionId IN "
                + pendingTelemetryQueries.createArguments(impressionIdList.size) + " AND eventName = ?\n        ").trimMargin()
        // A null identifier stops the driver from caching the statement, because its text changes
        // with the number of ids.
        pendingTelemetryQueries.driver.execute(null, sql,
                ToggleOrStatementHandler(1, impressionIdList, eventName))
        // Notifies observers of the affected queries so they re-read pendingTelemetry.
        pendingTelemetryQueries.notifyQueries(1273640910, NavArgumentStateFunction(1))
        return Unit
    }
}
