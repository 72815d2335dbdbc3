package com.caltano.platform.data.ads

import app.cash.sqldelight.TransactionWithReturn

internal class CheckoutTelemetriesTransaction(
    private val database: SwiftlyAdsPendingTelemetryDb,
    private val impressionIds: Set<String>,
    private val eventName: String,
    private val limit: Long,
) : (TransactionWithReturn<List<PendingTelemetry>>) -> List<PendingTelemetry> {
    /**
     * Meant to run as a transaction body, so the rows fetched are the rows marked. The returned
     * objects were read before the update.
     */
    override fun invoke(twr: TransactionWithReturn<List<PendingTelemetry>>): List<PendingTelemetry> {
        val pendingEvents =
            database.pendingTelemetryQueries.fetchTelemetriesForCheckout(
                exclusionIds = impressionIds,
                eventName = eventName,
                limit = limit,
                mapper = DefaultPendingTelemetryDataSource.Companion::toPendingTelemetry,
            ).executeAsList()

        // Shadows the constructor set (the ids to leave out), so only impressions that were actually
        // fetched are checked out.
        val impressionIds = pendingEvents.map { it.id }

        // sets state = 'CHECKED_OUT' for the fetched impressions of this event and notifies listeners
        database.pendingTelemetryQueries.checkoutTelemetries(
            impressionId = impressionIds,
            eventName = eventName,
        )

        return pendingEvents
    }
}
