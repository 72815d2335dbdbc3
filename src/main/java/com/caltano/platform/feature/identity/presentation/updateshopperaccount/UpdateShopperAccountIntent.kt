package com.caltano.platform.feature.identity.presentation.updateshopperaccount

/**
 * Sealed, so a `when` over intents is exhaustive without an else branch.
 */
sealed class UpdateShopperAccountIntent {
    data class OnTextChanged(val inputId: String, val newTextValue: String) : UpdateShopperAccountIntent()

    /** The picked date as epoch milliseconds (UTC midnight of the day). */
    data class OnDateChanged(val inputId: String, val newDateValue: Long) : UpdateShopperAccountIntent()

    data object OnSavePressed : UpdateShopperAccountIntent()

    data object OnShowDatePickerPressed : UpdateShopperAccountIntent()

    data object OnDatePickerDismissed : UpdateShopperAccountIntent()

    data object OnScanPressed : UpdateShopperAccountIntent()

    data object OnGoToLoginWithExistingAccountConfirmed : UpdateShopperAccountIntent()

    data object OnGoToLoginWithExistingAccountSkipped : UpdateShopperAccountIntent()
}
