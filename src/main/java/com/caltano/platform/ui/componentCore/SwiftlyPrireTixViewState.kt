/*
 * Holds view state for a top-navigation-bar item with optional icons, a tap callback and a
 * skeleton flag; the raw label string stays private and is wrapped into styled text on each read.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import kotlinx.serialization.Serializable

/**
 * The derived text reuses this item's id and skeleton flag.
 */
@Serializable
public data class SwiftlyPrireTixViewState(
    override val id: String = "",
    val leadingIcon: SwiftlyIconViewState? = null,
    private val textString: String,
    val trailingIcon: SwiftlyIconViewState? = null,
    val backgroundColor: SemanticColor = SemanticColor.TopNavBarTopNavBarSurface,
    val tapAction: ((String) -> Unit)? = null,
    val skeleton: Boolean = false,
) : ViewState {
    // Label shown in the selector, styled for the top navigation bar.
    val text: SwiftlyTextViewState
        get() = SwiftlyTextViewState(
            id,
            textString,
            SemanticTypography.SubtitleMedium,
            SemanticColor.TopNavBarOnTopNavBar,
            skeleton,
        )
}
