/*
 * Refine ordering callback that accepts a state and does nothing with it.
 */
package app.componentlibrary.demo

import com.caltano.platform.ui.componentCore.SwiftlyRefineOrderingMethodViewState

class NoOpRefineStateCallback : (SwiftlyRefineOrderingMethodViewState) -> Unit {
    override fun invoke(state: SwiftlyRefineOrderingMethodViewState) {}
}
