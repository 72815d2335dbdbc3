/*
 * Holds one ad-server result as serializable data: placement, ad payload and auction IDs are
 * required, while line item, billing, source, position and tracker lists default to null when
 * absent.
 */
package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.Serializable

@Serializable
data class AdServerAd(
    val placementId: String,
    val ad: AdServerAdAd,
    val auctionId: String,
    val lineItemId: String? = null,
    val billable: Boolean? = null,
    val adSource: AdSource? = null,
    val position: String? = null,
    val javascriptTrackers: List<String>? = null,
    val clickTrackers: List<String>? = null,
    val impressionTrackers: List<String>? = null
)
