package com.caltano.platform.feature.priretix.presentation.savedaddresses

/**
 * inputId is a plain String, so it must match input ids by text.
 */
data class OnInputUpdate(val inputId: String, val inputText: String): InputDeliveryAddressIntent()
