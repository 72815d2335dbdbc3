package com.caltano.platform.domain.auth.model

/** The signed-in shopper's account: its id, its attributes and the account API's links. */
data class ShopperAccount(
    val id: String,
    val attributes: ShopperAttributes,
    val links: ShopperLinks,
)
