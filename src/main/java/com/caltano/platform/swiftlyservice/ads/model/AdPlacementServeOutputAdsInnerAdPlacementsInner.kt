package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.Serializable

/**
 * An ad placement of an ad
 * @param id The ID of the ad placement
 * @param type The type of the ad placement
 * @param categoryId The category ID of the ad placement
 * @param externalPlacementId The external ID of the ad placement
 * @param sizes The banner sizes of this ad placement
 */

@Serializable
data class AdPlacementServeOutputAdsInnerAdPlacementsInner(

    val id: kotlin.String? = null,

    val type: kotlin.String? = null,

    val categoryId: kotlin.String? = null,

    val externalPlacementId: kotlin.String? = null,

    val sizes: kotlin.collections.List<BannerSizeDTO>? = null

)
