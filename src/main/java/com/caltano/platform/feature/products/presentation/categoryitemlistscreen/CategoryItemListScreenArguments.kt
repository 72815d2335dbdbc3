/*
 * Carries the category id and name the category item list screen opens with.
 */
package com.caltano.platform.feature.products.presentation.categoryitemlistscreen

import com.caltano.platform.framework.mvi.Arguments

public data class CategoryItemListScreenArguments(
    val categoryId: String,
    val  categoryName: String
): Arguments
