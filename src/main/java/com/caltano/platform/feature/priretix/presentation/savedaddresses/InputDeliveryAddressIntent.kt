package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.framework.mvi.Intent

/** What the delivery address form is asked to do. */
public sealed class InputDeliveryAddressIntent : Intent {
    /** Asks to save the form as a new address. */
    public data object OnSaveNewAddress : InputDeliveryAddressIntent()

    /**
     * inputId is a plain String, so it must match input ids by text.
     */
    data class OnInputUpdate(val inputId: String, val inputText: String): InputDeliveryAddressIntent()

    /**
     * Asks to remove the address with this id.
     */
    data class OnRemoveAddress(val id: String): InputDeliveryAddressIntent()

    /**
     * Asks to save the address with this id.
     */
    data class OnUpdateAddress(val id: String): InputDeliveryAddressIntent()
}
