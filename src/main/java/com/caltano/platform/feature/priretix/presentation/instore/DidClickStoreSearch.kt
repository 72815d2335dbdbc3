package com.caltano.platform.feature.priretix.presentation.instore

/**
 * Carries only the location flag; no coordinates or query text come with it.
 */
public data class DidClickStoreSearch(
    val searchUserLocation: Boolean
) : PrireTixInStoreExternalEvent()
