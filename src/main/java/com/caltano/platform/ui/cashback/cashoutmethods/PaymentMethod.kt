package com.caltano.platform.ui.cashback.cashoutmethods

/** Where cash back is paid out; the screen's segments follow this order. */
enum class PaymentMethod { PAYPAL, VENMO }
