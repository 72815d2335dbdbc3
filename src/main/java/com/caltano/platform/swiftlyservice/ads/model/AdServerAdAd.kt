/*
 * Holds one ad as read or written by kotlinx.serialization, where version, aid, aiid, pid,
 * adTelemetry and type must be present and all other fields may be absent.
 */
package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent optional fields decode as null, except randomizationStyle, which falls back to FIXED, and
 * the JSON name "keys" maps to propertyKeys.
 */
@Serializable
data class AdServerAdAd(
    val version: String,
    val aid: String,
    val aiid: String,
    val pid: String,
    val adTelemetry: AdTelemetry,
    val type: String,
    val placements: List<PlacementDTO>? = null,
    val width: Int? = null,
    val height: Int? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val randomizationStyle: CarouselRandomizationStyle? = CarouselRandomizationStyle.FIXED,
    @SerialName("keys")
    val propertyKeys: List<String>? = null,
    val image: ImageAsset? = null,
    val sponsoredId: String? = null,
    val pixelUrls: List<String>? = null,
    val aspectRatio: String? = null
)
