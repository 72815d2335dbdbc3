/*
 * Builds Coil image requests for a URL with caller-chosen cache keys. Memory caching is gated on
 * both an app-wide tuning flag and the per-call flag, while disk caching follows only the per-call
 * flag.
 */
package com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image

import android.content.Context
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.caltano.platform.componentlibrary.compose.util.ImageRequestBuilder
import com.caltano.platform.framework.config.AppTuningConfiguration

internal class AndroidImageRequestBuilder(
    private val appTuningConfiguration: AppTuningConfiguration,
    private val context: Context,
) : ImageRequestBuilder {
    override fun createImageRequest(
        imageUrl: String,
        memoryCacheKey: String,
        diskCacheKey: String,
        useMemoryCache: Boolean,
        useDiskCache: Boolean,
    ): ImageRequest {
        return ImageRequest.Builder(context).run {
            data(imageUrl)
            // A memory cache key is set only when both flags are true; otherwise no explicit key
            // is given.
            if (appTuningConfiguration.isMemoryCachingEnabled && useMemoryCache) {
                memoryCacheKey(MemoryCache.Key(key = memoryCacheKey))
            }
            // The disk policy is set either way, so the request never falls back to the loader's
            // default disk policy; when useDiskCache is false, the disk key is never set.
            if (useDiskCache) {
                diskCacheKey(diskCacheKey)
                diskCachePolicy(CachePolicy.ENABLED)
            } else {
                diskCachePolicy(CachePolicy.DISABLED)
            }
            build()
        }
    }
}
