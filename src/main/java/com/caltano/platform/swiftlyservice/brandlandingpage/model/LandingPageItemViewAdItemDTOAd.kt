/*
 * Served ad for a placement and auction, carrying optional image and rounded image payloads.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

/**
 * The line item id, billable flag, ad source and position are all nullable. An unrecognised
 * adSource value is not mapped to null here.
 */
@Serializable
data class LandingPageItemViewAdItemDTOAd(
    val placementId: String,
    val auctionId: String,
    val imageAdDTO: ImageAdDTO? = null,
    val roundedImageAdDTO: RoundedImageAdDTO? = null,
    val lineItemId: String? = null,
    val billable: Boolean? = null,
    val adSource: AdSource? = null,
    val position: String? = null,
)
