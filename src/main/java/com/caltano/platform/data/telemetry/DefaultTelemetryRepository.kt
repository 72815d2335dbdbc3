package com.caltano.platform.data.telemetry

import com.caltano.platform.framework.outcome.Outcome

class DefaultTelemetryRepository(
    private val telemetryDataSource: DefaultTelemetryDataSource,
) {

    /**
     * When telemetry is disabled in the data source, this yields false with no call to the
     * service.
     */
    suspend fun isEnabled(pageName: String): Outcome<Boolean?> = telemetryDataSource
        .metadata(pageName)
        .mapSuccess { it.enable }
}
