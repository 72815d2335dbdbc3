/*
 * Immutable state of the cash-out methods screen: the offered and selected payment method, the
 * input save state, and for Venmo and PayPal each, the stored value, the text being edited and an
 * invalid flag.
 */
package com.caltano.platform.ui.cashback.cashoutmethods

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class CashOutMethodsModelState(
    val wereArgsInitialised: Boolean,
    val flowType: CashOutMethodsFlowType?,
    val availablePaymentMethods: List<PaymentMethod>,
    val selectedPaymentMethod: PaymentMethod,
    val inputSaveState: InputSaveState?,
    val currentVenmoAccount: String,
    val venmoTextInput: String,
    val isVenmoInputInvalid: Boolean,
    val currentPaypalEmail: String,
    val paypalTextInput: String,
    val isPaypalInputInvalid: Boolean,
    override val commonState: CommonState
) : StateCommon {
    /**
     * Swaps only the shared common state and keeps every screen field as it is.
     */
    override fun copyCommon(commonState: CommonState): CashOutMethodsModelState {
        return copy(commonState = commonState)
    }
}
