/*
 * Declares the events the complete shopper account screen sends out: a link press with its URL,
 * completion, back, scan, a login request and skip; only the link event carries data.
 */
package com.caltano.platform.feature.identity.presentation.completeshopperaccount

import com.caltano.platform.framework.mvi.ExternalEvent

public sealed class CompleteShopperAccountExternalEvent : ExternalEvent {
    public data class DidLinkPressed(public val url: String) : CompleteShopperAccountExternalEvent()

    public data object DidCompleteShopperAccount : CompleteShopperAccountExternalEvent()

    public data object DidPressBack : CompleteShopperAccountExternalEvent()

    public data object DidPressScan : CompleteShopperAccountExternalEvent()

    public data object DidRequestedLogin : CompleteShopperAccountExternalEvent()

    public data object DidSkip : CompleteShopperAccountExternalEvent()
}
