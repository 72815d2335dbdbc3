/*
 * Serializable pairing of a placement id with the ad served for it.
 */
package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.Serializable

@Serializable
data class AdPlacementServeOutputAdsInner(
    val placementId: String,
    val ad: AdPlacementServeOutputAdsInnerAdPlacementsInner,
)
