package com.caltano.platform.ui.cashback.cashoutmethods

/** Where saving the entered PayPal e-mail or Venmo account stands. */
enum class InputSaveState { LOADING, SUCCESS, FAILURE }
