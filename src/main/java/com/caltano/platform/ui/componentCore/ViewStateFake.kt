package com.caltano.platform.ui.componentCore

/**
 * A sample view state, for previews of a component.
 */
interface ViewStateFake<P : ViewState> {
    val viewState: P
}
