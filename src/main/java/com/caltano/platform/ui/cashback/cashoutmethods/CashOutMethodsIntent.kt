package com.caltano.platform.ui.cashback.cashoutmethods

/**
 * Text input change is the only intent this screen takes.
 */
sealed class CashOutMethodsIntent {
    data class OnTextInputChanged(val input: String) : CashOutMethodsIntent()
}
