/*
 * Reads the data source's telemetry metadata for a client and passes on only its enabled flag.
 */
package com.caltano.platform.data.telemetry

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

class DefaultTelemetryRepository(
    val dataSource: DefaultTelemetryDataSource,
) {

    suspend fun isEnabled(clientId: String): Outcome<Boolean?, Error> = dataSource
        .metadata(clientId)
        .mapSuccess { it.enabled }
}
