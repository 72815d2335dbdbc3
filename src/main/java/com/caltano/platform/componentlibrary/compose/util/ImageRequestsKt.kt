/*
 * Builds image requests from the builder held by Koin, and preloads images by probing the loader's
 * memory and disk caches before enqueueing a request.
 */
package com.caltano.platform.componentlibrary.compose.util

import coil.ImageLoader
import coil.request.ImageRequest

import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image.AndroidImageRequestBuilder

import org.koin.core.context.GlobalContext

internal fun createRequestWithCaching(imageSourceUrl: String): ImageRequest {
    val graph = GlobalContext.get()
    val imageRequestBuilder = graph.get<AndroidImageRequestBuilder>()
    return imageRequestBuilder.createImageRequest(imageSourceUrl, imageSourceUrl, imageSourceUrl)
}

public fun preloadImage(
    imageSourceUrl: String
) {
    val context = GlobalContext.get()
    val imageLoader = context.get<ImageLoader>()
    val isCachedInMemory = imageLoader.isCachedInMemory(imageSourceUrl)

    val snapshot = imageLoader.diskCache?.openSnapshot(imageSourceUrl)

    val request = GlobalContext.get()
        .get<AndroidImageRequestBuilder>()
        .createImageRequest(imageSourceUrl, imageSourceUrl, imageSourceUrl, !isCachedInMemory, snapshot == null)

    imageLoader.enqueue(request)
    // The snapshot is only probed for existence, so it is closed once the request is queued.
    snapshot?.close()
}

internal fun ImageLoader.isCachedInMemory(imageUrl: String): Boolean {
    return memoryCache?.keys?.any { key -> key.key == imageUrl } == true
}
