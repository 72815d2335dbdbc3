package com.caltano.platform.ui.cashback.cashoutmethods

/**
 * What the screen sends: a segment picked, the input edited, the button or "find more deals"
 * pressed.
 */
sealed class CashOutMethodsIntent {
    data class OnTextInputChanged(val input: String) : CashOutMethodsIntent()

    data object OnVenmoPickerClicked : CashOutMethodsIntent()

    data object OnPaypalPickerClicked : CashOutMethodsIntent()

    data object OnButtonClicked : CashOutMethodsIntent()

    data object FindMoreDealsClicked : CashOutMethodsIntent()
}
