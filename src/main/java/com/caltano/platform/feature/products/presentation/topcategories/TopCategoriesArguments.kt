/*
 * Carries the category ids that the top categories screen fetches and shows.
 */
package com.caltano.platform.feature.products.presentation.topcategories

import com.caltano.platform.framework.mvi.Arguments

data class TopCategoriesArguments(
    val categoryIds: List<String>,
) : Arguments
