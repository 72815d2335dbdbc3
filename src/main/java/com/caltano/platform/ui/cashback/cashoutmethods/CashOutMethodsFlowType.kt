package com.caltano.platform.ui.cashback.cashoutmethods

import kotlinx.serialization.Serializable

/** Why the cash-out methods screen is open: to cash out the balance, or to update the saved method. */
@Serializable
enum class CashOutMethodsFlowType { BALANCE, UPDATE }
