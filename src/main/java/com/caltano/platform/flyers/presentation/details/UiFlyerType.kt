package com.caltano.platform.flyers.presentation.details

/**
 * Sealed, with Interactive as its only subclass. Its tabs content may be null.
 */
public sealed class UiFlyerType {

    public data class Interactive(
        val tabsContentViewState: FlyerTabsContentViewState?,
    ) : UiFlyerType()
}
