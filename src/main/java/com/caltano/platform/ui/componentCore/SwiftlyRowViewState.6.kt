package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

// This file holds one section of the SwiftlyRowViewState class: its nested ShareSheet and Simple
// row states, with their constructor defaults. The members declared elsewhere in the class that
// this section relies on are:
//   abstract val icon: SemanticIcon?
//   abstract val iconTint: SemanticColor
//   abstract val id: String
//   abstract val labelText: String
//   abstract val showDivider: Boolean
//   abstract val tapAction: (String) -> Unit
@Serializable
sealed class SwiftlyRowViewState : ViewState {
    /**
     * A row that holds a share sheet.
     *
     * @property tapAction Defaults to a no-op.
     */
    @Serializable
    data class ShareSheet(
        override val id: String = "",
        val shareSheet: SwiftlyShareSheetViewState,
        override val showDivider: Boolean = false,
        override val tapAction: (String) -> Unit = {},
    ) : SwiftlyRowViewState() {
        // Declared in the body rather than the constructor, so these values are the same for every
        // ShareSheet and take no part in equals, hashCode or copy.
        override val icon: SemanticIcon? = null
        override val iconTint: SemanticColor = SemanticColor.AccentsOnNeutralSurface
        override val labelText: String = ""

        // Returns ShareSheet rather than the base type, so callers keep the subtype, and copy
        // keeps every other constructor value.
        override fun copyTapAction(tapAction: (String) -> Unit): ShareSheet = copy(tapAction = tapAction)
    }

    /**
     * Unlike ShareSheet, labelText, showDivider and tapAction have no defaults, so callers must
     * always pass them.
     */
    @Serializable
    data class Simple(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val labelText: String,
        override val showDivider: Boolean,
        override val tapAction: (String) -> Unit,
    ) : SwiftlyRowViewState() {
        override fun copyTapAction(tapAction: (String) -> Unit): Simple = copy(tapAction = tapAction)
    }
}
