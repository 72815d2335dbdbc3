/*
 * Maps each fulfillment method to a search filter string; PICKUP expands to
 * "PICKUP_IN_STORE,PICKUP_CURBSIDE".
 */
package com.caltano.platform.feature.priretix.presentation.util.ext

import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod

internal fun FulfillmentMethod.toWaysToShopSearchFilter(): String {
    // With no else branch, a new FulfillmentMethod value needs a mapping here before this
    // compiles.
    return when (this) {
        FulfillmentMethod.INSTORE -> "IN_STORE"
        FulfillmentMethod.PICKUP -> listOf("PICKUP_IN_STORE", "PICKUP_CURBSIDE").joinToString(",")
        FulfillmentMethod.DELIVERY -> "DELIVERY"
    }
}
