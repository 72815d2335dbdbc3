/*
 * Pairs a coupon's data with its search result info for serialization.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

@Serializable
public data class CouponSearchResult(
    val info: SearchResultInfo,
    val couponDto: CouponDto,
)
