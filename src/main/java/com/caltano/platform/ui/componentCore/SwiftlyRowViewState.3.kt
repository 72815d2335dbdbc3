package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

// MultiLineLargeLabel keeps its row fields and derives the semantic arrow icon from rowArrowIcon.
@Serializable
sealed class SwiftlyRowViewState : ViewState {
    abstract val id: String
    abstract val icon: SemanticIcon?
    abstract val showDivider: Boolean
    abstract val labelText: String
    abstract val tapAction: (String) -> Unit
    abstract val iconTint: SemanticColor

    /**
     * Subclasses return a copy with only the handler replaced, keeping every other field.
     */
    abstract fun copyTapAction(tapAction: (String) -> Unit): SwiftlyRowViewState

    @Serializable
    data class MultiLineLargeLabel(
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
        /**
         * Computed once per construction and not a constructor parameter, so equals ignores it; a
         * null rowArrowIcon yields a null icon.
         */
        val semanticRowArrowIcon: SemanticIcon? = rowArrowIcon?.let { toSemanticIcon(it) }

        /**
         * copy() reruns the constructor, so semanticRowArrowIcon is derived again.
         */
        override fun copyTapAction(tapAction: (String) -> Unit): MultiLineLargeLabel =
            copy(tapAction = tapAction)
    }
}
