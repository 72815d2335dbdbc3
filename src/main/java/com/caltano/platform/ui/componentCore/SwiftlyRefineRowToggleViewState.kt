/*
 * Bundles a row's view state with a callback that receives the new checked value.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyRefineRowToggleViewState(
    val state: SwiftlyRowViewState,
    val onToggle: (isChecked: Boolean) -> Unit,
)
