package com.caltano.platform.feature.identity.presentation.completeshopperaccount

public sealed class CompleteShopperAccountIntent {
    public data class OnTextChanged(
        public val inputId: String,
        val newTextValue: String
    ) : CompleteShopperAccountIntent()

    /**
     * Password edits come through this intent rather than OnTextChanged.
     */
    public data class OnPasswordChanged(
        public val inputId: String,
        public val newTextValue: String,
    ) : CompleteShopperAccountIntent()

    /**
     * Internal, so only code inside this module can raise it.
     */
    internal data class OnLinkClicked(val url: String) : CompleteShopperAccountIntent()
}
