package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

/**
 * A share sheet label is either text or an icon; Icon may hold a null icon, which is its default.
 */
@Serializable
public sealed class SwiftlyShareSheetLabelStyle {
    /**
     * Shows [text] as the share sheet label.
     *
     * @param text The text to display.
     */
    public data class Text(val text: String = "Share Your List") : SwiftlyShareSheetLabelStyle()

    /**
     * Shows [icon] as the share sheet label.
     *
     * @param icon The icon to display.
     */
    public data class Icon(val icon: SemanticIcon? = null) : SwiftlyShareSheetLabelStyle()
}
