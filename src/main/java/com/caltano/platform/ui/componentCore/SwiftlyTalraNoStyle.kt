/*
 * Models a serializable closed set of three cases: a singleton with no data, or a list of
 * toggle-tile or decorator view states.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyTalraNoStyle {

    @Serializable
    data object Skeleton : SwiftlyTalraNoStyle()

    @Serializable
    data class ToggleTiles(
        val toggleTileViewStates: List<SwiftlyToggleTileViewState>,
    ) : SwiftlyTalraNoStyle()

    @Serializable
    data class Decorators(
        val decoratorViewStates: List<SwiftlyDecoratorViewState>,
    ) : SwiftlyTalraNoStyle()
}
