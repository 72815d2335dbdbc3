package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.BottomSegmentStaticImageSerializer
import kotlinx.serialization.Serializable

/** The image under the wallet card: none, or a remote image at [url] opening [fallback] on tap. */
@Serializable(with = BottomSegmentStaticImageSerializer::class)
sealed class BottomSegmentStaticImage {
    data object None : BottomSegmentStaticImage()
    data class Remote(val url: String, val fallback: String) : BottomSegmentStaticImage()
}
