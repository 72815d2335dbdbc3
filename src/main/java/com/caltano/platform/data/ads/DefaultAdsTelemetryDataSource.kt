package com.caltano.platform.data.ads

import com.caltano.platform.data.ads.models.KxsAdsTelemetryResponse
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.KtorHttpClient
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyRequestBuilder
import com.caltano.platform.util.logger

/**
 * Uploads a batch of ad telemetry events to one endpoint and reports only whether the upload
 * failed.
 */
internal class DefaultAdsTelemetryDataSource : SwiftlyAdsTelemetryDataSource {
  /**
   * All three properties must be set before the first upload; reading an unset one throws.
   */
  lateinit var httpClient: SwiftlyHttpClient
  lateinit var baseUrl: String
  lateinit var authorizedRequester: AuthorizedRequester

  private suspend fun sendWithBody(
    configure: SwiftlyRequestBuilder.() -> Unit,
  ): KxsAdsTelemetryResponse {
    // An empty base URL would post to the bare path "/api/events", so fail loudly instead.
    if (baseUrl.isEmpty()) {
      error("must call FSeventLog.configureSwiftlyAdAnalyticsLogging() prior to use")
    }

    val url = "$baseUrl/api/events"
    logger.d { "Send to url: $url" }

    val outcome = authorizedRequester.wrapOperation(null, null) { token, _, _, flag ->
      (httpClient as KtorHttpClient).request(url) {
        postRequestHeaders(token, flag)
        // Runs after the auth headers, so the caller's body setup is applied last.
        configure(this)
      }
    }

    // Only a 204 No Content reply counts as a successful upload.
    val response = if (outcome is Outcome.Success && outcome.value.kotlinCode == 204) {
      KxsAdsTelemetryResponse(
        telemetryUploadFailed = false,
      )
    } else {
      // Any other status, including 200, or a failed outcome marks the upload as failed.
      KxsAdsTelemetryResponse(
        telemetryUploadFailed = true,
      )
    }

    logger.d { "Upload response: $response" }
    return response
  }

  override suspend fun uploadAdClickedTelemetryEvents(
    events: List<AdClickedTelemetryEvent>,
  ): KxsAdsTelemetryResponse {
    // An empty batch sends no request and reports success; every upload method below does the
    // same.
    if (events.isEmpty()) {
      return KxsAdsTelemetryResponse(
        telemetryUploadFailed = false,
      )
    }

    logger.d { "Attempting upload for $events" }
    return sendWithBody {
      setRequestBody(events)
    }
  }

  override suspend fun uploadAdImpressedTelemetryEvents(
    events: List<AdImpressedTelemetryEvent>,
  ): KxsAdsTelemetryResponse {
    if (events.isEmpty()) {
      return KxsAdsTelemetryResponse(
        telemetryUploadFailed = false,
      )
    }

    logger.d { "Attempting upload for $events" }
    return sendWithBody {
      setRequestBody(events)
    }
  }

  override suspend fun uploadAdLoadTelemetryEvents(
    events: List<AdLoadTelemetryEvent>,
  ): KxsAdsTelemetryResponse {
    if (events.isEmpty()) {
      return KxsAdsTelemetryResponse(
        telemetryUploadFailed = false,
      )
    }

    logger.d { "Attempting upload for $events" }
    return sendWithBody {
      setRequestBody(events)
    }
  }

  override suspend fun uploadInteractionTelemetryEvents(
    events: List<AdInteractionTelemetryEvent>,
  ): KxsAdsTelemetryResponse {
    if (events.isEmpty()) {
      return KxsAdsTelemetryResponse(
        telemetryUploadFailed = false,
      )
    }

    logger.d { "Attempting upload for $events" }
    return sendWithBody {
      setRequestBody(events)
    }
  }

  override suspend fun uploadReceivedTelemetryEvents(
    events: List<AdReceivedTelemetryEvent>,
  ): KxsAdsTelemetryResponse {
    if (events.isEmpty()) {
      return KxsAdsTelemetryResponse(
        telemetryUploadFailed = false,
      )
    }

    logger.d { "Attempting upload for $events" }
    return sendWithBody {
      setRequestBody(events)
    }
  }

  override suspend fun uploadRequestedTelemetryEvents(
    events: List<AdRequestedTelemetryEvent>,
  ): KxsAdsTelemetryResponse {
    if (events.isEmpty()) {
      return KxsAdsTelemetryResponse(
        telemetryUploadFailed = false,
      )
    }

    logger.d { "Attempting upload for $events" }
    return sendWithBody {
      setRequestBody(events)
    }
  }
}
