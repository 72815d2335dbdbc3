package com.caltano.platform.feature.priretix.presentation.savedaddresses

/**
 * Asks to save the address with this id.
 */
data class OnUpdateAddress(val id: String): InputDeliveryAddressIntent()
