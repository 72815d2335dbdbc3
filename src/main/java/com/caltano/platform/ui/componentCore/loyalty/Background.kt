package com.caltano.platform.ui.componentCore.loyalty

/**
 * The loyalty card's background: the default card or the plastic card image.
 */
enum class Background {
    DefaultCard, PlasticSurfaceImage
}
