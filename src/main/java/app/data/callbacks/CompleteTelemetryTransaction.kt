package app.data.callbacks

import app.cash.sqldelight.TransactionWithoutReturn
import app.telemetry2.StatementBindStrings
import app.navigation.lambdas.RewardListLambda
import com.caltano.platform.data.ads.SwiftlyAdsPendingTelemetryDb

public class CompleteTelemetryTransaction(
    public val `$database`: SwiftlyAdsPendingTelemetryDb,
    public val impressionIds: Array<String>,
    public val eventName: String
) : Function1<Any?, Any?> {
    /**
     * Matching rows become COMPLETED with retryCount untouched. Cleanup only requeues CHECKED_OUT
     * rows, so completed ones are not requeued.
     */
    override fun invoke(p1: Any?): Any? {
        p1 as TransactionWithoutReturn
        val pendingTelemetryQueries = `$database`.pendingTelemetryQueries
        val impressionIdList: Collection<String> = impressionIds.toList()
        val sql: String = ("\n        |UPDATE pendingTelemetry\n        |SET state = 'COMPLETED'\n        |WHERE impressionId IN "
                + pendingTelemetryQueries.createArguments(impressionIdList.size) + " AND eventName = ?\n        ").trimMargin()
        // The statement is not cached, because the IN list length varies with the number of ids.
        pendingTelemetryQueries.driver.execute(null, sql,
                StatementBindStrings(impressionIdList, eventName))
        pendingTelemetryQueries.notifyQueries(2120869722, RewardListLambda(2))
        return Unit
    }
}
