/*
 * Passes a delivery address id as a screen's navigation arguments.
 */
package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.framework.mvi.Arguments

data class InputDeliveryAddressArguments(
    val deliveryAddressId: String
): Arguments
