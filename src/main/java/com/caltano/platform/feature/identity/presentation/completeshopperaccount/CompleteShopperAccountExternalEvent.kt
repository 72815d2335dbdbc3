package com.caltano.platform.feature.identity.presentation.completeshopperaccount

public sealed class CompleteShopperAccountExternalEvent {
    /**
     * Carries the pressed link's url out of this screen.
     */
    public data class DidLinkPressed(public val url: String) : CompleteShopperAccountExternalEvent()
}
