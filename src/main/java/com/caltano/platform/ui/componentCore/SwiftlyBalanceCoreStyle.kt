/*
 * Models the three display states of a balance section as a sealed style: Top carries no data,
 * while Collapsed and Expanded each build a headline row on demand from their text and tap
 * callback. Expanded also exposes its balance rows, and showDivider chooses a divider per variant.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
public sealed class SwiftlyBalanceCoreStyle {

    @Serializable
    public data class Collapsed(
        private val headlineRowText: SemanticText.Raw,
        private val headlineRowTapped: (componentId: String) -> Unit = {},
        private val isSkeleton: Boolean = false,
    ) : SwiftlyBalanceCoreStyle() {

        // Computed on every read, so each access returns a new row with a new random id. While
        // isSkeleton is true, a placeholder row replaces the chevron row.
        public val headlineRowViewState: SwiftlyRowViewState
            get() =
                if (isSkeleton) {
                    SwiftlyRowViewState.Skeleton(
                        UUID.randomUUID().toString(),
                        null,
                        SemanticColor.Clear,
                        false,
                    )
                } else {
                    // A Down arrow marks the collapsed state. A tap passes its componentId to
                    // headlineRowTapped, which does nothing by default.
                    SwiftlyRowViewState.WithChevron(
                        id = UUID.randomUUID().toString(),
                        labelText = headlineRowText.text,
                        rowArrowIcon = SwiftlyRowArrowIcon.Down,
                        showDivider = false,
                        tapAction = headlineRowTapped,
                    )
                }
    }

    @Serializable
    public object Top : SwiftlyBalanceCoreStyle()

    @Serializable
    public data class Expanded(
        private val headlineRowText: SemanticText.Raw,
        private val headlineRowTapped: (componentId: String) -> Unit = {},
        public val balanceRows: List<SwiftlyRowViewState.TintedTexts>,
    ) : SwiftlyBalanceCoreStyle() {

        // Never a skeleton, unlike Collapsed. It uses an Up arrow and gets a fresh id on each
        // read.
        public val headlineRowViewState: SwiftlyRowViewState.WithChevron
            get() =
                SwiftlyRowViewState.WithChevron(
                    id = UUID.randomUUID().toString(),
                    labelText = headlineRowText.text,
                    rowArrowIcon = SwiftlyRowArrowIcon.Up,
                    showDivider = false,
                    tapAction = headlineRowTapped,
                )
        companion object {
            // The no-op default of the String callbacks, as the decompiled callers name it.
            fun ignoreTapInit(componentId: String) {}
        }
    }

    /**
     * Because the class is sealed, this when must cover every variant. Adding a subclass makes it
     * fail to compile until that variant is handled here.
     */
    public val showDivider: Boolean
        get() =
            when (this) {
                is Collapsed, is Expanded -> true
                is Top -> false
            }
}
