package com.caltano.platform.domain.priretix.model

enum class WaysToShop(
    val value: String,
    val defaultFulfillmentMode: FulfillmentMode,
) {
    StorePickup("store_pickup", FulfillmentMode.CurbsidePickup),
    Delivery("delivery", FulfillmentMode.Delivery);

    companion object {
        /**
         * The match is exact and case-sensitive, so "Delivery" or an unknown value returns null.
         */
        fun fromValue(value: String): WaysToShop? {
            return entries.firstOrNull {
                it.value == value
            }
        }
    }
}
