package com.caltano.platform.domain.auth.custom

/** The shopper a token belongs to, and whether that shopper is anonymous. */
data class GetShopperIdResult(
    @JvmField val shopperId: String,
    @JvmField val anonymous: Boolean,
)
