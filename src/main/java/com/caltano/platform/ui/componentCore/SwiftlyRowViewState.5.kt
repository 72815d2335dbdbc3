package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyRowViewState : ViewState {

    @Serializable
    data class PointsHistory(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.AccentsOnNeutralSurface,
        override val labelText: String,
        val subtitleText: String,
        val amountChangeText: String,
        val amountChangeType: SwiftlyRowViewState.AmountChangeType,
        val totalRemainingText: String,
        override val showDivider: Boolean,
        override val tapAction: (String) -> Unit,
    ) : SwiftlyRowViewState() {
        // Colour picked by the position of the change type in its enum.
        val amountChangeColor: SemanticColor
            get() = when (amountChangeType.ordinal) {
                // Reordering AmountChangeType's constants silently swaps these colours, and a
                // constant added past index 2 throws NoWhenBranchMatchedException whenever this
                // getter is read.
                0 -> SemanticColor.AdditionalSuccess
                1 -> SemanticColor.AdditionalFail
                2 -> SemanticColor.LayoutOnSurface
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * Only the tap action is replaced; id, texts, icon, tint and divider flag carry over
         * unchanged.
         */
        override fun copyTapAction(tapAction: (String) -> Unit): PointsHistory = copy(tapAction = tapAction)
    }

}
