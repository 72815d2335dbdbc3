package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.framework.mvi.Arguments

/**
 * Unlike ObbeTixArguments, the selected category id here may be null.
 */
data class ObbeTixCompositeArguments(
    val selectedCategoryId : String?,
    val availableCategories : ArrayList<SwiftlyStoreCategory>? = null,
) : Arguments
