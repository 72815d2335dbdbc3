/*
 * Converts between the UI FulfillmentMethod enum and the domain WaysToShop options, and turns
 * either type into analytics labels. toAvailableWayToShop picks an option the store actually
 * offers and falls back to InStore. The reverse mapping folds both pickup variants into PICKUP,
 * and both label functions give the same text for matching values.
 */
package com.caltano.platform.ui.priretix.presentation.api.util

import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod

public fun FulfillmentMethod.toAvailableWayToShop(availableOptions: List<WaysToShop>?): WaysToShop {
    // A null or empty options list yields InStore for every method, including DELIVERY and PICKUP.
    if (availableOptions.isNullOrEmpty()) return WaysToShop.InStore
    return when (this) {
        FulfillmentMethod.INSTORE -> {
            return WaysToShop.InStore
        }
        FulfillmentMethod.DELIVERY -> {
            if (availableOptions.contains(WaysToShop.Delivery)) {
                WaysToShop.Delivery
            } else {
                WaysToShop.InStore
            }
        }
        // With one pickup variant offered, that exact variant is returned, so [Delivery,
        // PickupCurbside] gives PickupCurbside. With two or more entries, PickupInStore is
        // returned; the count includes repeats, so [PickupCurbside, PickupCurbside] also gives
        // PickupInStore.
        FulfillmentMethod.PICKUP -> {
            val pickupOptions = getPickupOptions(availableOptions)
            if (pickupOptions.isEmpty()) {
                WaysToShop.InStore
            } else if (pickupOptions.size == 1) {
                pickupOptions.single()
            } else {
                WaysToShop.PickupInStore
            }
        }
    }
}

public fun FulfillmentMethod?.toAnalyticsEventValue(): String {
    return when (this) {
        FulfillmentMethod.INSTORE -> "In-Store"
        FulfillmentMethod.DELIVERY -> "Delivery"
        FulfillmentMethod.PICKUP -> "Pickup"
        // No method gives an empty label, not a placeholder.
        null -> ""
    }
}

/**
 * Null, or any WaysToShop value not listed here, maps to null.
 */
public fun WaysToShop?.toFulfillmentMethod(): FulfillmentMethod? {
    return when (this) {
        WaysToShop.InStore -> FulfillmentMethod.INSTORE
        WaysToShop.Delivery -> FulfillmentMethod.DELIVERY
        WaysToShop.PickupCurbside,
        WaysToShop.PickupInStore -> FulfillmentMethod.PICKUP
        else -> null
    }
}

public fun WaysToShop?.toAnalyticsEventValue(): String {
    return when (this) {
        WaysToShop.InStore -> "In-Store"
        WaysToShop.Delivery -> "Delivery"
        WaysToShop.PickupCurbside,
        WaysToShop.PickupInStore -> "Pickup"
        else -> ""
    }
}

private fun getPickupOptions(availableOptions: List<WaysToShop>): List<WaysToShop> {
    return availableOptions.filter { it == WaysToShop.PickupInStore || it == WaysToShop.PickupCurbside }
}
