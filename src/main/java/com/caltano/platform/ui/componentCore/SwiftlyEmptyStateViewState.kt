/*
 * Models an empty-state view from an icon, its color, an optional title and body text, and builds
 * ready-to-render icon and text view states from them. The derived states use fixed typography,
 * and both text states use the layout-on-surface color.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyEmptyStateViewState(
    override val id: String = "",
    private val icon: SemanticIcon,
    private val iconColor: SemanticColor,
    private val title: String? = null,
    private val text: String
) : ViewState {
    // Derived view states; serialized, but not part of equals/hashCode/toString/copy.
    val iconState: SwiftlyIconViewState = SwiftlyIconViewState(
        id = id,
        icon = icon,
        typography = SemanticTypography.DisplayLargeSemibold,
        foregroundColor = iconColor
    )

    /**
     * A null title yields a null titleState, so consumers can skip the title row; an empty string
     * still produces a state.
     */
    val titleState: SwiftlyTextViewState? = title?.let {
        SwiftlyTextViewState(
            text = it,
            typography = SemanticTypography.DisplaySemibold,
            color = SemanticColor.LayoutOnSurface
        )
    }

    /**
     * The body text state is always built, unlike the title.
     */
    val textState: SwiftlyTextViewState = SwiftlyTextViewState(
        text = text,
        typography = SemanticTypography.BodyRegular,
        color = SemanticColor.LayoutOnSurface
    )
}
