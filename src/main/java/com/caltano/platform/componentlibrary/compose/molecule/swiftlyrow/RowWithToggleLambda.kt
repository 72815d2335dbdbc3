/*
 * Returns a composable lambda that draws a SwiftlyToggle from the toggleState of the given
 * WithToggle row state.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.atom.toggle.SwiftlyToggle
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState

internal fun rowWithToggleLambda(
    withToggle: SwiftlyRowViewState.WithToggle,
): @Composable () -> Unit = {
    SwiftlyToggle(withToggle.toggleState)
}
