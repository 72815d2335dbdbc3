/*
 * Carries the id of the category whose subcategories the list screen loads.
 */
package com.caltano.platform.feature.products.presentation.subcategorylist

import com.caltano.platform.framework.mvi.Arguments

public data class SubcategoryListArguments(
    val categoryId: String,
) : Arguments
