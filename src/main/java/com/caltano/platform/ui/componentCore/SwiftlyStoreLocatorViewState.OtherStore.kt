package com.caltano.platform.ui.componentCore

/**
 * Store Locator View State configured for a location that isn't selected by the current user.
 */
data class OtherStore(

    override val id: String = "",
    override val title: String = "123 Main St",
    override val showTrailingIcon: Boolean = true,
    override val onClick: () -> Unit = { },
) : SwiftlyStoreLocatorViewState()
