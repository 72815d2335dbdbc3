package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
public sealed class SwiftlyRowViewState : ViewState {
    public abstract val id: String

    public abstract val labelText: String
    public abstract val icon: SemanticIcon?
    public abstract val iconTint: SemanticColor
    public abstract val showDivider: Boolean
    public abstract val tapAction: (String) -> Unit
    /**
     * Lets callers replace the action on any row without knowing its subtype, since the sealed
     * base has no copy.
     */
    public abstract fun copyTapAction(func: (String) -> Unit): SwiftlyRowViewState

    @Serializable
    public data class WithChevron(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val labelText: String,
        val trailingText: String? = null,
        val rowArrowIcon: SwiftlyRowArrowIcon = SwiftlyRowArrowIcon.Right,
        override val showDivider: Boolean,
        @Polymorphic
        override val tapAction: (String) -> Unit,
    ) : SwiftlyRowViewState() {
        // Derived from rowArrowIcon; not part of equals/hashCode/toString.
        public val semanticRowArrowIcon: SemanticIcon = toSemanticIcon(rowArrowIcon)

        /**
         * Narrows the return type to WithChevron so callers keep the subtype. copy keeps every
         * other field and recomputes semanticRowArrowIcon from rowArrowIcon.
         */
        override fun copyTapAction(tapAction: (String) -> Unit): WithChevron =
            copy(tapAction = tapAction)
    }
}
