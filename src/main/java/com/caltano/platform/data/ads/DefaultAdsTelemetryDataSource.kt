/*
 * Uploads lists of ad telemetry events as a JSON POST to the configured base URL plus /api/events,
 * and reports the result as a response whose status is 0 or 1. The three fields must be assigned
 * before any upload. Each public upload method returns status 0 at once for an empty list.
 * Otherwise it passes a body-setting block to sendWithBody. That method runs the request through
 * the authorized requester, which supplies the token. It maps only a successful outcome with a 204
 * reply to status 0.
 */
package com.caltano.platform.data.ads

import com.caltano.platform.data.ads.models.KxsAdRequestTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsClickedTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsImpressedTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsImpressionTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsLoadTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsReceivedTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsTelemetryResponse
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.HttpMethod
import com.caltano.platform.net.client.KtorHttpClient
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyRequestBuilder
import com.caltano.platform.util.logger
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class DefaultAdsTelemetryDataSource : SwiftlyAdsTelemetryDataSource {
  /**
   * Reading any of these three fields before it is assigned throws
   * UninitializedPropertyAccessException, so setup must come before the first upload.
   */
  lateinit var httpClient: SwiftlyHttpClient
  lateinit var baseUrl: String
  lateinit var authorizedRequester: AuthorizedRequester

  // A POST carrying the shopper's token; the refresh flag asks nothing more of an upload.
  private fun SwiftlyRequestBuilder.postRequestHeaders(token: String?, tokenRefreshRequired: Boolean) {
    setMethod(HttpMethod.Post)
    token?.let { headersBuilder.appendAuthToken(it) }
  }

  // The events as JSON, encoded here so that their element type is kept.
  private inline fun <reified T> SwiftlyRequestBuilder.setRequestBody(events: List<T>) =
    setBody(TextContent(Json.encodeToString(events), ContentType.Application.Json))

  private suspend fun sendWithBody(
    configure: SwiftlyRequestBuilder.() -> Unit,
  ): KxsAdsTelemetryResponse {
    // An empty base URL throws IllegalStateException, so no request is sent to the bare path
    // /api/events.
    if (baseUrl.isEmpty()) {
      error("must call FSeventLog.configureSwiftlyAdAnalyticsLogging() prior to use")
    }

    val url = "$baseUrl/api/events"
    logger.d { "Send to url: $url" }

    // The requester hands the block a token and a flag. Headers are set before the caller's
    // configure step adds the body.
    val outcome = authorizedRequester.wrapOperation(null, null) { token, _, _, flag ->
      (httpClient as KtorHttpClient).request(url) {
        postRequestHeaders(token, flag)
        configure(this)
      }
    }

    // Only a 204 No Content reply counts as a successful upload.
    val response = if (outcome is Outcome.Success && outcome.value.statusCode == 204) {
      KxsAdsTelemetryResponse(
        status = 0,
      )
    } else {
      // Any other reply, such as 200 or 201, or any non-success outcome yields status 1.
      KxsAdsTelemetryResponse(
        status = 1,
      )
    }

    logger.d { "Upload response: $response" }
    return response
  }

  /**
   * All six upload methods share this shape. Only the element type differs, and the reified body
   * encoder keeps that type for serialization.
   */
  override suspend fun uploadAdClickedTelemetryEvents(
    events: List<KxsAdsClickedTelemetryEvent>,
  ): KxsAdsTelemetryResponse {
    // Empty input counts as success and makes no network call.
    if (events.isEmpty()) {
      return KxsAdsTelemetryResponse(
        status = 0,
      )
    }

    logger.d { "Attempting upload for $events" }
    return sendWithBody {
      setRequestBody(events)
    }
  }

  /**
   * Same flow for impressed events: an empty list returns 0, otherwise the result comes from the
   * 204 check.
   */
  override suspend fun uploadAdImpressedTelemetryEvents(
    events: List<KxsAdsImpressedTelemetryEvent>,
  ): KxsAdsTelemetryResponse {
    if (events.isEmpty()) {
      return KxsAdsTelemetryResponse(
        status = 0,
      )
    }

    logger.d { "Attempting upload for $events" }
    return sendWithBody {
      setRequestBody(events)
    }
  }

  /**
   * Same flow for load events.
   */
  override suspend fun uploadAdLoadTelemetryEvents(
    events: List<KxsAdsLoadTelemetryEvent>,
  ): KxsAdsTelemetryResponse {
    if (events.isEmpty()) {
      return KxsAdsTelemetryResponse(
        status = 0,
      )
    }

    logger.d { "Attempting upload for $events" }
    return sendWithBody {
      setRequestBody(events)
    }
  }

  /**
   * Same flow for a list of KxsAdsImpressionTelemetryEvent.
   */
  override suspend fun uploadInteractionTelemetryEvents(
    events: List<KxsAdsImpressionTelemetryEvent>,
  ): KxsAdsTelemetryResponse {
    if (events.isEmpty()) {
      return KxsAdsTelemetryResponse(
        status = 0,
      )
    }

    logger.d { "Attempting upload for $events" }
    return sendWithBody {
      setRequestBody(events)
    }
  }

  /**
   * Same flow for received events.
   */
  override suspend fun uploadReceivedTelemetryEvents(
    events: List<KxsAdsReceivedTelemetryEvent>,
  ): KxsAdsTelemetryResponse {
    if (events.isEmpty()) {
      return KxsAdsTelemetryResponse(
        status = 0,
      )
    }

    logger.d { "Attempting upload for $events" }
    return sendWithBody {
      setRequestBody(events)
    }
  }

  /**
   * Same flow for request events: an empty list gives 0, a 204 reply gives 0, anything else gives
   * 1.
   */
  override suspend fun uploadRequestedTelemetryEvents(
    events: List<KxsAdRequestTelemetryEvent>,
  ): KxsAdsTelemetryResponse {
    if (events.isEmpty()) {
      return KxsAdsTelemetryResponse(
        status = 0,
      )
    }

    logger.d { "Attempting upload for $events" }
    return sendWithBody {
      setRequestBody(events)
    }
  }
}
