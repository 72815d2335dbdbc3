package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

/**
 * Search results container.
 *
 * @property coupons Coupon search results
 * @property products Product search results
 */
@Serializable
data class SearchResult(
    val coupons: CouponSearchResult? = null,
    val products: ProductSearchResult? = null
)
