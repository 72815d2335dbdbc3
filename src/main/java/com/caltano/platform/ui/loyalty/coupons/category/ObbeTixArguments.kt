/*
 * Carries the required selected category id and an optional list of categories into the category
 * screen.
 */
package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.framework.mvi.Arguments

data class ObbeTixArguments(
    val selectedCategoryId : String,
    val availableCategories : ArrayList<SwiftlyStoreCategory>? = null,
) : Arguments
