package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.Serializable

/**
 * Data type for an image asset of an ad.
 */
@Serializable
public data class ImageAsset(
    val id: String,
    val densities: List<SwiftlyImageDensityUrl>,
    val action: AdAction,
    /**
     * Mandatory to describe the content in images.
     */
    val altText: String,
    val revision: Int? = null,
)
