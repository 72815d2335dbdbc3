/*
 * Serializable payload holding a list of AdPlacementServeOutputAdsInner entries under the ads
 * field.
 */
package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.Serializable

@Serializable
public data class AdPlacementServeOutput(
    public val ads: kotlin.collections.List<AdPlacementServeOutputAdsInner>
)
