/*
 * Value holder pairing a flag name with its displayText, compared by both.
 */
package com.caltano.platform.feature.core.products.model

data class ProductFlag(
    val name: String,
    val displayText: String,
)
