package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyRowViewState : ViewState {
    abstract val id: String
    abstract val icon: SemanticIcon?
    abstract val iconTint: SemanticColor
    abstract val showDivider: Boolean
    /**
     * Handlers get replaced through copyTapAction, so each subclass must return its own type with
     * the new handler.
     */
    abstract val tapAction: (String) -> Unit
    abstract val labelText: String

    @Serializable
    data class MultiLineSmallLabel(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val labelText: String,
        val labelColor: SemanticColor,
        val subtitleText: String,
        val rowArrowIcon: SwiftlyRowArrowIcon? = SwiftlyRowArrowIcon.Right,
        override val showDivider: Boolean,
        override val tapAction: (String) -> Unit,
    ) : SwiftlyRowViewState() {
        // Derived from rowArrowIcon; kept out of equals, hashCode and toString.
        val semanticRowArrowIcon: SemanticIcon? = rowArrowIcon?.let { toSemanticIcon(it) }

        /**
         * Only the handler changes; copy keeps every other field and re-derives
         * semanticRowArrowIcon from rowArrowIcon, so the result stays a MultiLineSmallLabel.
         */
        override fun copyTapAction(tapAction: (String) -> Unit): MultiLineSmallLabel =
            copy(tapAction = tapAction)
    }
}
