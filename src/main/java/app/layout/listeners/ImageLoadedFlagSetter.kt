package app.layout.listeners

import com.urbanairship.images.ImageLoader
import kotlin.jvm.internal.Ref

/**
 * An [ImageLoader.ImageLoadedCallback] implementation that records a successful load in a
 * boolean reference indicating if the image has loaded.
 *
 * @param isLoaded A [Ref.BooleanRef] for tracking the image load state.
 */
class ImageLoadedFlagSetter(
    private val isLoaded: Ref.BooleanRef,
) : ImageLoader.ImageLoadedCallback {
    override fun onImageLoaded(success: Boolean) {
        // A failed load leaves the flag as it is, so this callback never resets it to false.
        if (success) {
            isLoaded.element = true
        }
    }
}
