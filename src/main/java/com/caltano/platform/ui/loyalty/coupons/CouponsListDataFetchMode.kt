package com.caltano.platform.ui.loyalty.coupons

import kotlinx.serialization.Serializable

/**
 * Defines how coupon data should be fetched for a coupons list.
 */
@Serializable
public sealed class CouponsListDataFetchMode {
    /**
     * Fetch data for a predefined list of coupons by their IDs.
     */
    @Serializable
    public data class ByIds(
        val couponIds: List<String>,
    ) : CouponsListDataFetchMode()

    /**
     * Fetch data for coupons filtered by their state.
     */
    @Serializable
    public data class ByState(
        val state: CouponsListState?,
        val categoryId: String? = null,
        val orderingId: String? = null,
    ) : CouponsListDataFetchMode()

    /**
     * Fetch data for coupons that qualify for a specific product.
     */
    @Serializable
    public data class ProductQualifying(
        val productId: String,
    ) : CouponsListDataFetchMode()
}
