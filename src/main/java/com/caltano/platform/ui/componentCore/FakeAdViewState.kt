package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticImage

/**
 * Sample ads for the ad placement fakes: each shows the product placeholder image.
 */
object FakeAdViewState {
    fun ad(id: String) = SwiftlyAdViewState(
        id = id,
        url = "",
        image = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
    )

    val defaultAd = ad("Default")
}
