package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.framework.mvi.ExternalEvent

/** What the saved delivery addresses screen tells its router. */
public sealed class DeliverySavedAddressesExternalEvent : ExternalEvent {
    /** The shopper wants to add an address. */
    public data object DidAddNewDeliveryAddress : DeliverySavedAddressesExternalEvent()

    /**
     * Emitted to leave this screen and edit the address with this id.
     */
    data class DidClickEditDeliveryAddress(val deliveryAddressId: String): DeliverySavedAddressesExternalEvent()
}
