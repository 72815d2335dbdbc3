/*
 * Reduced form of StoreDetailV2 holding only identity, location, weekly hours and ways to shop,
 * with no derived flag.
 */
package com.caltano.platform.domain.store.model

import com.caltano.platform.domain.priretix.model.WaysToShop

public data class StoreSummaryV2(
    val storeId: String,
    val displayName: String,
    val location: StoreLocation,
    val hours: OperationalHours,
    val waysToShop: List<WaysToShop>,
)
