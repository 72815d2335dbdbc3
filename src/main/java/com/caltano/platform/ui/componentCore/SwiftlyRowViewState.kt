package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyRowViewState: ViewState {
    abstract val id: String
    abstract val labelText: String
    abstract val icon: SemanticIcon?
    abstract val iconTint: SemanticColor
    abstract val showDivider: Boolean
    abstract val tapAction: (String) -> Unit
    /**
     * Replaces only the tap handler while keeping the concrete row type.
     */
    abstract fun copyTapAction(tapAction: (String) -> Unit): SwiftlyRowViewState


    /**
     * Exhaustive when: a new arrow direction won't compile until mapped here.
     */
    fun SwiftlyRowArrowIcon.toSemanticIcon(): SemanticIcon = when (this) {
        SwiftlyRowArrowIcon.Up -> SemanticIcon.ArrowDropUp
        SwiftlyRowArrowIcon.Down -> SemanticIcon.ArrowDropDown
        SwiftlyRowArrowIcon.Right -> SemanticIcon.ArrowRight
    }

    @Serializable
    data class CashbackHistory(
        override val id: String = "",
        val cashbackHistory: SwiftlyCashbackHistoryRowViewState,
        override val showDivider: Boolean = false,
        override val tapAction: (String) -> Unit = {}
    ) : SwiftlyRowViewState() {
        // Content comes from cashbackHistory, so the shared label, icon and tint stay empty,
        // absent and Clear.
        override val labelText: String = ""
        override val icon: SemanticIcon? = null
        override val iconTint: SemanticColor = SemanticColor.Clear

        override fun copyTapAction(tapAction: (String) -> Unit): CashbackHistory =
            copy(tapAction = tapAction)
    }
}
