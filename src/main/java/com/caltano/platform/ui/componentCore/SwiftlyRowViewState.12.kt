package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

// Row view states: a row with a subtitle line and a row with a toggle.
@Serializable
sealed class SwiftlyRowViewState: ViewState {
    abstract val id: String
    abstract val icon: SemanticIcon?
    abstract val iconTint: SemanticColor
    abstract val labelText: String
    abstract val showDivider: Boolean
    abstract val tapAction: (pageId: String) -> Unit

    @Serializable
    data class WithSubtitle(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val labelText: String,
        val subtitleText: String,
        override val showDivider: Boolean,
        @Polymorphic override val tapAction: (pageId: String) -> Unit
    ) : SwiftlyRowViewState() {
        /**
         * Returns a new instance with only the tap action replaced.
         */
        override fun copyTapAction(tapAction: (pageId: String) -> Unit) = copy(tapAction = tapAction)
    }

    /**
     * tapAction is declared in the body, not the constructor, so it takes no part in equals,
     * hashCode or copy.
     */
    @Serializable
    data class WithToggle(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val labelText: String,
        val toggleState: SwiftlyToggleViewState,
        override val showDivider: Boolean,
    ) : SwiftlyRowViewState() {
        /**
         * Returns this same instance, so the supplied action is discarded and the row keeps its
         * no-op tap action.
         */
        override fun copyTapAction(tapAction: (pageId: String) -> Unit) = this

        // A toggle row ignores taps on the row itself.
        override val tapAction: (pageId: String) -> Unit
            get() = {}
    }
}
