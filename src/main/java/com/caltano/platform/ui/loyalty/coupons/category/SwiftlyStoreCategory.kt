package com.caltano.platform.ui.loyalty.coupons.category

/**
 * A category a coupon list can be opened on; its id is what ObbeTixArguments.selectedCategoryId names.
 */
data class SwiftlyStoreCategory(
    val id: String,
    val name: String,
)
