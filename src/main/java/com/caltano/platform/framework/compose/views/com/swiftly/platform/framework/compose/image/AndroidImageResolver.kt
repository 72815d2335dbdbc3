/*
 * Loads a list of identified image URLs through Coil, turns each loaded drawable into PNG bytes
 * tagged with its id, and returns them wrapped in an Outcome.
 */
package com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.image.IdentifiableByteArray
import com.caltano.platform.framework.image.IdentifiableURLString
import com.caltano.platform.framework.image.ResolvedImages
import com.caltano.platform.framework.outcome.Outcome
import java.io.ByteArrayOutputStream

internal class AndroidImageResolver(
    private val imageRequestBuilder: AndroidImageRequestBuilder,
    private val imageLoader: ImageLoader,
) {
    suspend fun resolveImages(idAndImageUrls: List<IdentifiableURLString>): Outcome<ResolvedImages, Error> {
        return try {
            val idAndImageRequests = idAndImageUrls.map {
                // The URL serves as both the memory and the disk cache key, so repeated requests
                // for one URL share cache entries.
                it.id to imageRequestBuilder.createImageRequest(it.urlString, it.urlString, it.urlString)
            }

            val idAndImageData = idAndImageRequests.mapNotNull {
                // Each request is enqueued and awaited before the next starts, so images load one
                // at a time in list order.
                val result = imageLoader.enqueue(it.second).job.await()

                // A result without a drawable is skipped, so the output can hold fewer entries
                // than the input.
                result.drawable?.let { drawable ->
                    val byteStream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument of 0 does not affect the output.
                    drawable.toBitmap().compress(Bitmap.CompressFormat.PNG, 0, byteStream)
                    IdentifiableByteArray(it.first, byteStream.toByteArray())
                }
            }

            Outcome.Success(ResolvedImages(idAndImageData))
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
    }
}
