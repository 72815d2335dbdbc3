/*
 * Serializable record of received ads: their count, lists of impression and ad ids, an optional
 * page id and a placement id.
 */
package com.caltano.platform.data.ads.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without SerialName keep their Kotlin property names as JSON keys.
 */
@Serializable
internal data class KxsAdsReceivedTelemetryPayload(
    @SerialName(value = "AdsCount")
    val adsCount: Int,
    @SerialName(value = "AdImpressionId")
    val adImpressionIds: List<String>,
    @SerialName(value = "AdId")
    val adIds: List<String>,
    val briveTecPageId: String?,
    val placementId: String,
)
