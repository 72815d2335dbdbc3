package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An advertisement with its placements and tracking data.
 *
 * @property version The version of the ad structure
 * @property aid Ad identifier
 * @property aiid Ad instance identifier
 * @property pid Identifier of the ad's placement configuration
 * @property adTelemetry Telemetry data for tracking
 * @property type Content type of the ad
 * @property placements Optional list of placements for the ad
 * @property width Optional width of the ad
 * @property height Optional height of the ad
 * @property title Optional title text
 * @property subtitle Optional subtitle text
 * @property randomizationStyle Strategy for randomizing carousel elements (default: FIXED)
 * @property propertyKeys Optional list of property keys, serialized as "keys"
 * @property image Optional image asset
 * @property sponsoredId Optional sponsored content identifier
 * @property pixelUrls Optional list of tracking pixel URLs
 * @property aspectRatio Optional aspect ratio
 */
@Serializable
public data class AdDTO(
    public val version: String,
    public val aid: String,
    public val aiid: String,
    public val pid: String,
    public val adTelemetry: AdTelemetry,
    public val type: String,
    public val placements: List<PlacementDTO>? = null,
    public val width: Int? = null,
    public val height: Int? = null,
    public val title: String? = null,
    public val subtitle: String? = null,
    public val randomizationStyle: CarouselRandomizationStyle? = CarouselRandomizationStyle.FIXED,
    @SerialName("keys")
    public val propertyKeys: List<String>? = null,
    public val image: ImageAsset? = null,
    public val sponsoredId: String? = null,
    public val pixelUrls: List<String>? = null,
    public val aspectRatio: String? = null,
)
