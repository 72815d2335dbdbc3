package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

/**
 * Video item with a URL and type. secondsToPlay and startAt default to 0.0, and the title and
 * aspect ratio default to null.
 */
@Serializable
data class VideoSLPItemDTO(
    val url: String,
    val type: String,
    val secondsToPlay: Double = 0.0,
    val startAt: Double = 0.0,
    val videoAspectRatio: String? = null,
    val title: String? = null,
)
