package com.caltano.platform.data.shopperaccount.model.local

import kotlinx.serialization.Serializable

/** The shopper account as kept on the device, as JSON in the "shopper-account" settings. */
@Serializable
data class LocalShopperAccount(
    val id: String,
    val localShopperAttributes: LocalShopperAttributes,
    val localShopperLinks: LocalShopperLinks,
)
