/*
 * Carries the product barcodes and optional store id that open the all-products screen.
 */
package com.caltano.platform.flyers.presentation.allproducts

import com.caltano.platform.framework.mvi.Arguments

data class ViewAllProductsArguments(
    val upcs: List<String>,
    val storeId: String?,
) : Arguments
