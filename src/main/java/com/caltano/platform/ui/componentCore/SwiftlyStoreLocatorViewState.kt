package com.caltano.platform.ui.componentCore

/**
 * The store locator row: loading, the user's store, another store, or a prompt to select one.
 */
sealed class SwiftlyStoreLocatorViewState : ViewState {
    abstract override val id: String
    abstract val title: String?
    abstract val showTrailingIcon: Boolean
    abstract val onClick: () -> Unit
    /**
     * Defaults give no title, no trailing icon and a no-op click.
     */
    data class Loading(
        override val id: String = "",
        override val title: String? = null,
        override val showTrailingIcon: Boolean = false,
        override val onClick: () -> Unit = { },
    ) : SwiftlyStoreLocatorViewState()

    /**
     * Store Locator View State configured for a location selected for current user.
     */
    data class MyStore(

        override val id: String = "",
        override val title: String = "123 Main St",
        override val showTrailingIcon: Boolean = true,
        override val onClick: () -> Unit = { },
    ) : SwiftlyStoreLocatorViewState()

    /**
     * Store Locator View State configured for a location that isn't selected by the current user.
     */
    data class OtherStore(

        override val id: String = "",
        override val title: String = "123 Main St",
        override val showTrailingIcon: Boolean = true,
        override val onClick: () -> Unit = { },
    ) : SwiftlyStoreLocatorViewState()

    /**
     * Store Locator View State configured for locations that are not selected. A prompt to choose a store.
     */
    data class SelectStore(
        override val id: String = "",
        override val title: String? = null,
        override val showTrailingIcon: Boolean = true,
        override val onClick: () -> Unit = { },
    ) : SwiftlyStoreLocatorViewState()
}
