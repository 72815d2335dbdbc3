/*
 * Full store record; besides its fields it derives one flag, once at construction, from the
 * ways-to-shop list.
 */
package com.caltano.platform.domain.store.model

import com.caltano.platform.domain.priretix.model.WaysToShop

public data class StoreDetailV2(
    val storeId: String,
    val displayName: String,
    val location: StoreLocation,
    val phoneNumbers: List<StorePhoneNumber>,
    val hours: OperationalHours,
    val amenities: List<String?>,
    val payments: List<String?>,
    val waysToShop: List<WaysToShop>,
    val departments: List<StoreDepartment>,
    val webLinks: List<StoreWebLink>,
    val languages: List<String?>,
    val darkStore: Boolean,
) {
    /**
     * For example, [InStore] gives false, an empty list gives false, and any other entry gives
     * true.
     */
    val hasNonInStoreWays: Boolean = waysToShop.any { it != WaysToShop.InStore }
}
