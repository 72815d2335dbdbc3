/*
 * Wraps a list of saved shopper addresses as one value.
 */
package com.caltano.platform.domain.priretix.model

data class ShopperAddresses(
    val records: List<ShopperAddress>,
)
