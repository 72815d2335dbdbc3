/*
 * Holds a title and subhead as view state and builds, once at construction, a tertiary short text
 * button whose label is the url and whose click runs onClick.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Equality and copy cover only the constructor properties, so copy rebuilds buttonViewState from
 * the url and onClick.
 */
@Serializable
public data class SwiftlyProp65ViewState(
    public val titleText: String,
    public val subheadText: String,
    private val url: String,
    private val onClick: () -> Unit = {},
) : ViewState {
    // The id is fixed empty, so every instance reports the same id.
    public override val id: String = ""

    // Tertiary short button labelled with the url, wired to the same click handler
    public val buttonViewState: SwiftlyButtonViewState =
        SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text(url),
            style = SwiftlyButtonStyle.Tertiary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Short,
            onClick = onClick,
        )
}
