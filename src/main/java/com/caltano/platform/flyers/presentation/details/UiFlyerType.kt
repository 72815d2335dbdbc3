package com.caltano.platform.flyers.presentation.details

/**
 * Sealed: a static flyer, or an interactive one whose tabs content may be null.
 */
public sealed class UiFlyerType {

    public data object Static : UiFlyerType()

    public data class Interactive(
        val tabsContentViewState: FlyerTabsContentViewState?,
    ) : UiFlyerType()
}
