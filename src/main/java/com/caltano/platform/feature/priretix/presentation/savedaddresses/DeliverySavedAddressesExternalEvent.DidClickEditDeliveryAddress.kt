package com.caltano.platform.feature.priretix.presentation.savedaddresses

/**
 * Emitted to leave this screen and edit the address with this id.
 */
data class DidClickEditDeliveryAddress(val deliveryAddressId: String): DeliverySavedAddressesExternalEvent()
