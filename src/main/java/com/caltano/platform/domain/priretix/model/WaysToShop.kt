package com.caltano.platform.domain.priretix.model

enum class WaysToShop(
    val value: String,
) {
    InStore("IN_STORE"),
    PickupInStore("PICKUP_IN_STORE"),
    PickupCurbside("PICKUP_CURBSIDE"),
    Delivery("DELIVERY");

    companion object {
        /**
         * The match is exact and case-sensitive, so "delivery" or an unknown value returns null.
         */
        fun fromValue(value: String): WaysToShop? {
            return entries.firstOrNull {
                it.value == value
            }
        }
    }
}
