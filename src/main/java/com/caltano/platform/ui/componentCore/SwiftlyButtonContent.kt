/*
 * Models what a button displays: text alone, a static or animated icon alone, or either icon
 * paired with text; the sealed hierarchy lets a `when` over it be exhaustive.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Marking the sealed parent and every subclass serializable lets kotlinx.serialization encode any
 * variant polymorphically.
 */
@Serializable
sealed class SwiftlyButtonContent {
    @Serializable
    data class Text(val text: String) : SwiftlyButtonContent()
    @Serializable
    data class Icon(val icon: SwiftlyButtonIcon) : SwiftlyButtonContent()
    @Serializable
    data class IconWithText(val icon: SwiftlyButtonIcon, val text: String): SwiftlyButtonContent()
    @Serializable
    data class AnimatedIcon(val iconState: SwiftlyAnimatedIconViewState): SwiftlyButtonContent()
    /**
     * Only this animated variant carries an icon orientation relative to its text.
     */
    @Serializable
    data class AnimatedIconWithText(val iconState: SwiftlyAnimatedIconViewState, val iconOrientation: SwiftlyIconOrientation, val text: String): SwiftlyButtonContent()
}
