/*
 * Kotlinx serialization data classes for the JSON bodies of ad telemetry events. There are two
 * shapes of event. The received, request, impressed and clicked events carry userId, datePosted,
 * tenantToken and deviceId, with the event's details under eventData. The load and impression
 * events carry timeStamp, deviceID, hashedPI and countryISO, with their details under payload. No
 * field has a default value, so every field, including each nullable one, has to be given when an
 * event is built.
 */
package com.caltano.platform.data.ads.models

import kotlinx.serialization.Serializable

// The ad telemetry events that the app posts to the analytics service's /api/events, one list of
// one kind a request. Field names are the JSON keys.

@Serializable
internal data class KxsAdsReceivedTelemetryEvent(
    val userId: String,
    val datePosted: String,
    val eventName: String,
    val tenantToken: String,
    val deviceId: String,
    val eventData: KxsAdsReceivedTelemetryPayload,
)

/**
 * The only event with a context field. Its payload tells which placement was requested.
 */
@Serializable
internal data class KxsAdRequestTelemetryEvent(
    val userId: String,
    val datePosted: String,
    val context: String,
    val eventName: String,
    val tenantToken: String,
    val deviceId: String,
    val eventData: KxsAdRequestTelemetryPayload,
)

/**
 * The page and category ids may be null, but a placement id is always required.
 */
@Serializable
internal data class KxsAdRequestTelemetryPayload(
    val briveTecPageId: String?,
    val categoryId: String?,
    val placementId: String,
)

@Serializable
internal data class KxsAdsImpressedTelemetryEvent(
    val userId: String,
    val datePosted: String,
    val eventName: String,
    val tenantToken: String,
    val deviceId: String,
    val eventData: KxsAdsImpressedTelemetryPayload,
)

/**
 * adImpressionId ties this impression to the placement named beside it.
 */
@Serializable
internal data class KxsAdsImpressedTelemetryPayload(
    val placementName: String,
    val placementId: String,
    val adImpressionId: String,
)

@Serializable
internal data class KxsAdsClickedTelemetryEvent(
    val userId: String,
    val datePosted: String,
    val eventName: String,
    val tenantToken: String,
    val deviceId: String,
    val eventData: KxsAdsClickedPayload,
)

/**
 * clickTarget records where the click led for the named placement.
 */
@Serializable
internal data class KxsAdsClickedPayload(
    val placementName: String,
    val placementId: String,
    val clickTarget: String,
)

/**
 * This uses the second envelope: it has no userId or tenantToken, and the key is spelled deviceID.
 * hashedPI and countryISO may be null.
 */
@Serializable
internal data class KxsAdsLoadTelemetryEvent(
    val eventName: String,
    val timeStamp: String,
    val deviceID: String,
    val hashedPI: String?,
    val countryISO: String?,
    val payload: KxsAdsLoadTelemetryPayload,
)

/**
 * errorMessage is required, so a failed load has to supply some text.
 */
@Serializable
internal data class KxsAdsLoadTelemetryPayload(
    val placementName: String,
    val placementId: String,
    val errorMessage: String,
)

/**
 * This has the same envelope as the load event, plus platform and adSource.
 */
@Serializable
internal data class KxsAdsImpressionTelemetryEvent(
    val eventName: String,
    val timeStamp: String,
    val deviceID: String,
    val hashedPI: String?,
    val countryISO: String?,
    val platform: String,
    val adSource: String,
    val payload: KxsAdsImpressionTelemetryPayload,
)

/**
 * Unlike the request payload, categoryId is not nullable here; only the page id may be null.
 */
@Serializable
internal data class KxsAdsImpressionTelemetryPayload(
    val adImpressionId: String,
    val adId: String,
    val briveTecPageId: String?,
    val contentName: String,
    val placementId: String,
    val categoryId: String,
)
