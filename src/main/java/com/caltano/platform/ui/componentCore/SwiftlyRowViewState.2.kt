package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyRowViewState : ViewState {
    abstract val id: String
    abstract val icon: SemanticIcon?
    abstract val iconTint: SemanticColor
    abstract val labelText: String
    abstract val showDivider: Boolean
    abstract val tapAction: (id: String) -> Unit

    /**
     * Returns a new row with only the handler replaced, so a shared state can be rebound without
     * rebuilding its other fields.
     */
    abstract fun copyTapAction(tapAction: (id: String) -> Unit): SwiftlyRowViewState

    /**
     * Destructive action row. [tapAction] is invoked with the row's [id].
     */
    @Serializable
    data class Destructive(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val labelText: String,
        override val showDivider: Boolean = false,
        override val tapAction: (id: String) -> Unit,
    ) : SwiftlyRowViewState() {
        /**
         * Narrows the return type, so callers keep the Destructive subtype.
         */
        override fun copyTapAction(tapAction: (id: String) -> Unit): Destructive =
            copy(tapAction = tapAction)
    }
}
