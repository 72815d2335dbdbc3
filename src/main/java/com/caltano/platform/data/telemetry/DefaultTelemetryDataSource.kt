package com.caltano.platform.data.telemetry

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.telemetry.api.TelemetryApi
import com.caltano.platform.swiftlyservice.telemetry.model.TelemetryMetadata
import com.caltano.platform.swiftlyservice.telemetry.model.TelemetryEvent
import kotlinx.serialization.json.Json

class DefaultTelemetryDataSource(
    private val telemetryApiProvider: () -> Any,
    private val enabled: Boolean,
) {

    /**
     * No locking on first use: the API is fetched from the provider only when telemetry is
     * enabled, so a disabled source never calls it.
     */
    private val telemetryApiLazy: TelemetryApi by lazy(LazyThreadSafetyMode.NONE) { telemetryApiProvider() as TelemetryApi }

    suspend fun log(events: List<TelemetryEvent>): Outcome<Unit, Error> {
        // When disabled, nothing is sent and success is reported, so callers need no separate
        // check.
        if (!enabled) {
            return Outcome.Success(Unit)
        }

        val outcome = telemetryApiLazy.log(events)
        // Only a failure while parsing the response becomes an error outcome.
        return try {
            outcome.mapSuccess { }
        } catch (ex: Exception) {
            Outcome.Error(
                error = Error.Unknown(
                    cause = ex,
                )
            )
        }
    }

    suspend fun metadata(clientId: String): Outcome<TelemetryMetadata, Error> {
        // When disabled, this answers locally with enabled = false for the requested client instead
        // of asking the service.
        if (!enabled) {
            return Outcome.Success(
                TelemetryMetadata(
                    clientId = clientId,
                    enabled = false,
                ),
            )
        }

        val outcome = telemetryApiLazy.metadata(clientId)
        // Only a failure while parsing the response becomes an error outcome.
        return try {
            outcome.mapSuccess { Json { ignoreUnknownKeys = true }.decodeFromString(TelemetryMetadata.serializer(), it.body) }
        } catch (ex: Exception) {
            Outcome.Error(
                error = Error.Unknown(
                    cause = ex,
                )
            )
        }
    }
}
