package com.caltano.platform.domain.auth.model

/**
 * Data from credential authentication.
 */
data class ShopperAccountAuthenticationData(
    /** User id */
    val userId: String,
    /** Bearer token */
    val bearerToken: String,
    /** Expiration date of the bearerToken */
    val expirationMs: Long,
)
