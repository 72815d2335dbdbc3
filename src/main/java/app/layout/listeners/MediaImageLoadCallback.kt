package app.layout.listeners

import com.urbanairship.android.layout.view.MediaView
import com.urbanairship.android.layout.view.`MediaView$configureImageView$loadImage$options$1$1`
import com.urbanairship.android.layout.widget.CropImageView
import com.urbanairship.images.ImageLoader
import kotlin.jvm.internal.Ref

/**
 * A [ImageLoader.ImageLoadedCallback] implementation that marks the image as loaded on success
 * and, on failure, hands the [MediaView] a new callback built from the same arguments.
 *
 * @param mediaView The parent view.
 * @param imageView The `ImageView` where the image should be set.
 * @param url The image URL set on the view.
 * @param isLoaded A [Ref.BooleanRef] for tracking the image load state.
 */
class MediaImageLoadCallback(
    private val mediaView: MediaView,
    private val imageView: CropImageView,
    private val url: String,
    private val isLoaded: Ref.BooleanRef,
) : ImageLoader.ImageLoadedCallback {
    override fun onImageLoaded(success: Boolean) {
        // Success only sets the flag; this callback never clears it.
        if (success) {
            isLoaded.element = true
        } else {
            // On failure a new callback is built from the same view, URL and flag, so the flag
            // turns true only after a later successful load.
            mediaView.c =
                `MediaView$configureImageView$loadImage$options$1$1`(mediaView, imageView, url, isLoaded)
        }
    }
}
