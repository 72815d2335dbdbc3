package com.caltano.platform.feature.priretix.presentation.instore

/**
 * Identifies the chosen store by id alone; no coordinates are carried.
 */
public data class DidTapShopThisStore(
    val storeId: String
) : PrireTixInStoreExternalEvent()
