package com.caltano.platform.ui.componentCore

/**
 * Defaults give no title, no trailing icon and a no-op click.
 */
data class Loading(
    override val id: String = "",
    override val title: String? = null,
    override val showTrailingIcon: Boolean = false,
    override val onClick: () -> Unit = { },
) : SwiftlyStoreLocatorViewState()
