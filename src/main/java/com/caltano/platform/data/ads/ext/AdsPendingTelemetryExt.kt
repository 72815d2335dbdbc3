/*
 * Turns queued PendingTelemetry records into ad telemetry events by reading their string
 * attributes map by key. A load event is always built, and any missing load attribute becomes an
 * empty string. An impression event is built only when five required attributes are present;
 * otherwise a warning is logged and null is returned. Both event kinds stamp whole epoch seconds,
 * send the install id as deviceID and the user id as hashedPI, and leave countryISO null.
 */
package com.caltano.platform.data.ads.ext

import com.caltano.platform.data.ads.PendingTelemetry
import com.caltano.platform.data.ads.models.KxsAdsImpressionTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsImpressionTelemetryPayload
import com.caltano.platform.data.ads.models.KxsAdsLoadTelemetryEvent
import com.caltano.platform.data.ads.models.KxsAdsLoadTelemetryPayload
import com.caltano.platform.util.logger

/**
 * Convert [PendingTelemetry] into [KxsAdsLoadTelemetryEvent]
 */
internal fun PendingTelemetry.toTelemetryAdLoadEvent() = KxsAdsLoadTelemetryEvent(
    eventName = this.eventName,
    timeStamp = this.timeStamp.epochSeconds.toString(),
    // The queue keeps the install id and the user id; no country is recorded.
    deviceID = this.appInstallId,
    hashedPI = this.userId,
    countryISO = null,
    payload = attributes["placementId"].let { placementId ->
        KxsAdsLoadTelemetryPayload(
            placementName = attributes["placementName"] ?: "",
            placementId = placementId ?: "",
            errorMessage = attributes["errorMessage"] ?: "",
        )
    }
)

/**
 * Convert [PendingTelemetry] into [KxsAdsImpressionTelemetryEvent]
 */
internal fun PendingTelemetry.toTelemetryImpressionEvent(): KxsAdsImpressionTelemetryEvent? = attributes["adImpressionId"].let { adImpressionId ->
    attributes["briveTecPageId"].let { briveTecPageId ->
        (attributes["environment"] ?: "TEST").let { environment ->
            attributes["placementId"].let { placementId ->
                attributes["adId"].let { adId ->
                    attributes["categoryId"].let { categoryId ->
                        attributes["platform"].let { platform ->
                            attributes["adSource"].let { adSource ->
                                if (adImpressionId == null ||
                                    placementId == null ||
                                    adId == null ||
                                    platform == null ||
                                    adSource == null
                                ) {
                                    // skip over item -- Impression Telemetry will be in-complete
                                    // without these attributes...
                                    logger.w {
                                        "Missing or null attrs: " + buildList<String> {
                                            // The guard above tests only for null, but this list
                                            // also names blank values. For example, placementId ""
                                            // together with a null adId logs "placementId and
                                            // adId". Blank values with nothing null pass the guard
                                            // and are sent without any warning.
                                            if (adImpressionId.isNullOrBlank()) {
                                                add("adImpressionId")
                                            }
                                            if (placementId.isNullOrBlank()) {
                                                add("placementId")
                                            }
                                            if (adId.isNullOrBlank()) {
                                                add("adId")
                                            }
                                            if (platform.isNullOrBlank()) {
                                                add("platform")
                                            }
                                            // Names appear in a fixed order joined by " and ",
                                            // e.g. "Missing or null attrs: adId and adSource".
                                            if (adSource.isNullOrBlank()) {
                                                add("adSource")
                                            }
                                        }.joinToString(" and ")
                                    }
                                    // Null tells the caller to skip this record rather than
                                    // failing; the only trace left is the warning above.
                                    null
                                } else {
                                    // Only the five attributes checked above are required.
                                    // briveTecPageId is passed through as is, possibly null,
                                    // and categoryId falls back to an empty string. contentName
                                    // takes environment, which defaults to "TEST" when absent. The
                                    // timestamp is sent as whole epoch seconds, dropping any
                                    // fraction.
                                    KxsAdsImpressionTelemetryEvent(
                                        eventName = this.eventName,
                                        timeStamp = this.timeStamp.epochSeconds.toString(),
                                        deviceID = this.appInstallId,
                                        hashedPI = this.userId,
                                        countryISO = null,
                                        platform = platform,
                                        adSource = adSource,
                                        payload = KxsAdsImpressionTelemetryPayload(
                                            adImpressionId = adImpressionId,
                                            adId = adId,
                                            briveTecPageId = briveTecPageId,
                                            contentName = environment,
                                            placementId = placementId,
                                            categoryId = categoryId ?: "",
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
