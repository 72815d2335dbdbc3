package com.caltano.platform.framework.mvi

/**
 * A view state that carries the common overlays and load state.
 */
interface ViewStateCommon<T> : ViewState {
    val commonViewState: CommonViewState
}

/**
 * A whole screen's view state: the common part plus the screen's top bar and refresh settings.
 */
interface ScreenViewState<T> : ViewStateCommon<T> {
    val commonScreenViewState: CommonScreenViewState
}
