/*
 * Closed set of user events for the update-account screen, so a handler can match them
 * exhaustively with when. Text and date edits carry the id of the input they change. The other
 * events carry no data and cover saving, the date picker, scanning and the login prompt for an
 * existing account.
 */
package com.caltano.platform.feature.identity.presentation.updateshopperaccount

import com.caltano.platform.domain.auth.model.ShopperAttributeInput

sealed class UpdateShopperAccountIntent {
    data class OnTextChanged(val inputId: String, val newTextValue: String) : UpdateShopperAccountIntent()

    /** A null date clears the input's date. */
    data class OnDateChanged(val inputId: String, val newDateValue: ShopperAttributeInput.DateValue?) : UpdateShopperAccountIntent()

    data object OnSavePressed : UpdateShopperAccountIntent()

    /**
     * Showing and dismissing the picker are separate events, so neither needs a flag.
     */
    data object OnShowDatePickerPressed : UpdateShopperAccountIntent()

    data object OnDatePickerDismissed : UpdateShopperAccountIntent()

    data object OnScanPressed : UpdateShopperAccountIntent()

    data object OnGoToLoginWithExistingAccountConfirmed : UpdateShopperAccountIntent()

    data object OnGoToLoginWithExistingAccountSkipped : UpdateShopperAccountIntent()
}
