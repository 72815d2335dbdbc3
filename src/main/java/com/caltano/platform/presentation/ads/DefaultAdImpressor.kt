package com.caltano.platform.presentation.ads

import androidx.compose.ui.graphics.ImageBitmap
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image.AndroidImageResolver
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

public class DefaultAdImpressor(
    private val imageResolver: AndroidImageResolver
) : AdImpressor {
    /**
     * Resolves all sources in one call. Only a successful result is mapped: each bitmap is passed
     * to transform with its own width and height, in the same order.
     */
    override suspend fun <T> fetchImages(
        imageSources: List<SwiftlyImageSource>,
        transform: (ImageBitmap, Int, Int) -> T,
    ) = imageResolver.resolveImages(imageSources).mapSuccess { images ->
        images.map { transform(it, it.width, it.height) }
    }
}
