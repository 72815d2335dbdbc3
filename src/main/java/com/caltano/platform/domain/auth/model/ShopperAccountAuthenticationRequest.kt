/*
 * Holds a shopper id, a token and that token's expiration value.
 */
package com.caltano.platform.domain.auth.model

data class ShopperAccountAuthenticationRequest(
    val shopperId: String,
    val token: String,
    val expirationMs: Long,
)
