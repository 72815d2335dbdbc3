/*
 * Serializable screen arguments that tell the cash-out methods screen which flow type to run.
 */
package com.caltano.platform.ui.cashback.cashoutmethods

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
data class CashOutMethodsArguments(
    val flowType: CashOutMethodsFlowType
) : Arguments
