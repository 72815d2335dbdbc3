/*
 * Configures up to two cart redirect buttons, each converted through CartRedirectButtonSerializer.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.CartRedirectButtonSerializer

import kotlinx.serialization.Serializable

/**
 * When a key is missing, first falls back to Coupons and second stays null.
 */
@Serializable
data class CartRedirectButtons(
    @Serializable(with = CartRedirectButtonSerializer::class)
    val first: CartRedirectButton = CartRedirectButton.Coupons,
    @Serializable(with = CartRedirectButtonSerializer::class)
    val second: CartRedirectButton? = null,
)
