package com.caltano.platform.ui.componentCore

/**
 * Store Locator View State configured for locations that are not selected. A prompt to choose a store.
 */
data class SelectStore(
    override val id: String = "",
    override val title: String? = null,
    override val showTrailingIcon: Boolean = true,
    override val onClick: () -> Unit = { },
) : SwiftlyStoreLocatorViewState()
