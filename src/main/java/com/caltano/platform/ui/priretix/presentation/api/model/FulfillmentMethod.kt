/*
 * Three fulfillment options; fromName matches entry names ignoring case and returns null when none
 * match.
 */
package com.caltano.platform.ui.priretix.presentation.api.model

public enum class FulfillmentMethod {
    INSTORE, DELIVERY, PICKUP;

    public companion object {
        public fun fromName(name: String): FulfillmentMethod? {
            return entries.firstOrNull { it.name.equals(name, true) }
        }
    }
}
