/*
 * Serializable holder for a list of segment id strings.
 */
package com.caltano.platform.swiftlyservice.adsegments.model

import kotlinx.serialization.Serializable

@Serializable
data class GetSegmentIdsForShopperOutput(
    val segmentIds: List<String>
) {

}
