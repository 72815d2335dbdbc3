/*
 * Serializable grouping of a titled, ordered list of SwiftlyFeaturedCard entries.
 */
package com.caltano.platform.swiftlyservice.federatedcontent.model

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyFeaturedCardList(
    val title: String,
    val cards: List<SwiftlyFeaturedCard>,
)
