/*
 * Selects how a coupon and rebate list is loaded: by one qualifying product, by explicit coupon
 * and rebate ids, or by list state with optional category and ordering filters.
 */
package com.caltano.platform.ui.loyalty.coupons

import kotlinx.serialization.Serializable

public sealed class CouponsAndRebatesListDataFetchMode {
    @Serializable
    public data class ProductQualifying(val productId: String) : CouponsAndRebatesListDataFetchMode()
    @Serializable
    public data class ByIds(val couponIds: List<String>, val rebateIds: List<String>) : CouponsAndRebatesListDataFetchMode()
    /**
     * The state may be null, and category and ordering default to null when omitted.
     */
    @Serializable
    public data class ByState(val state: CouponsAndRebatesListState?, val categoryId: String? = null, val orderingId: String? = null) : CouponsAndRebatesListDataFetchMode()

    /**
     * For example, value 0x3e0 with shift 5 shifts to 0x1f, and the mask keeps those five bits,
     * giving 31.
     */
    public companion object {
        // Returns the 5-bit segment of [value] that starts at bit [shift].
        @JvmStatic
        public fun indexSegment(value: Int, shift: Int): Int = value shr shift and 0x1f
    }
}
