package com.caltano.platform.feature.priretix.presentation.savedaddresses

/**
 * Asks to remove the address with this id.
 */
data class OnRemoveAddress(val id: String): InputDeliveryAddressIntent()
