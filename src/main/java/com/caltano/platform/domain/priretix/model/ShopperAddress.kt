/*
 * A saved shopper address: the postal fields plus id, alias and default flag.
 */
package com.caltano.platform.domain.priretix.model

data class ShopperAddress(
    val id: String,
    val alias: String,
    val firstLine: String,
    val city: String,
    val state: String,
    val postalCode: String,
    val isDefault: Boolean,
)
