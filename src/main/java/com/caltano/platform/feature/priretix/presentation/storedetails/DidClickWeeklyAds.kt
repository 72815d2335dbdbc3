package com.caltano.platform.feature.priretix.presentation.storedetails

/**
 * @param storeId id of store
 */
public data class DidClickWeeklyAds(
    val storeId: String,
) : StoreDetailsExternalEventV2()
