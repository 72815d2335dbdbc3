/*
 * Serializable view state for a decorator: at construction it copies the icon, leading and
 * trailing text, background and padding settings out of the given style, and the id defaults to a
 * fresh random UUID string.
 */
package com.caltano.platform.ui.componentCore

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
public data class SwiftlyDecoratorViewState(
    override val id: String = UUID.randomUUID().toString(),
    private val style: SwiftlyDecoratorStyle,
) : ViewState {
    // Taken from the style unless the serialized data supplies them
    val iconViewState: SwiftlyIconViewState? = style.iconViewState
    val leadingTextViewState: SwiftlyTextViewState? = style.leadingTextViewState
    val trailingTextViewState: SwiftlyTextViewState? = style.trailingTextViewState
    val backgroundViewState: SwiftlyBackgroundViewState? = style.backgroundViewState
    val hasPadding: Boolean = style.hasPadding
}
