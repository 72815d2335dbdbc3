/*
 * Holds one batched coupon request's merged categories, limits and ordering.
 */
package com.caltano.platform.domain.loyalty.coupons

data class AllCouponsByCategoryBatchedRequestArguments(
    val categoryIds: ArrayList<String>,
    val limit: Int?,
    val limitPerCategory: Int?,
    val selectedOrderingId:String?,
)
