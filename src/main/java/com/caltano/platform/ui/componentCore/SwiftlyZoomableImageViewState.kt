package com.caltano.platform.ui.componentCore

/**
 * An image the user can pinch to zoom and drag, shown first at [initialScale]. Zoom stays within
 * [minScale]..[maxScale]; a double tap toggles between [defaultScale] and twice it. [width] and [height] are the
 * image's own size, to which a tap's position is scaled before [panGesture] gets it.
 */
data class SwiftlyZoomableImageViewState(
    override val id: String = "",
    val image: SwiftlyFittedImageViewState,
    val initialScale: Float = 1f,
    val defaultScale: Float = 1f,
    val minScale: Float,
    val maxScale: Float,
    val width: Float,
    val height: Float,
    val panGesture: (Int, Int) -> Unit,
) : ViewState
