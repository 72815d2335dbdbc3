package com.caltano.platform.componentlibrary.compose.util

import coil.request.ImageRequest

/** Builds the image loader's request for a remote image, cached under the given keys. */
interface ImageRequestBuilder {
    fun createImageRequest(
        imageUrl: String,
        memoryCacheKey: String,
        diskCacheKey: String,
        useMemoryCache: Boolean = true,
        useDiskCache: Boolean = true,
    ): ImageRequest
}
