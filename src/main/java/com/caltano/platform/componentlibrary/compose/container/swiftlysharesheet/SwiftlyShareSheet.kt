/*
 * Launches the Android share chooser for a text, link or image view state. The top-level
 * composable picks a branch by state type and sends image states to ShareImage. ShareImage loads a
 * remote image through Coil, resolves a semantic image resource, or decodes raw bytes, and then
 * obtains a URI from the injected SwiftlyImageFileProvider. Every branch ends by starting the
 * chooser intent built by createShareIntent. Launches run inside a LaunchedEffect keyed on the
 * state, so recomposing with the same state does not reopen the chooser.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlysharesheet

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap

import coil.ImageLoader
import coil.request.ImageRequest

import com.caltano.platform.componentlibrary.compose.resID
import com.caltano.platform.componentlibrary.compose.util.SwiftlyImageFileProvider
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState

import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

/**
 * Composable that presents (launches) a Share Sheet UI displaying common share sheet options
 * with the provided [SwiftlyShareSheetViewState]
 */
@Composable
fun SwiftlyShareSheet(
    state: SwiftlyShareSheetViewState,
    context: Context = LocalContext.current
) {
    // The file provider comes from Koin injection and is handed to each branch that turns an image
    // into a URI.
    val imageFileProvider = koinInject<SwiftlyImageFileProvider>()

    when (state) {
        is SwiftlyShareSheetViewState.SharedImage -> {
            ShareImage(
                context = context,
                provider = imageFileProvider,
                image = state
            )
        }
        is SwiftlyShareSheetViewState.SharedText -> {
            // Text shares pass no URI, so the intent gets no stream extra, read-permission flag or
            // clip data.
            LaunchedEffect(state) {
                context.startActivity(
                    createShareIntent(
                        title = state.previewTitle,
                        text = state.text,
                        mimeType = "text/plain",
                        uri = null,
                        streamUri = null
                    )
                )
            }
        }
        is SwiftlyShareSheetViewState.SharedLink -> {
            // A link share attaches the image URI only as clip data, not as EXTRA_STREAM, and the
            // link itself goes in EXTRA_TEXT. A null previewTitle becomes an empty title.
            val resId = state.image.semanticImage.resID()
            LaunchedEffect(state) {
                val resourceUri = imageFileProvider.getUriForSwiftlyImage(resId, context)
                context.startActivity(
                    createShareIntent(
                        title = state.previewTitle ?: "",
                        text = state.url,
                        mimeType = "text/plain",
                        uri = resourceUri,
                        streamUri = null
                    )
                )
            }
        }
    }
}

/**
 * Chooses how to turn a shared image's source into a URI before opening the chooser.
 */
@Composable
private fun ShareImage(
    context: Context,
    provider: SwiftlyImageFileProvider,
    image: SwiftlyShareSheetViewState.SharedImage
) {
    when (val imageSource = image.image) {
        is SwiftlyImageSource.Remote -> {
            // The loader is resolved from the global Koin context once and kept across recompositions.
            val coilImageLoader = remember { GlobalContext.get().get<ImageLoader>() }
            // The callback is remembered with context, provider and image as keys, so it always
            // captures the current values of all three.
            val onImageLoaded = remember(context, provider, image) {
                { drawable: Drawable ->
                    shareLoadedDrawable(
                        provider = provider,
                        context = context,
                        image = image,
                        drawable = drawable
                    )
                }
            }

            // fetch the remote image via Coil
            LaunchedEffect(image) {
                // enqueue returns at once and only a success target is set, so the chooser opens
                // only if the load succeeds and a failed load shows nothing.
                coilImageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(imageSource.urlString)
                        .allowHardware(false) // to convert to bitmap, hardware conversion must be disabled
                        .target(onSuccess = onImageLoaded)
                        .build()
                )
            }
        }
        is SwiftlyImageSource.Semantic -> {
            // A semantic image resource URI is used both as clip data and as the stream.
            val resId = imageSource.semanticImage.resID()
            LaunchedEffect(image) {
                val resourceUri = provider.getUriForSwiftlyImage(resId, context)
                context.startActivity(
                    createShareIntent(
                        title = image.previewTitle,
                        text = "",
                        mimeType = "image/*",
                        uri = resourceUri,
                        streamUri = resourceUri
                    )
                )
            }
        }
        is SwiftlyImageSource.Raw -> {
            LaunchedEffect(image) {
                // decodeByteArray returns null when the bytes are not a decodable image; then no
                // chooser opens.
                val bitmap = BitmapFactory.decodeByteArray(imageSource.data, 0, imageSource.data.size)
                    ?: return@LaunchedEffect
                // The decoded bitmap is passed to the provider, which returns a URI that is then
                // used as both clip data and stream.
                val resStreamUri = provider.getUriForSwiftlyImage(context, bitmap)
                context.startActivity(
                    createShareIntent(
                        title = image.previewTitle,
                        text = "",
                        mimeType = "image/*",
                        uri = resStreamUri,
                        streamUri = resStreamUri
                    )
                )
            }
        }
    }
}

/**
 * Runs from Coil's success callback and converts the drawable to a bitmap, which relies on the
 * request disabling hardware bitmaps.
 */
private fun shareLoadedDrawable(
    provider: SwiftlyImageFileProvider,
    context: Context,
    image: SwiftlyShareSheetViewState.SharedImage,
    drawable: Drawable
) {
    val resStreamUri = provider.getUriForSwiftlyImage(context, drawable.toBitmap())
    context.startActivity(
        createShareIntent(
            title = image.previewTitle,
            text = "",
            mimeType = "image/*",
            uri = resStreamUri,
            streamUri = resStreamUri
        )
    )
}

/**
 * Builds an ACTION_SEND intent and returns it wrapped in a chooser. EXTRA_TEXT and EXTRA_TITLE are
 * always put, even when null or empty, while EXTRA_STREAM is added only for a non-null streamUri.
 */
private fun createShareIntent(
    title: String?,
    text: String?,
    mimeType: String?,
    uri: Uri?,
    streamUri: Uri?
): Intent {
    return Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        putExtra(Intent.EXTRA_TITLE, title)
        streamUri?.let { putExtra(Intent.EXTRA_STREAM, streamUri) }

        // On API 29 and above, a non-null uri gets a read grant and is set as raw clip data, so
        // the chosen app can read the content. Below API 29, neither is added.
        if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            clipData = ClipData.newRawUri(null, uri)
        }

        type = mimeType
        // The return inside apply exits the function with the chooser intent, not the send intent
        // it wraps, and the chooser shows the same title.
        val shareIntent = Intent.createChooser(this, title)
        return shareIntent
    }
}
