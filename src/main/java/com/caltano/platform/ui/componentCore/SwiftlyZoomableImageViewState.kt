package com.caltano.platform.ui.componentCore

/**
 * An image the user can pinch to zoom and drag, shown first at [initialScale].
 */
data class SwiftlyZoomableImageViewState(
    override val id: String = "",
    val image: SwiftlyFittedImageViewState,
    val initialScale: Float = 1f,
) : ViewState
