/*
 * Holds an icon, text state and tap callback for one tile.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon

data class SwiftlySelroLinViewState(
    override val id:String,
    val icon: SemanticIcon,
    val textViewState: SwiftlyTextViewState,
    val onTap: () -> Unit,
): ViewState {
    /**
     * Lets callers omit the id, which then defaults to empty.
     */
    constructor(
        icon: SemanticIcon,
        textViewState: SwiftlyTextViewState,
        onTap: () -> Unit,): this("",icon, textViewState, onTap)
}
