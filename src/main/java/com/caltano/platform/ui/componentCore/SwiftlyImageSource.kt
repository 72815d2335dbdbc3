/*
 * Describes where an image comes from as a serializable sealed hierarchy: a remote URL, a semantic
 * image, or raw bytes. Consumers can branch exhaustively over these three cases.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticImage
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyImageSource {

    @Serializable
    enum class ImageType {
        Generic,
        ImageEngine,
    }

    /**
     * Unless given, the type defaults to ImageEngine and the multiplier to 1.0, including when
     * either is absent from decoded input.
     */
    @Serializable
    data class Remote(
        val urlString: String,
        val imageType: ImageType = ImageType.ImageEngine,
        val sizeMultiplier: Float = 1.0f,
    ) : SwiftlyImageSource()

    @Serializable
    data class Semantic(
        val semanticImage: SemanticImage,
    ) : SwiftlyImageSource()

    // Generated equals compares the array by reference; hashCode and toString use its contents.
    @Serializable
    data class Raw(
        val data: ByteArray
    ) : SwiftlyImageSource()
}
