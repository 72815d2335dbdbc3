package com.caltano.platform.ui.componentCore

/**
 * Store Locator View State configured for a location selected for current user.
 */
data class MyStore(

    override val id: String = "",
    override val title: String = "123 Main St",
    override val showTrailingIcon: Boolean = true,
    override val onClick: () -> Unit = { },
) : SwiftlyStoreLocatorViewState()
