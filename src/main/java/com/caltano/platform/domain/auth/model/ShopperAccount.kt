package com.caltano.platform.domain.auth.model

/**
 * The signed-in shopper's account: its id, its attributes, the account API's links and the ids the
 * push and inbox SDKs identify the shopper by.
 */
data class ShopperAccount(
    val id: String,
    val attributes: ShopperAttributes,
    val links: ShopperLinks,
    val profile: ShopperProfile = ShopperProfile(),
)

/** The shopper's ids at Airship and Synorio; null where the account has none. */
data class ShopperProfile(
    val airshipId: String? = null,
    val synorioId: String? = null,
)
