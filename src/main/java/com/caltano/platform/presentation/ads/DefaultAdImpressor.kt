package com.caltano.platform.presentation.ads

import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image.AndroidImageResolver
import com.caltano.platform.framework.image.IdentifiableURLString
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

internal class DefaultAdImpressor(
    private val imageResolver: AndroidImageResolver
) : AdImpressor {
    /**
     * Resolves all images in one call. Only a successful result is mapped: each resolved image
     * becomes a raw image source under its ad's id, in the same order.
     */
    override suspend fun fetchImages(imageUrls: List<IdentifiableURLString>) =
        imageResolver.resolveImages(imageUrls).mapSuccess { resolved ->
            resolved.images.map { IdentifiableImageSource(it.id, SwiftlyImageSource.Raw(it.data)) }
        }
}
