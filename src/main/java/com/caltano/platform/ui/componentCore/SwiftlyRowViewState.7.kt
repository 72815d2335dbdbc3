package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyRowViewState : ViewState {
    abstract val id: String
    abstract val icon: SemanticIcon?
    abstract val iconTint: SemanticColor
    abstract val labelText: String?
    abstract val tapAction: (id: String) -> Unit
    abstract val showDivider: Boolean

    // convenience function for views to check content vs skeleton state
    val isContent get() = this is Content

    abstract fun copyTapAction(tapAction: (String) -> Unit): SwiftlyRowViewState

    @Serializable
    data class Skeleton(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val showDivider: Boolean
    ) : SwiftlyRowViewState() {
        /**
         * Declared in the body rather than the constructor, so equals, hashCode and copy() of a
         * skeleton ignore it.
         */
        override val tapAction: (id: String) -> Unit = {}
        override val labelText: String = ""
        /**
         * A skeleton's tap action is always a no-op, so the new action is ignored and this same
         * instance is returned.
         */
        override fun copyTapAction(tapAction: (String) -> Unit): SwiftlyRowViewState { return this }
    }
}
