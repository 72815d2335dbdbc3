/*
 * Selected quantity with its step and bounds, all kept as strings.
 */
package com.caltano.platform.domain.cart.model

public data class ItemQuantity(
    val selected: String,
    val unitOfMeasureText: String,
    val incrementBy: String,
    val minimumAllowed: String,
    val maximumAllowed: String,
)
