/*
 * Immutable checkout arguments holding a source URL and a title.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.framework.mvi.Arguments

data class CartCheckoutArguments(
    val sourceUrl: String,
    val title: String
) : Arguments
