/*
 * Builds the screen's starting state from the rebates configuration, before any arguments arrive.
 * The enabled-method list is computed once per factory, and both the offered methods and the
 * default selection come from it.
 */
package com.caltano.platform.ui.cashback.cashoutmethods

import com.caltano.platform.framework.config.RebatesConfiguration
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

data class CashOutMethodsModelStateFactory(
    val rebatesConfiguration: RebatesConfiguration
) : ModelStateFactory {

    // Venmo is only offered when it is enabled in the rebates configuration
    val enabledPaymentMethods = PaymentMethod.entries.filter {
        // Example: with venmoCashoutEnabled false, VENMO fails both checks and is dropped, while
        // every other entry passes the first check.
        it != PaymentMethod.VENMO || rebatesConfiguration.venmoCashoutEnabled
    }

    override fun initialModelState(): ModelState {
        // The default selection is the first enabled method in enum declaration order. first()
        // throws if no method is enabled.
        return CashOutMethodsModelState(
            wereArgsInitialised = false,
            flowType = null,
            availablePaymentMethods = enabledPaymentMethods,
            selectedPaymentMethod = enabledPaymentMethods.first(),
            inputSaveState = null,
            currentVenmoAccount = "",
            venmoTextInput = "",
            isVenmoInputInvalid = false,
            currentPaypalEmail = "",
            paypalTextInput = "",
            isPaypalInputInvalid = false,
            commonState = CommonState()
        )
    }
}
