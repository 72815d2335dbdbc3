/*
 * Declares the intents the complete shopper account screen handles. Text, password, checkbox and
 * date changes name the input they change by inputId, while scan and sign up carry no data.
 */
package com.caltano.platform.feature.identity.presentation.completeshopperaccount

import com.caltano.platform.domain.auth.model.ShopperAttributeInput

public sealed class CompleteShopperAccountIntent {
    public data class OnTextChanged(
        public val inputId: String,
        val newTextValue: String
    ) : CompleteShopperAccountIntent()

    public data class OnPasswordChanged(
        public val inputId: String,
        public val newTextValue: String,
    ) : CompleteShopperAccountIntent()

    public data class OnCheckBoxChanged(public val inputId: String, public val isChecked: Boolean) : CompleteShopperAccountIntent()

    public data class OnDateChanged(
        public val inputId: String,
        public val newDateValue: ShopperAttributeInput.DateValue,
    ) : CompleteShopperAccountIntent()

    public data object OnScanPressed : CompleteShopperAccountIntent()

    public data object OnSignUpPressed : CompleteShopperAccountIntent()

    /**
     * Marked internal, so only code in this module can create a link click intent.
     */
    internal data class OnLinkClicked(val url: String) : CompleteShopperAccountIntent()
}
