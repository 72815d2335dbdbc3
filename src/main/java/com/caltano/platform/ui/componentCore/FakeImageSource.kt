package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticImage

/**
 * Image sources for fakes: raw bytes and a bundled image.
 */
object FakeImageSource {
    val raw = SwiftlyImageSource.Raw(ByteArray(0))
    val semantic = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage)
}
