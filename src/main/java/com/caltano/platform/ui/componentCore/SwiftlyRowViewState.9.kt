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
	abstract override val tapAction: (String) -> Unit

	// Row with a label, an optional subtitle and trailing text, and an arrow icon.
	@Serializable
	data class WithArrowTextAndSubtitle(
		override val id: String = "",
		override val icon: SemanticIcon? = null,
		override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
		override val labelText: String,
		val subtitleText: String? = null,
		val subtitleColor: SemanticColor? = SemanticColor.AdditionalFail,
		val trailingText: String? = null,
		val rowArrowIcon: SwiftlyRowArrowIcon = SwiftlyRowArrowIcon.Right,
		override val showDivider: Boolean,
		override val tapAction: (String) -> Unit,
	) : SwiftlyRowViewState() {
		/**
		 * Derived once at construction, not a constructor parameter, so copy() recomputes it and a
		 * changed rowArrowIcon stays in step.
		 */
		val semanticRowArrowIcon: SemanticIcon = toSemanticIcon(rowArrowIcon)

		/**
		 * Returns a new row with only the tap handler swapped; every other field carries over
		 * unchanged.
		 */
		override fun copyTapAction(tapAction: (String) -> Unit): WithArrowTextAndSubtitle =
			copy(tapAction = tapAction)
	}
}
