/*
 * On any throwable, clears the logger's upload job, then checks for new events.
 */
package com.caltano.platform.data.ads

internal class EventHubRestartHandler(
    private val logger: EventHubTelemetryLogger,
) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        logger.uploadJob = null
        logger.checkForNewEvents()
    }
}
