/*
 * Models a serializable status tag as three sealed variants that share required text and differ
 * only in their default text and background semantic colors.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization needs each subclass of this sealed class to be marked serializable too, as
 * all three are.
 */
@Serializable
sealed class SwiftlyStatusTagViewState : ViewState {
    abstract override val id: String
    /**
     * No variant gives text a default, so every caller must supply it.
     */
    abstract val text: String
    /**
     * Each variant sets its own default color pair, which callers may override.
     */
    abstract val textColor: SemanticColor
    abstract val backgroundColor: SemanticColor


    /**
     * Defaults to the success color pair.
     */
    @Serializable
    data class Complete(
        override val id: String = "",
        override val text: String,
        override val textColor: SemanticColor = SemanticColor.AdditionalOnSuccess,
        override val backgroundColor: SemanticColor = SemanticColor.AdditionalSuccess,
    ): SwiftlyStatusTagViewState()


    /**
     * Defaults to the accent color pair.
     */
    @Serializable
    data class Active(
        override val id: String = "",
        override val text: String,
        override val textColor: SemanticColor = SemanticColor.AccentsOnAccent,
        override val backgroundColor: SemanticColor = SemanticColor.AccentsAccent,
    ): SwiftlyStatusTagViewState()

    /**
     * Defaults to the neutral surface color pair.
     */
    @Serializable
    data class Default(
        override val id: String = "",
        override val text: String,
        override val textColor: SemanticColor = SemanticColor.AccentsOnNeutralSurface,
        override val backgroundColor: SemanticColor = SemanticColor.AccentsNeutralSurface,
    ): SwiftlyStatusTagViewState()
}
