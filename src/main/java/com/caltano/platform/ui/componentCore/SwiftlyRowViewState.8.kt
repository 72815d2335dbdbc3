package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyRowViewState : ViewState {

    @Serializable
    data class TintedTexts(
        override val id: String = "",
        override val showDivider: Boolean = false,
        override val tapAction: (String) -> Unit = {},
        private val leadingText: SemanticText,
        private val leadingTextColor: SemanticColor = SemanticColor.LayoutOnSurface,
        private val trailingText: SemanticText? = null,
        private val trailingTextColor: SemanticColor = SemanticColor.LayoutOnSurface
    ) : SwiftlyRowViewState() {
        // Starts null and can only be changed inside this class.
        override var icon: SemanticIcon? = null
            private set

        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurface

        override val labelText: String = ""

        // Each access builds a new text view state with a fresh random id.
        val leadingTextViewState: SwiftlyTextViewState
            get() = SwiftlyTextViewState(
                UUID.randomUUID().toString(),
                leadingText,
                SemanticTypography.BodyRegular,
                leadingTextColor,
                false
            )

        // Null when there is no trailing text; otherwise built fresh on each read, like the
        // leading one, so its id differs between reads.
        val trailingTextViewState: SwiftlyTextViewState?
            get() = trailingText?.let {
                SwiftlyTextViewState(
                    UUID.randomUUID().toString(),
                    it,
                    SemanticTypography.BodyRegular,
                    trailingTextColor,
                    false
                )
            }

        // The data class copy keeps id, divider, texts and colors and swaps only the tap action.
        // The return type is narrowed to TintedTexts.
        override fun copyTapAction(tapAction: (String) -> Unit): TintedTexts =
            copy(tapAction = tapAction)
    }
}
