package com.caltano.platform.feature.identity.presentation.updateshopperaccount

/**
 * Sealed, so a `when` over intents is exhaustive without an else branch.
 */
internal sealed class UpdateShopperAccountIntent {
    data class OnTextChanged(val inputId: String, val newTextValue: String) : UpdateShopperAccountIntent()
}
