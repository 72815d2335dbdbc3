/*
 * Serializable top bar state with two variants. Simple carries a title and optional back button
 * fields, and WithLogo carries only a logo. Trailing content and a dropdown menu sit on the base
 * class, so callers read them without matching on the variant.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * The top bar: a title or the logo, an optional back button and trailing content.
 */
@Serializable
sealed class SwiftlyTopBarViewState : ViewState {
    /**
     * Both are abstract, so each variant stores them as constructor properties that default to
     * null.
     */
    abstract val trailingContent: List<TopBarTrailingContent>?
    abstract val swiftlyDropdownMenuViewState: SwiftlyDropdownMenuViewState?

    @Serializable
    data class Simple(
        override val id: String = "",
        val title: String,
        val showBackButton: Boolean = false,
        val backButtonStyle: SwiftlyTopBarBackButtonStyle = SwiftlyTopBarBackButtonStyle.Back,
        val onBackPressed: () -> Unit = {},
        override val trailingContent: List<TopBarTrailingContent>? = null,
        override val swiftlyDropdownMenuViewState: SwiftlyDropdownMenuViewState? = null,
    ) : SwiftlyTopBarViewState()

    /**
     * WithLogo has no back button fields, so this variant can't show one.
     */
    @Serializable
    data class WithLogo(
        override val id: String = "",
        val logo: SwiftlyLogoViewState,
        override val trailingContent: List<TopBarTrailingContent>? = null,
        override val swiftlyDropdownMenuViewState: SwiftlyDropdownMenuViewState? = null,
    ) : SwiftlyTopBarViewState()
}
