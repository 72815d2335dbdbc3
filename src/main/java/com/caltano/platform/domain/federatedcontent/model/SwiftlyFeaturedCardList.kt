/*
 * Groups featured cards under a single title, keeping the list's given order.
 */
package com.caltano.platform.domain.federatedcontent.model

data class SwiftlyFeaturedCardList(
    val title: String,
    val cards: List<SwiftlyFeaturedCard>
)
