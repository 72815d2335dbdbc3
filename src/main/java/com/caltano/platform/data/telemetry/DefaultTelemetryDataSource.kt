package com.caltano.platform.data.telemetry

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.telemetry.api.TelemetryApi
import com.caltano.platform.swiftlyservice.telemetry.model.TelemetryMetadata
import app.telemetry.TelemetryApiProvider

class DefaultTelemetryDataSource(
    private val telemetryApiProvider: TelemetryApiProvider,
    private val enabled: Boolean,
) {

    /**
     * No locking on first use: the API is fetched from the provider only when telemetry is
     * enabled, so a disabled source never calls it.
     */
    private val telemetryApiLazy: TelemetryApi by lazy(LazyThreadSafetyMode.NONE) { telemetryApiProvider.get() }

    suspend fun log(ads: ArrayList<Ads>): Outcome<Unit> {
        // When disabled, nothing is sent and success is reported, so callers need no separate
        // check.
        if (!enabled) {
            return Outcome.Success(Unit)
        }

        val outcome = telemetryApiLazy.log(ads)
        // Only a failure while parsing the response becomes an error outcome.
        return try {
            outcome.mapSuccess(logParseAsDto())
        } catch (ex: Exception) {
            Outcome.Error(
                error = Error.Unknown(
                    throwable = ex,
                )
            )
        }
    }

    suspend fun metadata(pageName: String): Outcome<TelemetryMetadata> {
        // When disabled, this answers locally with enable = false for the requested page instead
        // of asking the service.
        if (!enabled) {
            return Outcome.Success(
                TelemetryMetadata(
                    pageName = pageName,
                    enable = false,
                ),
            )
        }

        val outcome = telemetryApiLazy.metadata(pageName)
        // Only a failure while parsing the response becomes an error outcome.
        return try {
            outcome.mapSuccess(metadataParseAsDto())
        } catch (ex: Exception) {
            Outcome.Error(
                error = Error.Unknown(
                    throwable = ex,
                )
            )
        }
    }
}
