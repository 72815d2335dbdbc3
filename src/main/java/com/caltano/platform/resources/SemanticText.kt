package com.caltano.platform.resources

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A text to show: either plain text, or a string key resolved by a [SwiftlyStringProvider] (with
 * format arguments, or a plural count).
 */
@Serializable
sealed class SemanticText {
    @Serializable
    data class Raw(val value: String) : SemanticText() {
        val text: String get() = value
    }

    @Serializable
    data class Res(val resource: Strings) : SemanticText()

    @Serializable
    data class FormattedRes(
        val textRes: Strings,
        val formatArgs: List<@Contextual Any> = emptyList(),
    ) : SemanticText()

    @Serializable
    data class PluralRes(val resource: Strings, val count: Int) : SemanticText()

    @Serializable
    data class PluralFormattedRes(
        val resId: Strings,
        val quantity: Int,
        val args: List<@Contextual Any> = emptyList(),
    ) : SemanticText()
}
