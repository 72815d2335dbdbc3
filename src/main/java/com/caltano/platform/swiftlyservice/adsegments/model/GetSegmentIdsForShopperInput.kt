/*
 * Serializable POST body carrying the shopper and tenant ids to look up.
 */
package com.caltano.platform.swiftlyservice.adsegments.model

import kotlinx.serialization.Serializable

@Serializable
data class GetSegmentIdsForShopperInput(
    val swiftlyShopperId: String,
    val tenantId: String
) {

}
