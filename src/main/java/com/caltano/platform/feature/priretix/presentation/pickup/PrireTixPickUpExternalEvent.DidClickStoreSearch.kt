package com.caltano.platform.feature.priretix.presentation.pickup

/**
 * Carries only one flag, with no search text or coordinates attached.
 */
data class DidClickStoreSearch(val searchUserLocation: Boolean) : PrireTixPickUpExternalEvent()
