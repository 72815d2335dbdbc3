/*
 * Carries the starting UPC list, which onAttached copies into model state.
 */
package com.caltano.platform.feature.products.presentation.productcarousel

import com.caltano.platform.framework.mvi.Arguments

data class ProductCarouselArguments(
    val productUpcs: List<String>
) : Arguments
